/*
 * Leaves that keep a GLOWING state in step with night. GLOWING is added beside the inherited leaf
 * properties and starts false. It is set from the world's night check on placement and corrected
 * on each random tick. Random ticks are forced on for every state so this correction keeps
 * running. While the leaves glow and there is air directly below, the client display tick
 * occasionally drops a particle from their underside.
 */
package com.taltaro.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Glimmerwood leaves that glow by night and now and then let a particle fall from beneath.
 */
public class GlimmerwoodLeavesBlock extends class_2397 {

    public static final MapCodec<GlimmerwoodLeavesBlock> CODEC = method_54094(GlimmerwoodLeavesBlock::new);
    public static final class_2746 GLOWING = class_2746.method_11825("glowing");

    public GlimmerwoodLeavesBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state set up by the superclass constructor is kept, with GLOWING added as
        // false.
        method_9590(method_9564().method_11657(GLOWING, false));
    }

    @Override
    public MapCodec<? extends class_2397> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The super call registers the inherited leaf properties; without it the state would lack
        // them.
        super.method_9515(builder);
        builder.method_11667(GLOWING);
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        // Returning true gives every leaf state random ticks, rather than only the states the leaf
        // base class would tick.
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        super.method_9514(state, world, pos, random);

        // The leaves only glimmer while it is night.
        class_2680 current = world.method_8320(pos);
        boolean glowing = shouldGlow(world);
        if (current.method_27852(this) && current.method_11654(GLOWING) != glowing) {
            // The block is written only when the value actually differs. Flag 2 sends the change
            // to clients without neighbour updates.
            world.method_8652(pos, current.method_11657(GLOWING, glowing), 2);
        }
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 state = super.method_9605(ctx);
        if (state == null) {
            // A null from super means placement is refused, so it is passed on unchanged.
            return null;
        }
        return state.method_11657(GLOWING, shouldGlow(ctx.method_8045()));
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        super.method_9496(state, world, pos, random);
        // One chance in 60 per display tick, and only when the block below is air, so the particle
        // is not spawned inside a solid block.
        if (state.method_11654(GLOWING) && random.method_43048(60) == 0
                && world.method_8320(pos.method_10074()).method_26215()) {
            world.method_8406(class_2398.field_28479,
                    pos.method_10263() + random.method_43058(), pos.method_10264() - 0.05, pos.method_10260() + random.method_43058(),
                    0, -0.02, 0);
        }
    }

    private static boolean shouldGlow(class_1937 world) {
        return world.method_23886();
    }
}
