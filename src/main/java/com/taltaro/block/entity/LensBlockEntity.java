package com.taltaro.block.entity;

import com.taltaro.beam.BeamEffects;
import com.taltaro.beam.BeamPath;
import com.taltaro.beam.BeamTracer;
import com.taltaro.block.custom.LensBlock;
import com.taltaro.block.custom.ReceiverBlock;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

/**
 * Casts the beam of a lit lens every tick. A beam that ends on another lens is refocused there,
 * one relay weaker: a powered lens starts at {@link #MAX_RELAYS} and each relay passes one less.
 */
public class LensBlockEntity extends class_2586 {

    /** How many lenses a beam from a powered lens can pass through in a row. */
    public static final int MAX_RELAYS = 4;
    /** A relayed lens stays lit this long after the last beam reached it, in ticks. */
    private static final int RELAY_HOLD = 2;

    private int relayStrength;
    private long relayUntil = -1;
    private long receivedAt = -1;
    @Nullable
    private BeamPath clientPath;

    public LensBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.LENS, pos, state);
    }

    /** The beam the client last traced for this lens, or null while it is dark. */
    @Nullable
    public BeamPath clientPath() {
        return clientPath;
    }

    /** True while a beam from another lens keeps this one lit. */
    public boolean isRelaying(long time) {
        return relayStrength > 0 && time <= relayUntil;
    }

    /** A beam of the given strength ended on this lens: it lights and relays it. */
    public void receive(class_1937 world, int strength, long time) {
        if (strength <= 0) return;
        // Beams of one tick keep the strongest; a new tick starts afresh, so lenses lighting each other fade out.
        relayStrength = receivedAt == time ? Math.max(relayStrength, strength) : strength;
        receivedAt = time;
        relayUntil = time + RELAY_HOLD;
        LensBlock.setLit(world, method_11016(), method_11010(), true);
    }

    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state, LensBlockEntity lens) {
        long time = world.method_8510();
        boolean powered = world.method_49803(pos);
        // Redstone or a relayed beam lights the lens; without either it goes dark.
        boolean lit = powered || lens.isRelaying(time);
        LensBlock.setLit(world, pos, state, lit);
        if (!lit) return;
        BeamPath path = BeamTracer.trace(world, pos, state.method_11654(LensBlock.FACING));
        class_3218 serverWorld = (class_3218) world;
        BeamEffects.apply(serverWorld, path);
        for (class_2338 receiver : path.receivers) {
            ReceiverBlock.onBeamHit(serverWorld, receiver);
        }
        int passed = (powered ? MAX_RELAYS : lens.relayStrength) - 1;
        for (class_2338 next : path.lenses) {
            if (world.method_8321(next) instanceof LensBlockEntity other && other != lens) {
                other.receive(world, passed, time);
            }
        }
    }

    public static void clientTick(class_1937 world, class_2338 pos, class_2680 state, LensBlockEntity lens) {
        lens.clientPath = state.method_11654(LensBlock.LIT) ? BeamTracer.trace(world, pos, state.method_11654(LensBlock.FACING)) : null;
    }
}
