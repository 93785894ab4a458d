package com.taltaro.item;

import com.taltaro.Taltaro;

import net.minecraft.class_2378;
import net.minecraft.class_5699;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

/** Custom data components. */
public final class ModComponents {
    /** Sunlight charge on the Sunlance. */
    public static final class_9331<Integer> SUNLIGHT = class_2378.method_10230(
        class_7923.field_49658,
        Taltaro.id("sunlight"),
        class_9331.<Integer> method_57873()
            .method_57881(class_5699.field_33441)
            .method_57882(class_9135.field_48550)
            .method_57880()
    );

    /**
     * Private so this holder class is never instantiated; it exists only for its static component
     * fields.
     */
    private ModComponents() {}

    /** Called during init so that this class loads and its components get registered. */
    public static void register() {
        // The log line is incidental. Calling register() loads the class, which runs the SUNLIGHT
        // registration, so the call must stay in init.
        Taltaro.LOGGER.debug("Registering Taltaro data components");
    }
}
