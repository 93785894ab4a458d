/*
 * Defines the crescent slash settings (damage, maximum distance and speed) as range-checked values
 * in one spec. Each defineInRange gives a default, a minimum and a maximum, and SPEC is built only
 * after all three are defined.
 */
package com.taltaro;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * TaltaRo 配置类
 */
public class TaltaRoConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.DoubleValue CRESCENT_DAMAGE;
    public static final ForgeConfigSpec.IntValue CRESCENT_DISTANCE;
    public static final ForgeConfigSpec.DoubleValue CRESCENT_SPEED;

    public static final ForgeConfigSpec SPEC;

    static
    {
        CRESCENT_DAMAGE = BUILDER
            .comment(" Damage of a single crescent slash hit (melee damage, reduced by target armor/enchantments).",
                     " Default: 16.0")
            .defineInRange("crescent_slash_damage", 16.0, 0.1, 1000.0);

        // With the defaults, a slash that flies the full 40 blocks at 10 blocks per second is in
        // the air for 4 seconds, or 80 game ticks.
        CRESCENT_DISTANCE = BUILDER
            .comment(" Maximum flight distance of the crescent slash in blocks.",
                     " Default: 40")
            .defineInRange("crescent_slash_max_distance", 40, 5, 500);

        CRESCENT_SPEED = BUILDER
            .comment(" Flight speed of the crescent slash in blocks per second.",
                     " Default: 10.0")
            .defineInRange("crescent_slash_speed", 10.0, 0.5, 100.0);

        SPEC = BUILDER.build();
    }
}
