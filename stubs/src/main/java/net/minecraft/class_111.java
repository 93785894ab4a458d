// Stand-in for Minecraft's ExplorationMapLootFunction (net.minecraft.loot.function.ExplorationMapLootFunction), not available here.
package net.minecraft;

import net.fabricmc.fabric.impl.datagen.Json;

/**
 * Builds an exploration_map loot function entry whose setters each store their value under one
 * JSON key.
 */
public final class class_111 {
    private class_111() {}

    /** builder */
    public static class_112 method_492() { return new class_112(); }

    /** ExplorationMapLootFunction.Builder */
    public static class class_112 extends class_120.class_121<class_112> {
        public class_112() { super("exploration_map"); }

        /** withDestination */
        public class_112 method_502(class_6862<class_3195> destination) { return put("destination", Json.id(destination)); }

        /** withDecoration */
        public class_112 method_499(class_6880<class_9428> decoration) { return put("decoration", decoration); }

        /** withZoom */
        public class_112 method_500(byte zoom) { return put("zoom", zoom); }

        /** searchRadius */
        public class_112 method_35521(int radius) { return put("search_radius", radius); }

        /** withSkipExistingChunks */
        public class_112 method_503(boolean skip) { return put("skip_existing_chunks", skip); }
    }
}
