// Stand-in for Minecraft's TwoLayersFeatureSize (net.minecraft.world.gen.feature.size.TwoLayersFeatureSize), not available here.
package net.minecraft;

/** The clearance radius a tree needs: lowerSize below limit, upperSize from there up. */
public record class_5204(int limit, int lowerSize, int upperSize) {
    /** getRadius at a height above the trunk base. */
    public int getRadius(int height) { return height < limit ? lowerSize : upperSize; }
}
