// Stand-in for Minecraft's Model (net.minecraft.data.client.Model), not available here.
package net.minecraft;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

/** A model template: parent, id suffix and the texture slots it needs. */
public class class_4942 {
    private final Optional<class_2960> parent;
    private final Optional<String> variant;
    private final List<class_4945> keys;

    public class_4942(Optional<class_2960> parent, Optional<String> variant, class_4945... keys) {
        this.parent = parent;
        this.variant = variant;
        this.keys = List.of(keys);
    }

    /** upload under the block's model id (plus this template's suffix) */
    public class_2960 method_25846(class_2248 block, class_4944 textures, BiConsumer<class_2960, Supplier<JsonElement>> out) {
        return method_25852(class_4941.method_25843(block, variant.orElse("")), textures, out);
    }

    /** upload under the block's model id plus a suffix */
    public class_2960 method_25847(class_2248 block, String suffix, class_4944 textures, BiConsumer<class_2960, Supplier<JsonElement>> out) {
        return method_25852(class_4941.method_25843(block, suffix + variant.orElse("")), textures, out);
    }

    /** upload: {parent, textures} with each needed slot filled (throws on a missing texture). */
    public class_2960 method_25852(class_2960 id, class_4944 textures, BiConsumer<class_2960, Supplier<JsonElement>> out) {
        JsonObject json = new JsonObject();
        parent.ifPresent(p -> json.addProperty("parent", p.toString()));
        if (!keys.isEmpty()) {
            JsonObject t = new JsonObject();
            for (class_4945 key : keys) t.addProperty(key.method_25912(), textures.method_25867(key).toString());
            json.add("textures", t);
        }
        out.accept(id, () -> json);
        return id;
    }
}
