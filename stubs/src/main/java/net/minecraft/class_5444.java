// Stand-in for Minecraft's FeaturePlacementContext (net.minecraft.world.gen.feature.FeaturePlacementContext), not available here.
package net.minecraft;

import java.util.Optional;

/** What placement modifiers see: the world, the generator and the placed feature being placed (if registered). */
public class class_5444 {
    private final class_5281 world;
    private final class_2794 generator;
    private final Optional<class_6796> placedFeature;

    public class_5444(class_5281 world, class_2794 generator, Optional<class_6796> placedFeature) {
        this.world = world;
        this.generator = generator;
        this.placedFeature = placedFeature;
    }

    public class_5281 getWorld() { return world; }
    public class_2794 getGenerator() { return generator; }
    public Optional<class_6796> getPlacedFeature() { return placedFeature; }
    public int getTopY(class_2902.class_2903 heightmap, int x, int z) { return world.method_8624(heightmap, x, z); }
    public int getBottomY() { return world.method_31607(); }
}
