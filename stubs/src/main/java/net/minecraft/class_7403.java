// Stand-in for Minecraft's DataWriter (net.minecraft.data.DataWriter), not available here.
package net.minecraft;

import java.io.IOException;
import java.nio.file.*;

/** Where a data provider's files go. */
public interface class_7403 {
    /** Writes straight to disk. */
    class_7403 field_39439 = (path, data) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    /** write */
    void method_44123(Path path, byte[] data) throws IOException;
}
