// Stand-in for Minecraft's PlacementModifier (net.minecraft.world.gen.placementmodifier.PlacementModifier), not available here.
package net.minecraft;

import java.util.stream.Stream;
import net.fabricmc.fabric.impl.datagen.Json;

/** Turns one candidate position into zero or more positions; written with its "type" and fields. */
public abstract class class_6797 implements Json.Able {
    /** getPositions */
    public abstract Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos);
}
