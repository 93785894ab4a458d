// Stand-in for Minecraft's ConditionalLootFunction (net.minecraft.loot.function.ConditionalLootFunction), not available here.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.*;
import net.fabricmc.fabric.impl.datagen.Json;

/** A loot function with its own conditions; holds the JSON its builder made. */
public class class_120 implements class_117 {
    private final JsonObject json;

    protected class_120(JsonObject json) { this.json = json; }

    @Override public JsonObject toJson() { return json.deepCopy(); }

    /** A builder of a function of the given type with the given parameters. */
    public static class_121<?> of(String type, Object... kv) {
        class_121<?> b = new class_121<>(type);
        Json.obj(kv).entrySet().forEach(e -> b.json.add(e.getKey(), e.getValue()));
        return b;
    }

    /** ConditionalLootFunction.Builder: type and parameters as given, plus conditions. */
    public static class class_121<T extends class_121<T>> implements class_117.class_118 {
        protected final JsonObject json;
        private final List<class_5341> conditions = new ArrayList<>();

        protected class_121(String type) { json = Json.obj("function", "minecraft:" + type); }

        @SuppressWarnings("unchecked")
        protected T put(String key, Object value) {
            Json.put(json, key, value);
            return (T) this;
        }

        /** conditionally */
        @SuppressWarnings("unchecked")
        public T method_524(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return (T) this;
        }

        @Override
        public class_117 method_515() {
            JsonObject o = json.deepCopy();
            if (!conditions.isEmpty()) Json.put(o, "conditions", conditions);
            return new class_120(o);
        }
    }
}
