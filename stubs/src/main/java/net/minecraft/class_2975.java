// Stand-in for Minecraft's ConfiguredFeature (net.minecraft.world.gen.feature.ConfiguredFeature), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.Optional;
import net.fabricmc.fabric.impl.datagen.Json;

/** A feature paired with its configuration (feature, config). */
public record class_2975<FC extends class_3037, F extends class_3031<FC>>(F comp_332, FC comp_333) implements Json.Able {
    @Override public JsonElement toJson() { return Json.obj("type", comp_332, "config", comp_333); }

    /** generate: runs the feature at origin; true when it placed something. */
    public boolean method_12862(class_5281 world, class_2794 generator, class_5819 random, class_2338 origin) {
        return comp_332.method_13151(new class_5821<>(Optional.of(this), world, generator, random, origin, comp_333));
    }
}
