// Stand-in for Minecraft's GeodeFeatureConfig (net.minecraft.world.gen.feature.GeodeFeatureConfig), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

public record class_5589(class_5585 layerConfig, class_5587 layerThicknessConfig, class_5586 crackConfig,
                         double usePotentialPlacementsChance, double useAlternateLayer0Chance,
                         boolean placementsRequireLayer0Alternate, class_6017 outerWallDistance,
                         class_6017 distributionPoints, class_6017 pointOffset, int minGenOffset, int maxGenOffset,
                         double noiseMultiplier, int invalidBlocksThreshold) implements class_3037, Json.Able {
    @Override public JsonElement toJson() {
        return Json.obj("blocks", layerConfig, "layers", layerThicknessConfig, "crack", crackConfig,
                "use_potential_placements_chance", usePotentialPlacementsChance, "use_alternate_layer0_chance", useAlternateLayer0Chance,
                "placements_require_layer0_alternate", placementsRequireLayer0Alternate, "outer_wall_distance", outerWallDistance,
                "distribution_points", distributionPoints, "point_offset", pointOffset, "min_gen_offset", minGenOffset,
                "max_gen_offset", maxGenOffset, "noise_multiplier", noiseMultiplier, "invalid_blocks_threshold", invalidBlocksThreshold);
    }
}
