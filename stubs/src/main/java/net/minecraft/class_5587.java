// Stand-in for Minecraft's GeodeLayerThicknessConfig (net.minecraft.world.gen.feature.GeodeLayerThicknessConfig), not available here.
package net.minecraft;

public record class_5587(double filling, double innerLayer, double middleLayer, double outerLayer) {
}
