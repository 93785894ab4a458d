// Stand-in for Minecraft's VegetationPatchFeatureConfig (net.minecraft.world.gen.feature.VegetationPatchFeatureConfig), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

public record class_5927(class_6862<class_2248> replaceable, class_4651 groundState, class_6880<class_6796> vegetationFeature,
                         class_5932 surface, class_6017 depth, float extraBottomBlockChance, int verticalRange,
                         float vegetationChance, class_6017 horizontalRadius, float extraEdgeColumnChance)
        implements class_3037, Json.Able {
    @Override public JsonElement toJson() {
        return Json.obj("replaceable", "#" + Json.id(replaceable), "ground_state", groundState, "vegetation_feature", vegetationFeature,
                "surface", surface, "depth", depth, "extra_bottom_block_chance", extraBottomBlockChance, "vertical_range", verticalRange,
                "vegetation_chance", vegetationChance, "xz_radius", horizontalRadius, "extra_edge_column_chance", extraEdgeColumnChance);
    }
}
