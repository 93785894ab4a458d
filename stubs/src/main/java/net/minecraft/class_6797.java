// Stand-in for Minecraft's PlacementModifier (net.minecraft.world.gen.placementmodifier.PlacementModifier), not available here.
package net.minecraft;

import java.util.stream.Stream;

/** Turns one candidate position into zero or more positions. */
public abstract class class_6797 {
    /** getPositions */
    public abstract Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos);
}
