// Stand-in for Minecraft's LightType (net.minecraft.world.LightType), not available here.
package net.minecraft;

/** In order: SKY, BLOCK. */
public enum class_1944 {
    field_9284,
    field_9282
}
