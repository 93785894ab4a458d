// Stand-in for Minecraft's BiomePlacementModifier (net.minecraft.world.gen.placementmodifier.BiomePlacementModifier), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.stream.Stream;
import net.fabricmc.fabric.impl.datagen.Json;

/** Keeps the position only if the biome there lists the feature being placed. */
public class class_6792 extends class_6797 {
    private static final class_6792 INSTANCE = new class_6792();

    /** of */
    public static class_6792 method_39614() { return INSTANCE; }

    @Override public JsonElement toJson() { return Json.obj("type", "minecraft:biome"); }

    @Override
    public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
        if (context.getPlacedFeature().isEmpty()) return Stream.of(pos);
        class_6880<class_1959> biome = context.getWorld().method_23753(pos);
        boolean listed = biome != null && biome.method_40227()
                && biome.comp_349().method_30970().isFeature(context.getPlacedFeature().get());
        return listed ? Stream.of(pos) : Stream.empty();
    }
}
