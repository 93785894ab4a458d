// Stand-in for Minecraft's VegetationPlacedFeatures (net.minecraft.world.gen.feature.VegetationPlacedFeatures), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.List;
import java.util.stream.Stream;
import net.fabricmc.fabric.impl.datagen.Json;

public class class_6819 {
    /** treeModifiersWithWouldSurvive: count, square spread, ocean-floor height, biome, and the sapling must survive there. */
    public static List<class_6797> method_39741(class_6797 countModifier, class_2248 sapling) {
        class_6797 wouldSurvive = new class_6797() {
            @Override
            public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
                return sapling.method_9564().method_26184(context.getWorld(), pos) ? Stream.of(pos) : Stream.empty();
            }

            @Override public JsonElement toJson() {
                return Json.obj("type", "minecraft:block_predicate_filter", "predicate",
                        Json.obj("type", "minecraft:would_survive", "state", sapling.method_9564()));
            }
        };
        // The game's list also puts a surface water depth filter of 0 between the square spread
        // and the heightmap, which this stub leaves out.
        return List.of(countModifier, class_5450.method_39639(), class_5925.method_39638(class_2902.class_2903.field_13195),
                class_6792.method_39614(), wouldSurvive);
    }
}
