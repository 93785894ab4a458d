// Stand-in for Minecraft's LootFunction (net.minecraft.loot.function.LootFunction), not available here.
package net.minecraft;

import com.google.gson.JsonObject;
import net.fabricmc.fabric.impl.datagen.Json;

/** A loot function: its type and parameters, written as JSON (never applied here). */
public interface class_117 extends Json.Able {
    @Override JsonObject toJson();

    /** LootFunction.Builder */
    @FunctionalInterface
    interface class_118 {
        /** build */
        class_117 method_515();
    }
}
