/*
 * Carves a randomised crater into the world around a surface point, then damages living things
 * near it. strike picks a radius and walks every column in a square around the point. Each
 * column's jittered distance from the centre sends it to bowl, which digs and relines it, or to
 * rim, which heaps rubble on it; columns beyond the rim band are left alone. After all columns are
 * done, core fills an ore blob below the centre and tries to set clusters on it, and hurt runs
 * last. Each ore and bowl write first passes canReplace.
 */
package com.taltaro.meteor;

import com.taltaro.advancement.ModCriteria;
import com.taltaro.block.ModBlocks;
import com.taltaro.damage.ModDamageTypes;

import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

/**
 * The crater of a fall: a bowl lined with scorched rock, a ring of rubble
 * around the rim, and the ore at the centre crowned with starshard clusters.
 */
public final class MeteorImpact {
    /**
     * bowl picks one of these five by index, unless its per-block roll chooses field_10092
     * instead.
     */
    private static final class_2680[] FLOOR = {class_2246.field_29032.method_9564(), class_2246.field_23869.method_9564(), class_2246.field_27165.method_9564(), class_2246.field_29031.method_9564(), class_2246.field_22091.method_9564()};
    /**
     * field_10253 fills two of the four slots, so a lip pick lands on it twice as often as on each
     * other entry.
     */
    private static final class_2680[] RIM = {class_2246.field_10253.method_9564(), class_2246.field_10255.method_9564(), class_2246.field_10445.method_9564(), class_2246.field_10253.method_9564()};

    private MeteorImpact() {}

    public static void strike(class_3218 world, class_2338 surface, class_5819 random) {
        // The event fires before any block changes, using the centre of surface and a range of 96.
        ModCriteria.eventNear(world, surface.method_46558(), 96.0, ModCriteria.METEOR_WITNESS);
        int radius = 5 + random.method_43048(3);
        // For radius 6 the depth is 3.9, and core sits class_3532.method_15384(3.9) below surface.
        double depth = radius * 0.65;
        class_2338 core = new class_2338(surface.method_10263(), surface.method_10264() - class_3532.method_15384(depth), surface.method_10260());
        // The square reaches three past the radius, so outer columns that the jitter pulls inward
        // can still reach the rim band, which ends at radius + 2.5.
        for (int dx = -radius - 3; dx <= radius + 3; dx++) {
            for (int dz = -radius - 3; dz <= radius + 3; dz++) {
                // Adding (method_43058() - 0.5) * 0.9 to the true distance roughens the outline,
                // so the crater and rim edges are not perfect circles.
                double r = Math.sqrt(dx * dx + dz * dz) + (random.method_43058() - .5) * 0.9;
                int x = surface.method_10263() + dx, z = surface.method_10260() + dz;
                // One below the method_8624 result; bowl clears down from here and rim treats it
                // as the ground block.
                int top = world.method_8624(class_2902.class_2903.field_13203, x, z) - 1;
                if (r <= radius) {
                    double t = r / radius;
                    // The floor follows a parabola: for radius 6 at t = 0 it is surface y -
                    // round(3.9) - 1 = y - 5, and at t = 0.5 it is y - round(2.925) - 1 = y - 4.
                    int floor = surface.method_10264() - (int) Math.round(depth * (1 - t * t)) - 1;
                    bowl(world, x, z, top, floor, random);
                } else if (r <= radius + 2.5) rim(world, x, z, top, r - radius, random);
            }
        }
        // core runs after every column is dug, so the bowl clearing cannot erase the ore it
        // places.
        core(world, core, random);
        hurt(world, class_243.method_24955(surface), radius);
    }

    private static void bowl(class_3218 world, int x, int z, int top, int floorY, class_5819 random) {
        // Clearing starts at the higher of top and floorY + 12 and stops just above floorY. Blocks
        // that already pass method_26215 or that hold fluid are left in place.
        for (int y = Math.max(top, floorY + 12); y > floorY; y--) {
            class_2338 pos = new class_2338(x, y, z);
            if (canReplace(world, pos) && !world.method_8320(pos).method_26215() && world.method_8316(pos).method_15769()) world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        }
        // Two layers, floorY and floorY - 1, are relined. The roll runs per block, so one column
        // can mix field_10092 with a FLOOR entry.
        for (int y = floorY; y >= floorY - 1; y--) {
            class_2338 pos = new class_2338(x, y, z);
            if (canReplace(world, pos)) world.method_8652(pos, random.method_43057() < .08f ? class_2246.field_10092.method_9564() : FLOOR[random.method_43048(FLOOR.length)], 3);
        }
    }

    private static void rim(class_3218 world, int x, int z, int top, double outward, class_5819 random) {
        class_2338 ground = new class_2338(x, top, z);
        // A column whose ground block holds fluid gets no rubble at all.
        if (!world.method_8316(ground).method_15769()) return;
        // outward is how far past the radius the column lies. Within the first block the lip roll
        // uses .85 and further out .4, thinning the ring toward its edge.
        if (random.method_43057() < (outward < 1 ? .85f : .4f)) {
            class_2338 lip = ground.method_10084();
            if (world.method_8320(lip).method_45474() && world.method_8316(lip).method_15769()) world.method_8652(lip, RIM[random.method_43048(RIM.length)], 3);
        } else if (random.method_43057() < .5f && world.method_8320(ground).method_27852(class_2246.field_10219)) world.method_8652(ground, class_2246.field_10253.method_9564(), 3);
    }

    private static void core(class_3218 world, class_2338 core, class_5819 random) {
        // Below y 0 the deepslate variant is used.
        class_2680 ore = core.method_10264() < 0 ? ModBlocks.DEEPSLATE_STARSHARD_ORE.method_9564() : ModBlocks.STARSHARD_ORE.method_9564();
        // The box spans x and z from -2 to 2 but y only from -2 to 1, which is 100 positions.
        for (class_2338 pos : class_2338.method_10097(core.method_10069(-2, -2, -2), core.method_10069(2, 1, 2))) {
            double d = Math.sqrt(pos.method_10262(core));
            // The threshold is redrawn per block, between 1.6 and 2.2. An offset of (1, 1, 1) is
            // about 1.73 away, so it is filled only when the roll adds more than 0.13.
            if (d <= 1.6 + random.method_43057() * .6 && canReplace(world, pos)) world.method_8652(pos, ore, 3);
        }
        crystal(world, core.method_10086(2));
        // Four more tries start three above the core, each shifted by method_43048(7) - 3 on x and
        // z.
        for (int i = 0; i < 4; i++) crystal(world, core.method_10069(random.method_43048(7) - 3, 3, random.method_43048(7) - 3));
    }

    private static void crystal(class_3218 world, class_2338 from) {
        class_2338 pos = from;
        int i = 0;
        while (i++ < 6 && world.method_22347(pos.method_10074())) pos = pos.method_10074();
        class_2680 state = ModBlocks.STARSHARD_CLUSTER.method_9564().method_47968(class_2741.field_12525, class_2350.field_11036);
        // The cluster is set only when the spot passes method_22347 and the upward-facing state
        // accepts it through method_26184.
        if (world.method_22347(pos) && state.method_26184(world, pos)) world.method_8652(pos, state, 3);
    }

    /**
     * The box query is 12 blocks tall; the distance check then trims it to a sphere of radius + 2.
     * Damage runs from 30 at the centre to 6 at the edge. For radius 6 and distance 4 that is 4 /
     * 8 = 0.5, giving 18. The push is 1.2 outward plus 0.6 upward.
     */
    private static void hurt(class_3218 world, class_243 center, int radius) {
        // Only entities passing method_5805 are collected.
        for (class_1309 entity : world.method_8390(class_1309.class, new class_238(center, center).method_1009(radius + 2, 6, radius + 2), class_1309::method_5805)) {
            double distance = entity.method_19538().method_1022(center);
            if (distance > radius + 2) continue;
            entity.method_5643(ModDamageTypes.meteor(world), (float) class_3532.method_15390(30, 6, distance / (radius + 2)));
            // The offset is normalised before scaling, so the push has the same strength at any
            // distance inside the sphere.
            class_243 push = entity.method_19538().method_1020(center).method_1029().method_1021(1.2).method_1031(0, .6, 0);
            entity.method_5762(push.field_1352, push.field_1351, push.field_1350);
            // Set after every push applied in this loop.
            entity.field_6037 = true;
        }
    }

    private static boolean canReplace(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // Positions failing either test are skipped by bowl and core, so those blocks survive the
        // crater.
        return state.method_26214(world, pos) >= 0 && !state.method_31709();
    }
}
