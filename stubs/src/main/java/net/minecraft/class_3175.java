// Stand-in for Minecraft's SimpleBlockFeatureConfig (net.minecraft.world.gen.feature.SimpleBlockFeatureConfig), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

/** toPlace: the provider of the block to place. */
public record class_3175(class_4651 comp_1049) implements class_3037, Json.Able {
    @Override public JsonElement toJson() { return Json.obj("to_place", comp_1049); }

}
