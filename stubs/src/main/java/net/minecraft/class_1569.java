// Stand-in for Minecraft's Monster (net.minecraft.entity.mob.Monster), not available here.
package net.minecraft;

/** Marks hostile mobs. */
public interface class_1569 {
}
