package com.taltaro.worldgen;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6544;

import terrablender.api.Region;
import terrablender.api.RegionType;

/**
 * Adds Taltaro biomes to TerraBlender's vanilla-style overworld map. We replace
 * only a few vanilla biomes, so the existing placement logic decides where
 * Glimmerwood, Shattered Highlands, and The Hollows appear.
 */
public class TaltaroRegion extends Region {
    /**
     * The weight is this region's share relative to other overworld regions, not a percentage.
     */
    public TaltaroRegion(class_2960 name, int weight) {
        super(name, RegionType.OVERWORLD, weight);
    }

    @Override
    public void addBiomes(class_2378<class_1959> registry, Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> mapper) {
        // Starts from the vanilla overworld climate layout and swaps only biome keys, so placement
        // is inherited. Two vanilla biomes become Glimmerwood Forest, three Shattered Highlands,
        // one The Hollows.
        this.addModifiedVanillaOverworldBiomes(mapper, builder -> {
            builder.replaceBiome(class_1972.field_9409, ModBiomes.GLIMMERWOOD_FOREST);
            builder.replaceBiome(class_1972.field_9475, ModBiomes.GLIMMERWOOD_FOREST);
            builder.replaceBiome(class_1972.field_34470, ModBiomes.SHATTERED_HIGHLANDS);
            builder.replaceBiome(class_1972.field_35116, ModBiomes.SHATTERED_HIGHLANDS);
            builder.replaceBiome(class_1972.field_34475, ModBiomes.SHATTERED_HIGHLANDS);
            builder.replaceBiome(class_1972.field_28107, ModBiomes.HOLLOWS);
        });
    }
}
