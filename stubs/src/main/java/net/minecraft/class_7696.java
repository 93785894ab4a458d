// Stand-in for Minecraft's FeatureFlag (net.minecraft.resource.featuretoggle.FeatureFlag), not available here.
package net.minecraft;

/** A feature toggle, e.g. minecraft:vanilla. */
public record class_7696(class_2960 id) {
}
