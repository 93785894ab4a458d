// Stand-in for Minecraft's EntityData (net.minecraft.entity.EntityData), not available here.
package net.minecraft;

/** Data shared by mobs spawned together (marker interface). */
public interface class_1315 {
}
