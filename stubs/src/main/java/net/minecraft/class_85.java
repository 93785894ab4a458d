// Stand-in for Minecraft's LeafEntry (net.minecraft.loot.entry.LeafEntry), not available here.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.*;
import net.fabricmc.fabric.impl.datagen.Json;

public abstract class class_85 extends class_79 {
    /** LeafEntry.Builder: type and parameters, weight and functions. */
    public abstract static class class_86<T extends class_86<T>> extends class_79.class_80<T> implements class_116<T> {
        private final JsonObject json;
        private final List<class_117> functions = new ArrayList<>();
        private int weight = 1;

        protected class_86(String type, Object... kv) {
            json = Json.obj("type", "minecraft:" + type);
            Json.obj(kv).entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
        }

        /** weight */
        @SuppressWarnings("unchecked")
        public T method_437(int weight) {
            this.weight = weight;
            return (T) this;
        }

        /** apply */
        @SuppressWarnings("unchecked")
        @Override
        public T method_438(class_117.class_118 function) {
            functions.add(function.method_515());
            return (T) this;
        }

        @Override
        protected JsonObject body() {
            JsonObject o = json.deepCopy();
            // Minecraft's builder also has a quality setting; this stub has none, so entries never
            // carry quality.
            if (weight != 1) o.addProperty("weight", weight);
            if (!functions.isEmpty()) Json.put(o, "functions", functions);
            return o;
        }
    }

    /** A leaf entry of any type. */
    static final class Basic extends class_86<Basic> {
        Basic(String type, Object... kv) { super(type, kv); }
    }
}
