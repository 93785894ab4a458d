// Stand-in for Minecraft's CountPlacementModifier (net.minecraft.world.gen.placementmodifier.CountPlacementModifier), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import net.fabricmc.fabric.impl.datagen.Json;

/** Repeats the position as many times as the count provider rolls. */
public class class_6793 extends class_6797 {
    private final class_6017 count;

    private class_6793(class_6017 count) { this.count = count; }

    /** of */
    public static class_6793 method_39623(int count) { return method_39624(class_6016.method_34998(count)); }

    /** of */
    public static class_6793 method_39624(class_6017 count) { return new class_6793(count); }

    @Override public JsonElement toJson() { return Json.obj("type", "minecraft:count", "count", count); }

    @Override
    public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
        return IntStream.range(0, count.method_35008(random)).mapToObj(i -> pos);
    }
}
