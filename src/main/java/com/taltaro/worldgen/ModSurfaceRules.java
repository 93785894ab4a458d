/*
 * Builds one combined surface-rule tree, which TaltaroTerraBlender registers for the overworld.
 * The result is a method_39050 sequence of two biome-gated branches. SHATTERED_HIGHLANDS gets
 * SKYWRIGHT_STONE and HOLLOWS gets the class_2246.field_27165 state, each under its own class_6686
 * position condition, and any other biome matches neither branch.
 */
package com.taltaro.worldgen;

import com.taltaro.block.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_6686;
import net.minecraft.class_6731;

/**
 * Region-specific surfaces: Shattered Highlands exposes broken Skywright Stone,
 * The Hollows exposes tuff, Glimmerwood keeps vanilla terrain and vegetation.
 */
public final class ModSurfaceRules {
    private ModSurfaceRules() {}

    /**
     * Builds a new tree on each call. Each block rule is created once and reused wherever that
     * block is placed.
     */
    public static class_6686.class_6708 rules() {
        class_6686.class_6708 skywrightSurface =
                class_6686.method_39047(ModBlocks.SKYWRIGHT_STONE.method_9564());
        class_6686.class_6708 tuffSurface =
                class_6686.method_39047(class_2246.field_27165.method_9564());

        var highlands = class_6686.method_39055(ModBiomes.SHATTERED_HIGHLANDS);
        // Both inner branches yield skywrightSurface: the first under class_6686.method_39045, and
        // the second when class_6731.field_35373 lies between -0.06 and 0.06.
        var surface = class_6686.method_39049(class_6686.field_35223, class_6686.method_39050(
                class_6686.method_39049(class_6686.method_39045(), skywrightSurface),
                class_6686.method_39049(class_6686.method_39053(class_6731.field_35373, -0.06, 0.06),
                        skywrightSurface)));

        var hollows = class_6686.method_39055(ModBiomes.HOLLOWS);
        // The nested method_39049 calls mean tuff is placed only when both class_6686.field_35222
        // holds and class_6731.field_35385 lies between 0.0 and 1.0.
        var floorTuff = class_6686.method_39049(class_6686.field_35222,
                class_6686.method_39049(class_6686.method_39053(class_6731.field_35385, 0.0, 1.0),
                        tuffSurface));

        return class_6686.method_39050(
                class_6686.method_39049(highlands, surface),
                class_6686.method_39049(hollows, floorTuff));
    }
}
