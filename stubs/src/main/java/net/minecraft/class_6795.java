// Stand-in for Minecraft's HeightRangePlacementModifier (net.minecraft.world.gen.placementmodifier.HeightRangePlacementModifier), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.stream.Stream;
import net.fabricmc.fabric.impl.datagen.Json;

/** Sets y to a uniform roll between two offsets (inclusive). */
public class class_6795 extends class_6797 {
    private final class_5843 min;
    private final class_5843 max;

    private class_6795(class_5843 min, class_5843 max) {
        this.min = min;
        this.max = max;
    }

    /** uniform */
    public static class_6795 method_39634(class_5843 min, class_5843 max) { return new class_6795(min, max); }

    @Override public JsonElement toJson() {
        return Json.obj("type", "minecraft:height_range", "height", Json.obj("type", "minecraft:uniform", "min_inclusive", min, "max_inclusive", max));
    }

    @Override
    public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
        int lo = min.getY(context.getWorld()), hi = max.getY(context.getWorld());
        // An empty range drops the position here, unlike Minecraft, whose uniform height provider
        // logs a warning and places at the lower offset's y.
        if (lo > hi) return Stream.empty();
        int y = lo + random.method_43048(hi - lo + 1);
        return Stream.of(new class_2338(pos.method_10263(), y, pos.method_10260()));
    }
}
