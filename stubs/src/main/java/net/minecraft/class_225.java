// Stand-in for Minecraft's RandomChanceWithEnchantedBonusLootCondition (net.minecraft.loot.condition.RandomChanceWithEnchantedBonusLootCondition), not available here.
package net.minecraft;

import net.fabricmc.fabric.impl.datagen.Json;

public final class class_225 {
    private class_225() {}

    /** builder: looting raises the chance by perLevel per level above the first. */
    public static class_5341.class_210 method_953(class_7225.class_7874 registries, float base, float perLevel) {
        return () -> class_5341.of("random_chance_with_enchanted_bonus", "enchantment", "minecraft:looting",
                "unenchanted_chance", base, "enchanted_chance",
                Json.obj("type", "minecraft:linear", "base", base + perLevel, "per_level_above_first", perLevel));
    }
}
