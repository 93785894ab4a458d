/*
 * Declares the common-side config spec with one list entry: the boss IDs that count toward the
 * Calamity kill bonus, which default to the ender dragon and the wither.
 */
package com.taltaro;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common-side configuration.
 */
public class TaltaRoCommonConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CALAMITY_BOSS_WHITELIST;

    public static final ForgeConfigSpec SPEC;

    static
    {
        CALAMITY_BOSS_WHITELIST = BUILDER
            .comment("Bosses that count towards the Calamity curio's kill bonus.")
            .comment("Format: namespace:path (e.g. minecraft:ender_dragon)")
            .comment("Default: [minecraft:ender_dragon, minecraft:wither]")
            .define("calamity.boss_whitelist", List.of("minecraft:ender_dragon", "minecraft:wither"),
                o -> o instanceof String s && ResourceLocation.m_135820_(s) != null);

        // build() comes after every define call, because only entries added to BUILDER before it
        // become part of SPEC.
        SPEC = BUILDER.build();
    }
}
