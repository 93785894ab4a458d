// Stand-in for Minecraft's UniformLootNumberProvider (net.minecraft.loot.provider.number.UniformLootNumberProvider), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

public record class_5662(class_5658 min, class_5658 max) implements class_5658 {
    /** create */
    public static class_5662 method_32462(float min, float max) { return new class_5662(new class_44(min), new class_44(max)); }

    @Override public JsonElement toJson() { return Json.obj("type", "minecraft:uniform", "min", min, "max", max); }
}
