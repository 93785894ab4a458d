// Stand-in for Minecraft's ClampedModelPredicateProvider (net.minecraft.client.item.ClampedModelPredicateProvider), not available here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface class_6395 {
    /** unclampedCall */
    float method_37403(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 entity, int seed);
}
