/*
 * A horizontally facing block whose FACING points back at the player who placed it. The player's
 * horizontal facing is reversed, so a player looking north places a mural facing south. The
 * default state faces north.
 */
package com.taltaro.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

/**
 * A mural block that faces the player who places it.
 */
public class MuralBlock extends class_2383 {

    public static final MapCodec<MuralBlock> CODEC = method_54094(MuralBlock::new);

    public MuralBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(field_11177, class_2350.field_11043));
    }

    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only FACING is registered; the inherited property must be added here or states cannot
        // hold it.
        builder.method_11667(field_11177);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(field_11177, ctx.method_8042().method_10153());
    }
}
