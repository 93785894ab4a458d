// Stand-in for Minecraft's GenerationStep (net.minecraft.world.gen.GenerationStep), not available here.
package net.minecraft;

import java.util.List;

public class class_2893 {
    /** net.minecraft.world.gen.GenerationStep$Carver: AIR, LIQUID */
    public enum class_2894 implements class_3542 {
        field_13169, field_13166;

        @Override public String method_15434() { return this == field_13169 ? "air" : "liquid"; }
    }

    /**
     * net.minecraft.world.gen.GenerationStep$Feature, in generation order: RAW_GENERATION, LAKES, LOCAL_MODIFICATIONS,
     * UNDERGROUND_STRUCTURES, SURFACE_STRUCTURES, STRONGHOLDS, UNDERGROUND_ORES, UNDERGROUND_DECORATION,
     * FLUID_SPRINGS, VEGETAL_DECORATION, TOP_LAYER_MODIFICATION.
     */
    public enum class_2895 implements class_3542 {
        field_13174, field_25186, field_13171, field_13172, field_13173, field_13175, field_13176, field_13177,
        field_28837, field_13178, field_13179;

        @Override public String method_15434() {
            return List.of("raw_generation", "lakes", "local_modifications", "underground_structures", "surface_structures", "strongholds",
                    "underground_ores", "underground_decoration", "fluid_springs", "vegetal_decoration", "top_layer_modification").get(ordinal());
        }
    }
}
