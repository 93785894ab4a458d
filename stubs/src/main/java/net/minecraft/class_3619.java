// Stand-in for Minecraft's PistonBehavior (net.minecraft.block.piston.PistonBehavior), not available here.
package net.minecraft;

/** In order: NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY. */
public enum class_3619 {
    field_15974,
    field_15971,
    field_15972,
    field_15975,
    field_15970
}
