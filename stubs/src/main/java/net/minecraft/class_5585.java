// Stand-in for Minecraft's GeodeLayerConfig (net.minecraft.world.gen.feature.GeodeLayerConfig), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.List;
import net.fabricmc.fabric.impl.datagen.Json;

public record class_5585(class_4651 fillingProvider, class_4651 innerLayerProvider, class_4651 alternateInnerLayerProvider,
                         class_4651 middleLayerProvider, class_4651 outerLayerProvider, List<class_2680> innerBlocks,
                         class_6862<class_2248> cannotReplace, class_6862<class_2248> invalidBlocks) implements Json.Able {
    @Override public JsonElement toJson() {
        return Json.obj("filling_provider", fillingProvider, "inner_layer_provider", innerLayerProvider,
                "alternate_inner_layer_provider", alternateInnerLayerProvider, "middle_layer_provider", middleLayerProvider,
                "outer_layer_provider", outerLayerProvider, "inner_placements", innerBlocks,
                "cannot_replace", "#" + Json.id(cannotReplace), "invalid_blocks", "#" + Json.id(invalidBlocks));
    }
}
