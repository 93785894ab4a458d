// Stand-in for Minecraft's ArmorTrimPattern (net.minecraft.item.trim.ArmorTrimPattern), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

public record class_8056(class_2960 comp_1214, class_6880<class_1792> comp_1215, class_2561 comp_1216, boolean comp_2446) implements Json.Able {
    /** the data-pack form (data/<ns>/trim_pattern/<id>.json) */
    @Override public JsonElement toJson() {
        return Json.obj("asset_id", comp_1214, "description", comp_1216, "template_item", comp_1215, "decal", comp_2446);
    }
}
