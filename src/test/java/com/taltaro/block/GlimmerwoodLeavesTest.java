/*
 * Places glimmerwood leaves at night and checks that they glow, then forces random ticks by day to
 * put the glow out. It then copies one dark and one glowing leaves state into a client world.
 * Repeated display ticks show that only the glowing one drops particles.
 */
package com.taltaro.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.block.custom.GlimmerwoodLeavesBlock;
import com.taltaro.item.weapon.Arena;

import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

/** Glimmerwood leaves placed at night glow, random ticks put the glow out by day, and glowing leaves drop falling particles. */
class GlimmerwoodLeavesTest {

    @Test
    void leavesGlowAtNightAndShedParticlesWhileGlowing() {
        Arena arena = new Arena();
        arena.world.method_29199(18000);
        class_2338 stone = Hands.put(arena, class_2246.field_10340, 0, 64, 3);
        class_2338 leaves = Hands.placeOn(arena, ModBlocks.GLIMMERWOOD_LEAVES.method_8389(), stone);
        assertTrue(arena.world.method_8320(leaves).method_11654(GlimmerwoodLeavesBlock.GLOWING));

        // By day, with every block ticked each tick, the placed (persistent) leaves go dark.
        arena.world.method_29199(6000);
        arena.world.method_8450().method_20746(class_1928.field_19399).method_35236(4096, arena.server);
        arena.tick(1);
        assertFalse(arena.world.method_8320(leaves).method_11654(GlimmerwoodLeavesBlock.GLOWING));

        class_638 client = new class_638(class_310.method_1551(), class_1937.field_25179, arena.server.method_30611());
        client.method_8652(leaves, arena.world.method_8320(leaves), 3);
        // A glowing copy three cells east is the only glowing leaves in the client world, so it is
        // the only expected particle source.
        client.method_8652(leaves.method_10069(3, 0, 0), arena.world.method_8320(leaves).method_11657(GlimmerwoodLeavesBlock.GLOWING, true), 3);
        // 600 display-tick calls around the origin give the random sampling enough tries to reach
        // the glowing copy.
        for (int i = 0; i < 600; i++) client.method_2941(0, 64, 0);
        assertFalse(client.particles.isEmpty());
        // Every particle must be of the falling kind, lie in the glowing copy's column from x 3 to
        // 4, and be below the leaves' height.
        assertTrue(client.particles.stream().allMatch(p -> p.effect() == class_2398.field_28479 && p.x() >= 3 && p.x() < 4 && p.y() < leaves.method_10264()));
        assertEquals(0, client.particles.stream().filter(p -> p.x() < 1).count());
    }
}
