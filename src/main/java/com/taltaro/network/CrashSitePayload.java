/*
 * Carries an optional block position from server to client, where an empty value means there is no
 * crash site.
 */
package com.taltaro.network;

import com.taltaro.Taltaro;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Tells clients where the crash site is, if there is one. */
public record CrashSitePayload(Optional<class_2338> pos) implements class_8710 {

    public static final class_8710.class_9154<CrashSitePayload> ID = new class_8710.class_9154<>(Taltaro.id("crash_site"));

    /**
     * Wrapping the block position codec in an optional codec lets an empty Optional be encoded, so
     * a payload with no position is still valid.
     */
    public static final class_9139<class_9129, CrashSitePayload> CODEC = class_9139.method_56434(
            class_9135.method_56382(class_2338.field_48404), CrashSitePayload::pos,
            CrashSitePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
