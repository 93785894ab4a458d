// Stand-in for Minecraft's TreeFeatureConfig (net.minecraft.world.gen.feature.TreeFeatureConfig), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.List;
import net.fabricmc.fabric.impl.datagen.Json;

public record class_4643(class_4651 trunkProvider, class_8180 trunkPlacer, class_4651 foliageProvider,
                         class_8178 foliagePlacer, class_5204 minimumSize, boolean ignoreVines) implements class_3037, Json.Able {
    /** The builder's dirt provider (dirt) and decorators (none) go with it: the mod sets neither. */
    @Override public JsonElement toJson() {
        // The dirt provider, decorators and force_dirt are fixed here because the builder has no
        // setters for them, unlike Minecraft's builder, which offers dirtProvider, decorators and
        // forceDirt.
        return Json.obj("trunk_provider", trunkProvider, "trunk_placer", trunkPlacer, "foliage_provider", foliageProvider,
                "foliage_placer", foliagePlacer, "dirt_provider", class_4651.method_38432(class_2246.field_10566), "minimum_size", minimumSize,
                "decorators", List.of(), "ignore_vines", ignoreVines, "force_dirt", false);
    }

    /** net.minecraft.world.gen.feature.TreeFeatureConfig$Builder */
    public static class class_4644 {
        private final class_4651 trunkProvider;
        private final class_8180 trunkPlacer;
        private final class_4651 foliageProvider;
        private final class_8178 foliagePlacer;
        private final class_5204 minimumSize;
        private boolean ignoreVines;

        public class_4644(class_4651 trunkProvider, class_8180 trunkPlacer, class_4651 foliageProvider,
                          class_8178 foliagePlacer, class_5204 minimumSize) {
            this.trunkProvider = trunkProvider;
            this.trunkPlacer = trunkPlacer;
            this.foliageProvider = foliageProvider;
            this.foliagePlacer = foliagePlacer;
            this.minimumSize = minimumSize;
        }

        /** ignoreVines */
        public class_4644 method_27374() {
            ignoreVines = true;
            return this;
        }

        /** build */
        public class_4643 method_23445() {
            return new class_4643(trunkProvider, trunkPlacer, foliageProvider, foliagePlacer, minimumSize, ignoreVines);
        }
    }
}
