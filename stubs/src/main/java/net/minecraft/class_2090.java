// Stand-in for Minecraft's LocationPredicate (net.minecraft.predicate.entity.LocationPredicate), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.Optional;
import net.fabricmc.fabric.impl.datagen.Json;

/** A test on a location (biome, structure, block, light); kept and written as JSON by data generation. */
public record class_2090(Optional<class_6880<?>> biomes, Optional<class_6880<?>> structures, Optional<Object> block, Optional<Object> light) implements Json.Able {
    @Override public JsonElement toJson() { return Json.obj("biomes", biomes, "structures", structures, "block", block, "light", light); }

    public static class class_2091 implements Json.Able {
        /**
         * Minecraft's LocationPredicate also tests position, dimension, fluid, smoke and sky
         * access, which are absent here, and it holds biomes and structures as lists rather than
         * as one entry.
         */
        private Optional<class_6880<?>> biomes = Optional.empty(), structures = Optional.empty();
        private Optional<Object> block = Optional.empty(), light = Optional.empty();

        public static class_2091 method_22484() { return new class_2091(); }
        public static class_2091 method_53180(class_6880<class_1959> biome) { class_2091 b = new class_2091(); b.biomes = Optional.of(biome); return b; }
        public static class_2091 method_53183(class_6880<class_3195> structure) { class_2091 b = new class_2091(); b.structures = Optional.of(structure); return b; }
        public class_2091 method_27989(class_4550.class_4710 block) { this.block = Optional.of(block); return this; }
        public class_2091 method_35275(class_4552.class_6087 light) { this.light = Optional.of(light); return this; }
        public class_2090 method_22483() { return new class_2090(biomes, structures, block, light); }
        @Override public JsonElement toJson() { return method_22483().toJson(); }
    }
}
