// Stand-in for Minecraft's HeightmapPlacementModifier (net.minecraft.world.gen.placementmodifier.HeightmapPlacementModifier), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.stream.Stream;
import net.fabricmc.fabric.impl.datagen.Json;

/** Moves the position to the top of the column by the given heightmap; dropped if the column is empty. */
public class class_5925 extends class_6797 {
    private final class_2902.class_2903 heightmap;

    private class_5925(class_2902.class_2903 heightmap) { this.heightmap = heightmap; }

    /** of */
    public static class_5925 method_39638(class_2902.class_2903 heightmap) { return new class_5925(heightmap); }

    @Override public JsonElement toJson() { return Json.obj("type", "minecraft:heightmap", "heightmap", heightmap); }

    @Override
    public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
        int y = context.getTopY(heightmap, pos.method_10263(), pos.method_10260());
        return y > context.getBottomY() ? Stream.of(new class_2338(pos.method_10263(), y, pos.method_10260())) : Stream.empty();
    }
}
