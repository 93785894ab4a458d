// Stand-in for Minecraft's StructureContext (net.minecraft.structure.StructureContext), not available here.
package net.minecraft;

/** What saving and loading pieces may consult; the stand-in pieces need nothing from it. */
public record class_6625() {
}
