// Stand-in for Minecraft's SpawnLocation (net.minecraft.entity.SpawnLocation), not available here.
package net.minecraft;

/** Where a mob may spawn (ground, water...). */
@FunctionalInterface
public interface class_9168 {
    boolean method_56656(class_4538 world, class_2338 pos, class_1299<?> type);
}
