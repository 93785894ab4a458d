// Stand-in for Minecraft's SimpleBlockFeatureConfig (net.minecraft.world.gen.feature.SimpleBlockFeatureConfig), not available here.
package net.minecraft;

/** toPlace: the provider of the block to place. */
public record class_3175(class_4651 comp_1049) implements class_3037 {
}
