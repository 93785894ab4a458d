// Stand-in for Minecraft's LootCondition (net.minecraft.loot.condition.LootCondition), not available here.
package net.minecraft;

import com.google.gson.JsonObject;
import net.fabricmc.fabric.impl.datagen.Json;

/** A loot condition: its type and parameters, written as JSON (never evaluated here). */
public interface class_5341 extends Json.Able {
    @Override JsonObject toJson();

    /** A condition of the given type with the given parameters. */
    static class_5341 of(String type, Object... kv) {
        JsonObject json = Json.obj(kv);
        return () -> {
            JsonObject o = Json.obj("condition", "minecraft:" + type);
            json.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        };
    }

    /** LootCondition.Builder */
    @FunctionalInterface
    interface class_210 {
        /** build */
        class_5341 build();
    }
}
