/*
 * Handles a lock block that faces its placer. Using it with anything but a Star Key shows a locked
 * message and plays a locked sound. Using it with a Star Key asks StarSealBlock.openAround to
 * dissolve seals on any of the six sides, and the key is used up only if one did.
 */
package com.taltaro.block.custom;

import com.mojang.serialization.MapCodec;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

/** A star-shaped lock set in a seal. A Star Key turned in it is lost, and the seal opens. */
public class StarLockBlock extends class_2383 {

    public static final MapCodec<StarLockBlock> CODEC = method_54094(StarLockBlock::new);

    public StarLockBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default facing is north; placement replaces it.
        method_9590(method_9595().method_11664().method_11657(field_11177, class_2350.field_11043));
    }

    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(field_11177, ctx.method_8042().method_10153());
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        if (!stack.method_31574(ModItems.STAR_KEY)) {
            // The message and sound come from the server only, so the client's own run of this
            // method does not double them.
            if (!world.method_8608()) {
                player.method_7353(
                        class_2561.method_43471("block.taltaro.star_lock.locked").method_27692(class_124.field_1080),
                        true);
                world.method_8396(null, pos, ModSounds.SEAL_LOCKED, class_3419.field_15245, 1.0F, 1.0F);
            }
            return class_9062.field_47728;
        }
        // The key is spent only when a seal next to the lock dissolves.
        if (world instanceof class_3218 && StarSealBlock.openAround(world, pos)) {
            // A single key is used even when several seals around the lock dissolve, because
            // openAround folds all six sides into one boolean.
            stack.method_57008(1, player);
            world.method_8396(null, pos, ModSounds.SEAL_UNLOCK, class_3419.field_15245, 1.0F, 1.0F);
        }
        // A Star Key gets this result whether or not a seal opened, so a key used with no seal
        // nearby is kept.
        return class_9062.method_55644(world.method_8608());
    }
}
