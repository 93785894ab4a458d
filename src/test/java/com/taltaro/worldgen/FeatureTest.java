package com.taltaro.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.block.ModBlocks;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** The mod's placed features generate through their own generate on flat ground (grass at y 63), each in its biome. */
class FeatureTest {
    private final class_3218 world = Launcher.startServer().method_30002();
    /** A fixed seed: a feature may rightly leave a chunk without a part the checks look for (spikes all blocked, a geode's shell in the next chunk). */
    private final class_5819 random = class_5819.method_43049(0L);

    /** Places the feature chunk after chunk along row z (its biome everywhere) until it generates; returns that chunk's x. */
    private int place(class_5321<class_6796> key, class_5321<class_1959> biome, int z) {
        var biomes = world.method_30349().method_30530(class_7924.field_41236);
        world.biomeSource = pos -> biomes.method_40290(biome);
        class_6796 feature = world.method_30349().method_30530(class_7924.field_41245).method_40290(key).comp_349();
        for (int x = 0; x < 16 * 300; x += 16) {
            if (feature.method_39644(world, new class_2794(), random, new class_2338(x, 0, z))) return x;
        }
        throw new AssertionError(key + " never generated");
    }

    /** Highest y in [y0, y1] of the chunk at x, z holding the block, or Integer.MIN_VALUE. */
    private int top(int x, int z, int y0, int y1, class_2248 block) {
        int top = Integer.MIN_VALUE;
        for (int dx = 0; dx < 16; dx++) for (int dz = 0; dz < 16; dz++) for (int y = y0; y <= y1; y++) {
            if (world.method_8320(new class_2338(x + dx, y, z + dz)).method_27852(block)) top = Math.max(top, y);
        }
        return top;
    }

    @Test
    void islandsOutcropsTreesAndGeodesGenerate() {
        Launcher.flatGround(world);
        int x = place(ModPlacedFeatures.FLOATING_ISLAND, ModBiomes.SHATTERED_HIGHLANDS, 0);
        int island = top(x, 0, 64, 120, class_2246.field_10219);
        assertTrue(island >= 64 + 14 && island <= 64 + 30, "island top at " + island);
        assertTrue(top(x, 0, 64, 120, ModBlocks.SKYWRIGHT_STONE) > 64);

        x = place(ModPlacedFeatures.CRYSTAL_OUTCROP, ModBiomes.SHATTERED_HIGHLANDS, 160);
        assertTrue(top(x, 160, 63, 64, ModBlocks.SKYWRIGHT_STONE) >= 63);
        assertTrue(top(x, 160, 64, 80, ModBlocks.STARSHARD_CLUSTER) > 64);

        x = place(ModPlacedFeatures.GLIMMERWOOD_TREES, ModBiomes.GLIMMERWOOD_FOREST, 320);
        assertTrue(top(x, 320, 64, 90, ModBlocks.GLIMMERWOOD_LOG) >= 64);
        assertTrue(top(x, 320, 64, 90, ModBlocks.GLIMMERWOOD_LEAVES) > 64);

        x = place(ModPlacedFeatures.STARSHARD_GEODE, ModBiomes.HOLLOWS, 480);
        assertTrue(top(x, 480, -64, 16, ModBlocks.SKYWRIGHT_STONE) > -64);

        x = place(ModPlacedFeatures.GLIMMER_MOSS_PATCH, ModBiomes.GLIMMERWOOD_FOREST, 640);
        assertEquals(63, top(x, 640, 60, 64, ModBlocks.GLIMMER_MOSS));
    }
}
