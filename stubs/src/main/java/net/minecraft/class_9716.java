// Stand-in for Minecraft's ApplyMobEffectEnchantmentEffect (net.minecraft.enchantment.effect.entity.ApplyMobEffectEnchantmentEffect), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

/** Gives a living entity one of the effects, for a duration in seconds and an amplifier between the bounds. */
public record class_9716(class_6885<class_1291> comp_2704, class_9704 comp_2705, class_9704 comp_2706, class_9704 comp_2707,
        class_9704 comp_2708) implements Json.Able {
    /** apply */
    public void method_60220(class_3218 world, int level, class_1297 user) {
        if (!(user instanceof class_1309 living)) return;
        class_5819 random = living.method_59922();
        comp_2704.method_40243(random).ifPresent(effect -> {
            float min = comp_2705.method_60188(level), max = comp_2706.method_60188(level);
            // For both duration and amplifier, a max below min clamps the spread to 0 and gives
            // min; vanilla's nextBetween draws between the two.
            int ticks = Math.round((min + random.method_43057() * Math.max(0, max - min)) * 20f);
            float aMin = comp_2707.method_60188(level), aMax = comp_2708.method_60188(level);
            int amplifier = Math.max(0, Math.round(aMin + random.method_43057() * Math.max(0, aMax - aMin)));
            living.method_6092(new class_1293(effect, ticks, amplifier));
        });
    }

    @Override public JsonElement toJson() {
        return Json.obj("type", "minecraft:apply_mob_effect", "to_apply", class_1887.list(comp_2704), "min_duration", comp_2705,
                "max_duration", comp_2706, "min_amplifier", comp_2707, "max_amplifier", comp_2708);
    }
}
