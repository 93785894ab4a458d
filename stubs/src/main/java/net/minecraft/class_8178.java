// Stand-in for Minecraft's CherryFoliagePlacer (net.minecraft.world.gen.foliage.CherryFoliagePlacer), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.impl.datagen.Json;

/** Cherry foliage: wide layered blob round each foliage node, with holes and hanging leaves. */
public record class_8178(class_6017 radius, class_6017 offset, class_6017 height, float wideBottomLayerHoleChance,
                         float cornerHoleChance, float hangingLeavesChance, float hangingLeavesExtensionChance) implements Json.Able {
    @Override public JsonElement toJson() {
        return Json.obj("type", "minecraft:cherry_foliage_placer", "radius", radius, "offset", offset, "height", height,
                "wide_bottom_layer_hole_chance", wideBottomLayerHoleChance, "corner_hole_chance", cornerHoleChance,
                "hanging_leaves_chance", hangingLeavesChance, "hanging_leaves_extension_chance", hangingLeavesExtensionChance);
    }

    /**
     * Foliage round a node: layers from the node's top down over the rolled height; the widest, middle
     * layers use the full radius, the top and bottom one less; corners are skipped by cornerHoleChance.
     */
    public void generate(class_5819 random, class_2338 node, BiConsumer<class_2338, Boolean> leaves) {
        int r = radius.method_35008(random);
        int h = Math.max(1, height.method_35008(random));
        class_2338 top = node.method_10086(offset.method_35008(random));
        for (int layer = 0; layer < h; layer++) {
            int rad = layer == 0 || layer == h - 1 ? Math.max(0, r - 1) : r;
            boolean bottom = layer == h - 1;
            for (int dx = -rad; dx <= rad; dx++) {
                for (int dz = -rad; dz <= rad; dz++) {
                    boolean corner = Math.abs(dx) == rad && Math.abs(dz) == rad && rad > 0;
                    if (corner && random.method_43057() < cornerHoleChance) continue;
                    if (bottom && rad > 0 && random.method_43057() < wideBottomLayerHoleChance) continue;
                    class_2338 pos = top.method_10069(dx, -layer, dz);
                    leaves.accept(pos, true);
                    boolean edge = Math.abs(dx) == rad || Math.abs(dz) == rad;
                    if (bottom && edge && random.method_43057() < hangingLeavesChance) {
                        leaves.accept(pos.method_10074(), true);
                        if (random.method_43057() < hangingLeavesExtensionChance) {
                            leaves.accept(pos.method_10087(2), true);
                        }
                    }
                }
            }
        }
    }
}
