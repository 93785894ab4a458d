// Stand-in for Minecraft's StructureSpawns (net.minecraft.world.StructureSpawns), not available here.
package net.minecraft;

public record class_7061(class_7061.class_7062 comp_537, class_6012<class_5483.class_1964> comp_538) {
    /** net.minecraft.world.StructureSpawns$BoundingBox */
    /** In order: PIECE, STRUCTURE. */
    public enum class_7062 {
        field_37198,
        field_37199
    }
}
