/*
 * Turns star-beam hits into a redstone signal that lasts HOLD_TICKS past the latest hit. onBeamHit
 * records the current world time in the block entity's lastHit. Only when the receiver is
 * unpowered does it also set POWERED, play the on sound, schedule a tick and fire the receiver
 * criterion within 16 blocks. Each scheduled tick either turns the receiver off or reschedules
 * itself for the rest of the hold. Later hits therefore only move lastHit forward. While POWERED,
 * every side gives weak power 15.
 */
package com.taltaro.block.custom;

import com.mojang.serialization.MapCodec;
import com.taltaro.advancement.ModCriteria;
import com.taltaro.block.entity.ReceiverBlockEntity;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * A star-beam receiver. A light beam holds it on (redstone output 15) for a few ticks after each
 * hit: keep the beam pointed here and the signal never drops.
 */
public class ReceiverBlock extends class_2237 {

    public static final MapCodec<ReceiverBlock> CODEC = method_54094(ReceiverBlock::new);

    /**
     * This facing property covers all six directions, so a receiver can point up or down.
     */
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 POWERED = class_2741.field_12484;

    /** How long the signal is held after the last star beam touches the receiver, in ticks. */
    private static final int HOLD_TICKS = 7;

    public ReceiverBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(FACING, class_2350.field_11043).method_11657(POWERED, false));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, POWERED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces opposite to where the player looks, including straight up or down, so it points
        // toward the player.
        return method_9564().method_11657(FACING, ctx.method_7715().method_10153());
    }

    /** Logs a star-beam hit and (re)lights the receiver for the hold duration. */
    public static void onBeamHit(class_3218 world, class_2338 pos) {
        // Without the block entity there is nowhere to store the hit time, so the hit is ignored.
        if (!(world.method_8321(pos) instanceof ReceiverBlockEntity receiver)) {
            return;
        }
        receiver.lastHit = world.method_8510();
        class_2680 state = world.method_8320(pos);
        // The sound, the scheduled tick and the criterion happen only on the change from off to
        // on. While the receiver is already lit, the updated lastHit alone extends the hold.
        if (!state.method_11654(POWERED)) {
            world.method_8652(pos, state.method_11657(POWERED, true), 3);
            world.method_8396(null, pos, ModSounds.RECEIVER_ON, class_3419.field_15245, 0.8F, 1.0F);
            world.method_39279(pos, state.method_26204(), HOLD_TICKS);
            ModCriteria.eventNear(world, pos.method_46558(), 16, ModCriteria.BEAM_RECEIVER);
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // A leftover tick on an unpowered receiver, or one without its block entity, does nothing.
        if (!state.method_11654(POWERED) || !(world.method_8321(pos) instanceof ReceiverBlockEntity receiver)) {
            return;
        }
        // Example: lit at time 100, hit again at 104, ticked at 107. Then since is 3, so it
        // reschedules for 4 more ticks. At 111 since is 7 and the receiver turns off.
        long since = world.method_8510() - receiver.lastHit;
        if (since >= HOLD_TICKS) {
            world.method_8652(pos, state.method_11657(POWERED, false), 3);
            world.method_8396(null, pos, ModSounds.RECEIVER_OFF, class_3419.field_15245, 0.6F, 1.0F);
        } else {
            // Not yet quiet — check again when the hold runs out.
            world.method_39279(pos, this, (int) (HOLD_TICKS - since));
        }
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        // Marks the block as a power source so that its weak power is read.
        return true;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // The direction is ignored, so neighbours on every side see the same strength.
        return state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        // Needed because the block-entity base class defaults to an invisible render type; this
        // makes the block draw its model.
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ReceiverBlockEntity(pos, state);
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // The rotation maps the stored facing; up and down stay as they are.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is applied as the rotation that the mirror gives for the current facing.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }
}
