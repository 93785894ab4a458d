/*
 * Makes a block that chimes, on the server only, at the struck block's position whenever a
 * projectile hits it.
 */
package com.taltaro.block.custom;

import com.mojang.serialization.MapCodec;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/** A block of starshard: like amethyst, it chimes when a projectile strikes it. */
public class StarshardBlock extends class_2248 {

    public static final MapCodec<StarshardBlock> CODEC = method_54094(StarshardBlock::new);

    public StarshardBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
        if (!world.method_8608()) {
            // The pitch changes with each hit: 0.5 plus 1.2 times a random float from the world's
            // generator, so a draw of 0.5 gives a pitch of 1.1.
            world.method_8396(null, hit.method_17777(), ModSounds.STARSHARD_CHIME, class_3419.field_15245,
                    1.0F, 0.5F + world.field_9229.method_43057() * 1.2F);
        }
    }
}
