// Stand-in for Minecraft's PlacedFeature (net.minecraft.world.gen.feature.PlacedFeature), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;
import net.fabricmc.fabric.impl.datagen.Json;

/** A configured feature and the modifiers that choose where it generates (feature, placementModifiers). */
public record class_6796(class_6880<class_2975<?, ?>> comp_334, List<class_6797> comp_335) implements Json.Able {
    @Override public JsonElement toJson() { return Json.obj("feature", comp_334, "placement", comp_335); }

    /** generate: runs the modifiers from pos (the biome filter checks this feature) and the feature at each result. */
    public boolean method_39644(class_5281 world, class_2794 generator, class_5819 random, class_2338 pos) {
        return generate(new class_5444(world, generator, Optional.of(this)), random, pos);
    }

    /** generateUnregistered: as generate, without the biome check. */
    public boolean generateUnregistered(class_5281 world, class_2794 generator, class_5819 random, class_2338 pos) {
        return generate(new class_5444(world, generator, Optional.empty()), random, pos);
    }

    private boolean generate(class_5444 context, class_5819 random, class_2338 pos) {
        Stream<class_2338> positions = Stream.of(pos);
        for (class_6797 modifier : comp_335) {
            List<class_2338> current = positions.toList();
            positions = current.stream().flatMap(p -> modifier.method_14452(context, random, p));
        }
        boolean placed = false;
        for (class_2338 p : positions.toList()) {
            placed |= comp_334.comp_349().method_12862(context.getWorld(), context.getGenerator(), random, p);
        }
        return placed;
    }
}
