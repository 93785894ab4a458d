package com.taltaro.particle;

import com.taltaro.Taltaro;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_7923;

/** The mod's particle types; the client registers their factories. */
public final class ModParticles {

    /** Small drifting star light, shed by the Heart, the altar, the Eclipse cape and the mod's weapons. */
    public static final class_2400 STAR_MOTE = class_2378.method_10230(
            class_7923.field_41180, Taltaro.id("star_mote"), FabricParticleTypes.simple());

    private ModParticles() {}

    /**
     * Only logs, but calling it loads the class and so runs the registration above.
     */
    public static void register() {
        Taltaro.LOGGER.debug("Registering Taltaro particles");
    }
}
