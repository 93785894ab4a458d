/*
 * Hangs an island beneath an origin that needs air both at itself and four blocks down. A radius
 * of 3–6 sets the depth and a square search span. Each layer downward shrinks by (1−t)^0.8, with
 * the edge jittered per cell, and only air is filled. material picks the block by depth. decorate
 * runs only if something was placed: it scatters tufts on the top layer and hangs downward
 * clusters from the underside. Existing terrain is never overwritten.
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
import net.minecraft.class_3532;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

/**
 * Floating islands: inverted-cone lumps of stone and sky-stone under a grass-and-dirt top, with
 * tufts on top and the odd starshard cluster hanging from the belly.
 */
public class FloatingIslandFeature extends class_3031<class_3111> {

    public FloatingIslandFeature(Codec<class_3111> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        class_5819 random = context.method_33654();

        // Floating means air below too.
        if (!world.method_22347(origin) || !world.method_22347(origin.method_10087(4))) {
            return false;
        }

        // For example, radius 4.3 gives ceil 5, so height is 7..9 and span is 6.
        float radius = 3F + random.method_43057() * 3F;
        int height = class_3532.method_15386(radius) + 2 + random.method_43048(3);
        // One cell beyond the rounded radius keeps cells reachable by the +0.45 jitter inside the
        // search.
        int span = class_3532.method_15386(radius) + 1;

        boolean placedAny = false;
        for (int dy = 0; dy <= height; dy++) {
            // t stays below 1, so layerRadius never reaches zero. With radius 4 and height 7, the
            // bottom layer has t = 0.875 and a radius of about 0.76, which leaves only the centre.
            double t = (double) dy / (height + 1);
            float layerRadius = radius * (float) Math.pow(1.0 - t, 0.8);
            for (int dx = -span; dx <= span; dx++) {
                for (int dz = -span; dz <= span; dz++) {
                    float jitteredRadius = layerRadius + (random.method_43057() - 0.5F) * 0.9F;
                    // The centre cell scores 0 and always passes, so the middle column is filled
                    // wherever it is air.
                    if (dx * dx + dz * dz > jitteredRadius * jitteredRadius) {
                        continue;
                    }
                    class_2338 pos = origin.method_10069(dx, -dy, dz);
                    // Already-solid cells are left as they are, so an island that clips terrain
                    // keeps that terrain.
                    if (!world.method_22347(pos)) {
                        continue;
                    }
                    method_13153(world, pos, material(dy, random));
                    placedAny = true;
                }
            }
        }
        // This happens only when every candidate cell was already non-air.
        if (!placedAny) {
            return false;
        }

        decorate(world, origin, span, height, random);
        return true;
    }

    private static class_2680 material(int depth, class_5819 random) {
        // Depth 0 is the top block and depths 1–2 the next. Deeper rolls give 4% the vanilla
        // crystal block, 56% sky-stone and 40% stone.
        if (depth == 0) {
            return class_2246.field_10219.method_9564();
        }
        if (depth <= 2) {
            return class_2246.field_10566.method_9564();
        }
        float roll = random.method_43057();
        if (roll < 0.04F) {
            return class_2246.field_27159.method_9564();
        }
        return roll < 0.6F ? ModBlocks.SKYWRIGHT_STONE.method_9564()
                : class_2246.field_10340.method_9564();
    }

    private void decorate(class_5281 world, class_2338 origin, int span,
                          int height, class_5819 random) {
        for (int dx = -span; dx <= span; dx++) {
            for (int dz = -span; dz <= span; dz++) {
                class_2338 top = origin.method_10069(dx, 1, dz);
                // A tuft needs the top-layer block directly below and air here, then succeeds on a
                // 30% roll.
                if (world.method_8320(top.method_10074()).method_27852(class_2246.field_10219)
                        && world.method_22347(top) && random.method_43057() < 0.3F) {
                    method_13153(world, top, class_2246.field_10479.method_9564());
                }

                // A few dangling starshard clusters under the belly.
                if (random.method_43057() < 0.08F) {
                    // The search runs from y = −height−1 up to −2 relative to the origin. The
                    // first air cell whose upper neighbour is non-air and passes the downward-face
                    // test takes the cluster, so it hangs from the lowest underside in that
                    // column.
                    for (int dy = height; dy >= 1; dy--) {
                        class_2338 p = origin.method_10069(dx, -dy - 1, dz);
                        class_2680 above = world.method_8320(p.method_10084());
                        if (above.method_26215()
                                || !above.method_26206(world, p.method_10084(), class_2350.field_11033)
                                || !world.method_22347(p)) {
                            continue;
                        }
                        method_13153(world, p, ModBlocks.STARSHARD_CLUSTER.method_9564()
                                .method_47968(class_2741.field_12525, class_2350.field_11033));
                        break;
                    }
                }
            }
        }
    }
}
