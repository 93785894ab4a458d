// Stand-in for Minecraft's FeatureConfig (net.minecraft.world.gen.feature.FeatureConfig), not available here.
package net.minecraft;

/** Marker for a feature's configuration. */
public interface class_3037 {
}
