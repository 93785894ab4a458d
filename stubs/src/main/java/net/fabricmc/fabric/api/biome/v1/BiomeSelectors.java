// Stand-in for Fabric API's BiomeSelectors (net.fabricmc.fabric.api.biome.v1.BiomeSelectors), not available here.
package net.fabricmc.fabric.api.biome.v1;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6862;

public final class BiomeSelectors {
    private BiomeSelectors() {
    }

    /** Biomes in the tag. */
    public static Predicate<BiomeSelectionContext> tag(class_6862<class_1959> tag) {
        return context -> context.hasTag(tag);
    }

    /** Biomes other than these. */
    @SafeVarargs
    public static Predicate<BiomeSelectionContext> excludeByKey(class_5321<class_1959>... keys) {
        Set<class_5321<class_1959>> set = Set.of(keys);
        return context -> !set.contains(context.getBiomeKey());
    }
}
