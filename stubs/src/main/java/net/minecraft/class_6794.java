// Stand-in for Minecraft's EnvironmentScanPlacementModifier (net.minecraft.world.gen.placementmodifier.EnvironmentScanPlacementModifier), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.stream.Stream;
import net.fabricmc.fabric.impl.datagen.Json;

/** Walks from the position in a direction, through allowed blocks, to the first target block (within maxSteps). */
public class class_6794 extends class_6797 {
    private final class_2350 direction;
    private final class_6646 targetPredicate;
    private final class_6646 allowedSearchPredicate;
    private final int maxSteps;

    private class_6794(class_2350 direction, class_6646 target, class_6646 allowed, int maxSteps) {
        this.direction = direction;
        this.targetPredicate = target;
        this.allowedSearchPredicate = allowed;
        this.maxSteps = maxSteps;
    }

    /** of */
    public static class_6794 method_39629(class_2350 direction, class_6646 target, class_6646 allowed, int maxSteps) {
        return new class_6794(direction, target, allowed, maxSteps);
    }

    @Override public JsonElement toJson() {
        return Json.obj("type", "minecraft:environment_scan", "direction_of_search", direction, "target_condition", targetPredicate,
                "allowed_search_condition", allowedSearchPredicate, "max_steps", maxSteps);
    }

    @Override
    public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
        class_5281 world = context.getWorld();
        if (!allowedSearchPredicate.test(world, pos)) return Stream.empty();
        for (int i = 0; i < maxSteps; i++) {
            if (targetPredicate.test(world, pos)) return Stream.of(pos);
            pos = pos.method_10093(direction);
            if (pos.method_10264() < world.method_31607() || pos.method_10264() >= world.method_31600()) return Stream.empty();
            if (!allowedSearchPredicate.test(world, pos)) break;
        }
        return targetPredicate.test(world, pos) ? Stream.of(pos) : Stream.empty();
    }
}
