// Stand-in for Minecraft's TextureMap (net.minecraft.data.client.TextureMap), not available here.
package net.minecraft;

import java.util.*;

/** Textures by slot. */
public class class_4944 {
    private final Map<class_4945, class_2960> entries = new LinkedHashMap<>();

    /** put */
    public class_4944 method_25868(class_4945 key, class_2960 texture) {
        entries.put(key, texture);
        return this;
    }

    /** copyAndAdd: a copy with one more slot; this map is unchanged. */
    public class_4944 method_25879(class_4945 key, class_2960 texture) {
        class_4944 copy = new class_4944();
        copy.entries.putAll(entries);
        return copy.method_25868(key, texture);
    }

    /** getTexture: the slot's texture, else its parent slot's; throws when none. */
    public class_2960 method_25867(class_4945 key) {
        for (class_4945 k = key; k != null; k = k.method_25914()) {
            class_2960 id = entries.get(k);
            if (id != null) return id;
        }
        throw new IllegalStateException("Can't find texture for slot " + key);
    }

    /** getId */
    public static class_2960 method_25860(class_2248 block) { return class_7923.field_41175.method_10221(block).method_45138("block/"); }

    /** getSubId */
    public static class_2960 method_25866(class_2248 block, String suffix) { return method_25860(block).method_48331(suffix); }

    /** getId */
    public static class_2960 method_25876(class_1792 item) { return class_7923.field_41178.method_10221(item).method_45138("item/"); }

    /** getSubId */
    public static class_2960 method_25863(class_1792 item, String suffix) { return method_25876(item).method_48331(suffix); }

    /** all */
    public static class_4944 method_25864(class_2248 block) { return method_25881(method_25860(block)); }

    /** all */
    public static class_4944 method_25881(class_2960 id) { return new class_4944().method_25868(class_4945.field_23010, id); }

    /** cross */
    public static class_4944 method_25877(class_2248 block) { return new class_4944().method_25868(class_4945.field_23025, method_25860(block)); }

    /** particle */
    public static class_4944 method_25891(class_2960 id) { return new class_4944().method_25868(class_4945.field_23012, id); }

    /** layered */
    public static class_4944 method_48529(class_2960 layer0, class_2960 layer1) {
        return new class_4944().method_25868(class_4945.field_23006, layer0).method_25868(class_4945.field_42089, layer1);
    }

    /** layer0 */
    public static class_4944 method_25895(class_2960 id) { return new class_4944().method_25868(class_4945.field_23006, id); }
}
