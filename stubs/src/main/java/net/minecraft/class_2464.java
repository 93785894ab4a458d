// Stand-in for Minecraft's BlockRenderType (net.minecraft.block.BlockRenderType), not available here.
package net.minecraft;

/** In order: INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL. */
public enum class_2464 {
    field_11455,
    field_11456,
    field_11458
}
