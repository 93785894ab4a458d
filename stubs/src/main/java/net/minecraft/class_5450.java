// Stand-in for Minecraft's SquarePlacementModifier (net.minecraft.world.gen.placementmodifier.SquarePlacementModifier), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.stream.Stream;
import net.fabricmc.fabric.impl.datagen.Json;

/** Moves the position by 0-15 on x and z (within the chunk when starting at its corner). */
public class class_5450 extends class_6797 {
    private static final class_5450 INSTANCE = new class_5450();

    /** of */
    public static class_5450 method_39639() { return INSTANCE; }

    @Override public JsonElement toJson() { return Json.obj("type", "minecraft:in_square"); }

    @Override
    public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
        int x = random.method_43048(16) + pos.method_10263();
        int z = random.method_43048(16) + pos.method_10260();
        return Stream.of(new class_2338(x, pos.method_10264(), z));
    }
}
