/*
 * Creates both features with the shared codec and registers them in class_7923.field_41144 under
 * mod ids during static initialization. register() only logs; calling it forces that
 * initialization to happen.
 */
package com.taltaro.worldgen.feature;

import com.taltaro.Taltaro;

import net.minecraft.class_2378;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_7923;

public final class ModFeatures {

    public static final class_3031<class_3111> FLOATING_ISLAND = class_2378.method_10230(
            class_7923.field_41144, Taltaro.id("floating_island"),
            new FloatingIslandFeature(class_3111.field_24893));

    public static final class_3031<class_3111> CRYSTAL_OUTCROP = class_2378.method_10230(
            class_7923.field_41144, Taltaro.id("crystal_outcrop"),
            new CrystalOutcropFeature(class_3111.field_24893));

    private ModFeatures() {}

    public static void register() {
        Taltaro.LOGGER.debug("Registering Taltaro features");
    }
}
