// Stand-in for Minecraft's DataProvider (net.minecraft.data.DataProvider), not available here.
package net.minecraft;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

/** Something that writes generated files. */
public interface class_2405 {
    /** run */
    CompletableFuture<?> method_10319(class_7403 writer);

    /** getName */
    String method_10321();

    /** writeToPath: the JSON, pretty-printed. */
    static CompletableFuture<?> method_10320(class_7403 writer, JsonElement json, Path path) {
        try {
            writer.method_44123(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json).getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
