// Stand-in for Minecraft's GeodeCrackConfig (net.minecraft.world.gen.feature.GeodeCrackConfig), not available here.
package net.minecraft;

public record class_5586(double generateCrackChance, double baseCrackSize, int crackPointOffset) {
}
