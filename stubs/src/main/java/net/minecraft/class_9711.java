// Stand-in for Minecraft's AddEnchantmentEffect (net.minecraft.enchantment.effect.value.AddEnchantmentEffect), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

public record class_9711(class_9704 comp_2690) implements Json.Able {
    /** apply: the input plus the value at this level */
    public float method_60206(int level, class_5819 random, float inputValue) { return inputValue + comp_2690.method_60188(level); }

    @Override public JsonElement toJson() { return Json.obj("type", "minecraft:add", "value", comp_2690); }
}
