// Stand-in for Minecraft's Flutterer (net.minecraft.entity.Flutterer), not available here.
package net.minecraft;

/** An entity that flies. */
public interface class_1432 {
    boolean method_6581();
}
