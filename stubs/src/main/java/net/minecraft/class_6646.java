// Stand-in for Minecraft's BlockPredicate (net.minecraft.world.gen.blockpredicate.BlockPredicate), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.function.BiPredicate;
import net.fabricmc.fabric.impl.datagen.Json;

/** A test on the block at a position. */
public interface class_6646 extends BiPredicate<class_5281, class_2338> {
    /** IS_AIR: matching blocks, air */
    class_6646 field_35696 = written((world, pos) -> world.method_8320(pos).method_26215(),
            Json.obj("type", "minecraft:matching_blocks", "blocks", "minecraft:air"));

    /** solid */
    static class_6646 method_39585() {
        return written((world, pos) -> world.method_8320(pos).method_26212(world, pos), Json.obj("type", "minecraft:solid"));
    }

    /** The test, written as the given JSON. */
    private static class_6646 written(class_6646 test, JsonElement json) {
        record Written(class_6646 test, JsonElement json) implements class_6646, Json.Able {
            @Override public boolean test(class_5281 world, class_2338 pos) { return test.test(world, pos); }
            @Override public JsonElement toJson() { return json; }
        }
        return new Written(test, json);
    }
}
