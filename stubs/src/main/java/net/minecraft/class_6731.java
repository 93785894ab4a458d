// Stand-in for Minecraft's NoiseParametersKeys (net.minecraft.world.gen.noise.NoiseParametersKeys), not available here.
package net.minecraft;

/** Keys of vanilla's noise parameters (registry worldgen/noise) the mod names. */
public class class_6731 {
    private static final class_5321<class_2378<Object>> NOISE = class_5321.method_29180(class_2960.method_60656("worldgen/noise"));
    /** SURFACE */
    public static final class_5321<Object> field_35373 = class_5321.method_29179(NOISE, class_2960.method_60656("surface"));
    /** POWDER_SNOW */
    public static final class_5321<Object> field_35385 = class_5321.method_29179(NOISE, class_2960.method_60656("powder_snow"));
}
