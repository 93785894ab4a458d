package com.taltaro.block.custom;

import com.mojang.serialization.MapCodec;
import com.taltaro.advancement.ModCriteria;
import com.taltaro.block.ModBlocks;
import com.taltaro.sound.ModSounds;

import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_4970;

/**
 * A star seal. Redstone power from a lit receiver beside it, or a star key turned in its lock,
 * dissolves it together with every seal block joined to it.
 */
public class StarSealBlock extends class_2248 {

    public static final MapCodec<StarSealBlock> CODEC = method_54094(StarSealBlock::new);

    /** The most seal blocks one opening dissolves. */
    private static final int MAX_BLOCKS = 64;

    public StarSealBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                               class_2338 sourcePos, boolean notify) {
        if (!world.method_8608() && world.method_49803(pos)) {
            open(world, pos);
        }
    }

    /** Opens every seal that touches the given block, as a lock does; true when one dissolved. */
    public static boolean openAround(class_1937 world, class_2338 pos) {
        boolean opened = false;
        for (class_2350 side : class_2350.values()) {
            opened |= open(world, pos.method_10093(side));
        }
        return opened;
    }

    /** Dissolves the seal at start and the seal blocks joined to it; false when there is none. */
    public static boolean open(class_1937 world, class_2338 start) {
        Set<class_2338> seal = new LinkedHashSet<>();
        ArrayDeque<class_2338> queue = new ArrayDeque<>();
        queue.add(start);
        while (!queue.isEmpty() && seal.size() < MAX_BLOCKS) {
            class_2338 pos = queue.poll();
            if (!world.method_8320(pos).method_27852(ModBlocks.STAR_SEAL) || !seal.add(pos)) continue;
            for (class_2350 side : class_2350.values()) {
                queue.add(pos.method_10093(side));
            }
        }
        if (seal.isEmpty()) return false;
        // Removed without neighbour updates, so the rest of the seal does not open itself again.
        for (class_2338 pos : seal) {
            world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
        }
        world.method_8396(null, start, ModSounds.SEAL_OPEN, class_3419.field_15245, 1.0F, 1.0F);
        world.method_8396(null, start, ModSounds.SEAL_DISSOLVE, class_3419.field_15245, 1.0F, 1.0F);
        if (world instanceof class_3218 serverWorld) {
            ModCriteria.eventNear(serverWorld, start.method_46558(), 16, ModCriteria.SEAL_OPENED);
        }
        return true;
    }
}
