// Stand-in for Fabric API's BiomeSelectionContext (net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext), not available here.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6880;

/** The biome a selector is asked about. */
public interface BiomeSelectionContext {
    class_5321<class_1959> getBiomeKey();

    class_1959 getBiome();

    boolean hasTag(class_6862<class_1959> tag);

    /** The context of a registered biome entry: its key, value and tags. */
    static BiomeSelectionContext of(class_6880<class_1959> entry) {
        return new BiomeSelectionContext() {
            public class_5321<class_1959> getBiomeKey() { return entry.method_40230().orElseThrow(); }
            public class_1959 getBiome() { return entry.comp_349(); }
            public boolean hasTag(class_6862<class_1959> tag) { return entry.method_40220(tag); }
        };
    }
}
