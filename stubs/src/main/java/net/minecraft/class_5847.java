// Stand-in for Minecraft's StructureTerrainAdaptation (net.minecraft.world.gen.StructureTerrainAdaptation), not available here.
package net.minecraft;

/** How terrain is fitted round a structure: NONE, BURY, BEARD_THIN, BEARD_BOX, ENCAPSULATE. */
public enum class_5847 {
    field_28922, field_28923, field_28924, field_38430, field_38431
}
