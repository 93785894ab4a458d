// Stand-in for Minecraft's StructureTerrainAdaptation (net.minecraft.world.gen.StructureTerrainAdaptation), not available here.
package net.minecraft;

/** How terrain is fitted round a structure: NONE, BURY, BEARD_THIN, BEARD_BOX, ENCAPSULATE. */
public enum class_5847 implements class_3542 {
    field_28922("none"), field_28923("bury"), field_28924("beard_thin"), field_38430("beard_box"), field_38431("encapsulate");
    private final String name;

    class_5847(String name) { this.name = name; }

    @Override public String method_15434() { return name; }
}
