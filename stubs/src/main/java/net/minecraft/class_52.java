// Stand-in for Minecraft's LootTable (net.minecraft.loot.LootTable), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.*;
import net.fabricmc.fabric.impl.datagen.Json;

public final class class_52 {
    private class_52() {}

    /** builder */
    public static class_53 method_324() { return new class_53(); }

    /** LootTable.Builder: type and pools as given. */
    public static class class_53 implements Json.Able {
        private final List<class_55.class_56> pools = new ArrayList<>();
        /**
         * Starts as null, while the game's builder starts at the generic context type; this
         * builder also offers no functions or random sequence.
         */
        private class_176 type;

        /** pool */
        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool);
            return this;
        }

        /** type */
        public class_53 method_334(class_176 type) {
            this.type = type;
            return this;
        }

        @Override
        public JsonElement toJson() {
            return Json.obj("type", type == null ? null : "minecraft:" + type.name(), "pools", pools.isEmpty() ? null : pools);
        }
    }
}
