/*
 * Registers the codecs for all three server-to-client payload types under their IDs.
 */
package com.taltaro.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

/** Registers the mod's network payload types. */
public final class ModNetworking {

    private ModNetworking() {

    }

    /**
     * Must run before any of these payloads is sent, because Fabric cannot send an unregistered
     * payload type.
     */
    public static void register() {
        PayloadTypeRegistry.playS2C().register(MeteorPayload.ID, MeteorPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CrashSitePayload.ID, CrashSitePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(BossFxPayload.ID, BossFxPayload.CODEC);
    }

}
