/*
 * Plants a glimmerwood sapling on grass, sets a high random tick rule value, and waits up to 200
 * ticks for the sapling cell to become a log. It then checks for a two-log trunk, dirt under it,
 * and at least one leaves block within 5 cells to each side and 11 up.
 */
package com.taltaro.block;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.item.weapon.Arena;

import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

/** A glimmerwood sapling planted on grass grows, by random ticks in daylight, into the mod's configured glimmerwood tree. */
class GlimmerwoodSaplingTest {

    @Test
    void saplingGrowsIntoAGlimmerwoodTree() {
        Arena arena = new Arena();
        class_2338 grass = Hands.put(arena, class_2246.field_10219, 2, 63, 4);
        class_2338 sapling = Hands.placeOn(arena, ModBlocks.GLIMMERWOOD_SAPLING.method_8389(), grass);
        assertSame(ModBlocks.GLIMMERWOOD_SAPLING, arena.world.method_8320(sapling).method_26204());

        arena.world.method_8450().method_20746(class_1928.field_19399).method_35236(4096, arena.server);
        // The loop stops as soon as the log appears. If none appears within 200 ticks, the next
        // assertion fails.
        for (int i = 0; i < 200 && !arena.world.method_8320(sapling).method_27852(ModBlocks.GLIMMERWOOD_LOG); i++) arena.tick(1);
        assertSame(ModBlocks.GLIMMERWOOD_LOG, arena.world.method_8320(sapling).method_26204());
        assertSame(ModBlocks.GLIMMERWOOD_LOG, arena.world.method_8320(sapling.method_10084()).method_26204());
        // Growth turns the grass under the trunk into dirt.
        assertSame(class_2246.field_10566, arena.world.method_8320(grass).method_26204());
        boolean leaves = false;
        // Searches y from 1 to 11, and x and z from -5 to 5, around the sapling. The outer loop
        // stops at the first leaves found.
        for (int y = 1; y < 12 && !leaves; y++)
            for (int x = -5; x <= 5; x++)
                for (int z = -5; z <= 5; z++) leaves |= arena.world.method_8320(sapling.method_10069(x, y, z)).method_27852(ModBlocks.GLIMMERWOOD_LEAVES);
        assertTrue(leaves);
    }
}
