/*
 * Builds a small outcrop on the first solid ground below the start point. It sinks the origin
 * through air and gives up if the floor fails the solidity check or the origin holds fluid. It
 * then lays a jagged disc one layer down and raises 2 to 5 spikes near the centre. Each spike
 * drifts by its lean every third block, thickens its lower third, stops at the first cell
 * canReplace rejects, and is capped with an upward cluster.
 */
package com.taltaro.worldgen.feature;

import com.mojang.serialization.Codec;
import com.taltaro.block.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

/** Small crystal outcrops: a patch of sky-stone with a few leaning spikes, each tipped with a starshard cluster. */
public class CrystalOutcropFeature extends class_3031<class_3111> {

    public CrystalOutcropFeature(Codec<class_3111> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        class_5819 random = context.method_33654();

        // Drop down onto the first non-air block below.
        class_2338 origin = context.method_33655();
        // The floor of world minimum Y + 3 keeps the block under the origin inside the world.
        while (origin.method_10264() > world.method_31607() + 3 && world.method_22347(origin.method_10074())) {
            origin = origin.method_10074();
        }
        class_2680 under = world.method_8320(origin.method_10074());
        // Returning false here places nothing at all.
        if (!under.method_26212(world, origin.method_10074()) || !world.method_8316(origin).method_15769()) {
            return false;
        }

        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                // The radius² limit is 4 or 5 per cell. (2,0) scores 4 and is always kept, (2,1)
                // scores 5 and is kept half the time, and (2,2) scores 8 and never is.
                if (dx * dx + dz * dz <= 4 + random.method_43048(2)) {
                    class_2338 stone = origin.method_10069(dx, -1, dz);
                    // One layer below the origin, so the disc replaces the floor: 70% sky-stone,
                    // otherwise the vanilla block.
                    method_13153(world, stone, random.method_43057() < 0.7F
                            ? ModBlocks.SKYWRIGHT_STONE.method_9564()
                            : class_2246.field_27114.method_9564());
                    // Only the centre and its four neighbours qualify, each with an even chance of
                    // one sky-stone block at origin level.
                    if (dx * dx + dz * dz <= 1 && random.method_43056()) {
                        method_13153(world, stone.method_10084(), ModBlocks.SKYWRIGHT_STONE.method_9564());
                    }
                }
            }
        }

        int spikes = 2 + random.method_43048(4);
        for (int i = 0; i < spikes; i++) {
            // The base moves -1..1 on each axis, the height runs 3..7, and the lean is -1..1 per
            // axis; zero lean on both axes gives a straight spike.
            class_2338 base = origin.method_10069(random.method_43048(3) - 1, 0, random.method_43048(3) - 1);
            spike(world, base, 3 + random.method_43048(5),
                    random.method_43048(3) - 1, random.method_43048(3) - 1, random);
        }
        return true;
    }

    private void spike(class_5281 world, class_2338 base, int height,
                       int leanX, int leanZ, class_5819 random) {
        class_2338 pos = base;
        for (int y = 0; y < height; y++) {
            // The column shifts at y = 3 and y = 6, so a height-7 spike with leanX 1 ends two
            // blocks over.
            if (y > 0 && y % 3 == 0) {
                pos = pos.method_10069(leanX, 0, leanZ);
            }
            class_2338 cell = pos.method_10086(y);
            // Hitting a blocked cell ends the whole spike, tip included.
            if (!canReplace(world, cell)) {
                return;
            }
            method_13153(world, cell, class_2246.field_27159.method_9564());
            // Integer division: height 5 thickens only y 0, while height 7 thickens y 0 and 1.
            if (y < height / 3) {
                for (class_2350 side : class_2350.class_2353.field_11062) {
                    if (random.method_43057() < 0.35F && canReplace(world, cell.method_10093(side))) {
                        method_13153(world, cell.method_10093(side), class_2246.field_27159.method_9564());
                    }
                }
            }
        }
        // The tip sits directly above the last shifted column, one block above the top crystal.
        class_2338 tip = pos.method_10086(height);
        if (canReplace(world, tip)) {
            method_13153(world, tip, ModBlocks.STARSHARD_CLUSTER.method_9564()
                    .method_47968(class_2741.field_12525, class_2350.field_11036));
        }
    }

    /**
     * A cell is usable if it is air or its state passes method_45474.
     */
    private static boolean canReplace(class_5281 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return state.method_26215() || state.method_45474();
    }
}
