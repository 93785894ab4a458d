// Stand-in for Minecraft's TwoLayersFeatureSize (net.minecraft.world.gen.feature.size.TwoLayersFeatureSize), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

/** The clearance radius a tree needs: lowerSize below limit, upperSize from there up. */
public record class_5204(int limit, int lowerSize, int upperSize) implements Json.Able {
    @Override public JsonElement toJson() {
        return Json.obj("type", "minecraft:two_layers_feature_size", "limit", limit, "lower_size", lowerSize, "upper_size", upperSize);
    }

    /** getRadius at a height above the trunk base. */
    public int getRadius(int height) { return height < limit ? lowerSize : upperSize; }
}
