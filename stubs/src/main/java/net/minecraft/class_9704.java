// Stand-in for Minecraft's EnchantmentLevelBasedValue (net.minecraft.enchantment.EnchantmentLevelBasedValue), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

public interface class_9704 extends Json.Able {
    /** getValue */
    float method_60188(int level);

    /** constant */
    static class_9706 method_60186(float value) { return new class_9706(value); }
    /** linear: base, plus perLevelAboveFirst for each level above the first */
    static class_9709 method_60187(float base, float perLevelAboveFirst) { return new class_9709(base, perLevelAboveFirst); }
    /** linear */
    static class_9709 method_60194(float base) { return new class_9709(base, base); }

    /** EnchantmentLevelBasedValue$Constant */
    record class_9706(float comp_2681) implements class_9704 {
        public float method_60188(int level) { return comp_2681; }
        public JsonElement toJson() { return Json.of(comp_2681); }
    }
    /** EnchantmentLevelBasedValue$Linear */
    record class_9709(float comp_2684, float comp_2685) implements class_9704 {
        public float method_60188(int level) { return comp_2684 + comp_2685 * (level - 1); }
        public JsonElement toJson() { return Json.obj("type", "minecraft:linear", "base", comp_2684, "per_level_above_first", comp_2685); }
    }
}
