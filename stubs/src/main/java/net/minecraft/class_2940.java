// Stand-in for Minecraft's TrackedData (net.minecraft.entity.data.TrackedData), not available here.
package net.minecraft;

/** A key into an entity's data tracker: an id and its value handler. */
public record class_2940<T>(int comp_2327, class_2941<T> comp_2328) {
}
