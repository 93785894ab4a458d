/*
 * A crystal block backed by a block entity, with a two-part outline made of a wide base and a
 * narrower column. Each placed block gets its own HeartOfAStarBlockEntity. On the client, every
 * display tick scatters two star motes in a ring around the crystal. Occasionally it also plays a
 * hum at the crystal's centre.
 */
package com.taltaro.block.custom;

import com.mojang.serialization.MapCodec;
import com.taltaro.block.entity.HeartOfAStarBlockEntity;
import com.taltaro.particle.ModParticles;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * The Heart of a Star: a crystal block with a block entity that sheds motes and hums.
 */
public class HeartOfAStarBlock extends class_2237 {

    public static final MapCodec<HeartOfAStarBlock> CODEC = method_54094(HeartOfAStarBlock::new);

    /**
     * Union of a base spanning 2 to 14 horizontally and 0 to 3 in height with a column spanning 3
     * to 13 and rising from 3 to 15, all in sixteenths of a block.
     */
    private static final class_265 SHAPE = class_259.method_1084(
            method_9541(2, 0, 2, 14, 3, 14),
            method_9541(3, 3, 3, 13, 15, 13));

    public HeartOfAStarBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new HeartOfAStarBlockEntity(pos, state);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        double x = pos.method_10263() + 0.5;
        // A height of 0.62 puts the emitter a little above the middle of the column.
        double y = pos.method_10264() + 0.62;
        double z = pos.method_10260() + 0.5;

        // Motes drift up around the crystal.
        for (int i = 0; i < 2; i++) {
            // Each mote starts at a random angle on a circle of radius 0.45 around the centre. It
            // gets a small Gaussian height offset and a slow upward drift.
            double angle = random.method_43058() * Math.PI * 2.0;
            world.method_8406(ModParticles.STAR_MOTE,
                    x + Math.cos(angle) * 0.45, y + random.method_43059() * 0.15, z + Math.sin(angle) * 0.45,
                    0.0, 0.015, 0.0);
        }

        // One chance in 40 per display tick. The pitch varies between 0.9 and 1.1, and the sound
        // plays on this client only.
        if (random.method_43048(40) == 0) {
            world.method_8486(x, y, z, ModSounds.HEART_HUM, class_3419.field_15245,
                    0.5F, 0.9F + random.method_43057() * 0.2F, false);
        }
    }
}
