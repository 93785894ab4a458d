/*
 * Defines the lens block. Its state holds a facing direction and a lit flag; placement points the
 * facing the way the player looks, and rotating or mirroring turns it. Each lens carries a
 * LensBlockEntity whose ticker differs by side: server ticks cast and apply the beam, and client
 * ticks retrace its path. setLit is the single place where LIT changes, and LensBlockEntity calls
 * it every server tick as well as when a beam arrives.
 */
package com.taltaro.block.custom;

import com.mojang.serialization.MapCodec;
import com.taltaro.block.ModBlocks;
import com.taltaro.block.entity.LensBlockEntity;
import com.taltaro.block.entity.ModBlockEntities;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * A starshard lens. Given redstone power, or a beam from another lens, it lights and casts a star
 * beam out of its FACING face.
 */
public class LensBlock extends class_2237 {

    public static final MapCodec<LensBlock> CODEC = method_54094(LensBlock::new);

    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 LIT = class_2741.field_12548;

    public LensBlock(class_4970.class_2251 settings) {
        super(settings);
        // A lens that is not placed by a player defaults to facing north and unlit.
        method_9590(method_9595().method_11664().method_11657(FACING, class_2350.field_11043).method_11657(LIT, false));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, LIT);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The beam leaves the way the player looks.
        return method_9564().method_11657(FACING, ctx.method_7715());
    }

    /** Switches the lens on or off, with its sound; a lens already in that state is left alone. */
    public static void setLit(class_1937 world, class_2338 pos, class_2680 state, boolean lit) {
        // The block check ignores a position that is no longer a lens. The equal-state check keeps
        // the per-tick calls from LensBlockEntity from rewriting the state and replaying the sound
        // while nothing changes.
        if (!state.method_27852(ModBlocks.LENS) || state.method_11654(LIT) == lit) return;
        // Flag 3 also sends the change to clients, where clientTick reads LIT to decide whether to
        // trace a beam.
        world.method_8652(pos, state.method_11657(LIT, lit), 3);
        world.method_8396(null, pos, lit ? ModSounds.LENS_ON : ModSounds.LENS_OFF, class_3419.field_15245, 1.0F, 1.0F);
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new LensBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Both tickers are tied to ModBlockEntities.LENS. The client only keeps a traced path for
        // drawing; all effects, receivers and relays are handled on the server.
        if (world.method_8608()) {
            return method_31618(type, ModBlockEntities.LENS, LensBlockEntity::clientTick);
        }
        return method_31618(type, ModBlockEntities.LENS, LensBlockEntity::serverTick);
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }
}
