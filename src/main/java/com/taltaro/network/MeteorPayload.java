/*
 * Carries two points and a duration to clients to drive a meteor render, with the three fields
 * sent in record order.
 */
package com.taltaro.network;

import com.taltaro.Taltaro;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.joml.Vector3f;

/** Tells clients to render a falling meteor. */
public record MeteorPayload(Vector3f start, Vector3f end, int duration) implements class_8710 {

    public static final class_8710.class_9154<MeteorPayload> ID = new class_8710.class_9154<>(Taltaro.id("meteor"));

    /**
     * The codec pairs run start, end, duration, matching the constructor's parameter order;
     * reordering either side would decode values into the wrong fields.
     */
    public static final class_9139<class_9129, MeteorPayload> CODEC = class_9139.method_56436(
            class_9135.field_48558, MeteorPayload::start,
            class_9135.field_48558, MeteorPayload::end,
            class_9135.field_48550, MeteorPayload::duration,
            MeteorPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
