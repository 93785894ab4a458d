package com.taltaro.network;

import com.taltaro.Taltaro;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.joml.Vector3f;

/** One-off boss effects: marks, pillars, rings, flashes, lines and camera shake. */
public record BossFxPayload(byte type, Vector3f start, Vector3f end, float size, int duration) implements class_8710 {

    /**
     * Values of type; sender and receiver must agree on these bytes.
     */
    public static final byte MARK = 0;
    public static final byte PILLAR = 1;
    public static final byte RING = 2;
    public static final byte FLASH = 3;
    public static final byte LINE = 4;
    public static final byte SHAKE = 5;

    public static final class_8710.class_9154<BossFxPayload> ID = new class_8710.class_9154<>(Taltaro.id("boss_fx"));

    /**
     * The order here is the wire order: type, start, end, size, duration. Encoder and decoder share it,
     * so it must match the record's constructor.
     */
    public static final class_9139<class_9129, BossFxPayload> CODEC = class_9139.method_56906(
            class_9135.field_48548, BossFxPayload::type,
            class_9135.field_48558, BossFxPayload::start,
            class_9135.field_48558, BossFxPayload::end,
            class_9135.field_48552, BossFxPayload::size,
            class_9135.field_48550, BossFxPayload::duration,
            BossFxPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /** Sends to everyone within 96 blocks of the effect's first point. */
    public static void send(class_3218 world, byte type, class_243 start, class_243 end, float size, int duration) {
        // Positions become float vectors, so they lose precision far from the origin.
        BossFxPayload payload = new BossFxPayload(type, start.method_46409(), end.method_46409(), size, duration);

        // Squared distance avoids a square root: 96 squared is 9216. Only players in this world
        // are considered.
        for (class_3222 player : world.method_18766(p -> p.method_5707(start) < 96d * 96d)) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    /**
     * A single-point effect sends its centre as both points.
     */
    public static void send(class_3218 world, byte type, class_243 center, float size, int duration) {
        send(world, type, center, center, size, duration);
    }

}
