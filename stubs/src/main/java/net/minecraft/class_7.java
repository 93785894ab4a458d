// Stand-in for Minecraft's PathNodeType (net.minecraft.entity.ai.pathing.PathNodeType), not available here.
package net.minecraft;

/** Kinds of path nodes with their default penalties. */
public enum class_7 {
    field_22, field_7, field_12, field_18, field_9, field_3, field_4, field_10, field_5, field_14
}
