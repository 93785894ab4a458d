// Stand-in for Minecraft's Structure (net.minecraft.world.gen.structure.Structure), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import net.fabricmc.fabric.impl.datagen.Json;

/** A structure: where it may start (biomes), its spawn overrides, step and terrain adaptation, and how it finds its start. */
public abstract class class_3195 implements Json.Able {
    protected final class_7302 config;

    protected class_3195(class_7302 config) { this.config = config; }

    /** createCodec: codec for a structure built only from its config. */
    public static <S extends class_3195> MapCodec<S> method_42699(Function<class_7302, S> factory) {
        return class_7302.CODEC.xmap(factory, s -> s.config);
    }

    public class_6885<class_1959> getValidBiomes() { return config.biomes(); }
    public Map<class_1311, class_7061> getStructureSpawns() { return config.spawnOverrides(); }
    public class_2893.class_2895 getFeatureGenerationStep() { return config.step(); }
    public class_5847 getTerrainAdaptation() { return config.terrainAdaptation(); }

    /** getStructurePosition: where the start goes in context's chunk and how its pieces are collected, or empty. */
    protected abstract Optional<class_7150> method_38676(class_7149 context);

    /** getType */
    public abstract class_7151<?> method_41618();

    /** Its type with the config's fields beside it; terrain adaptation "none" is left out, as the game writes it. */
    @Override public JsonElement toJson() {
        return Json.obj("type", method_41618(), "biomes", config.biomes(), "spawn_overrides", config.spawnOverrides(), "step", config.step(),
                "terrain_adaptation", config.terrainAdaptation() == class_5847.field_28922 ? null : config.terrainAdaptation());
    }

    /** createStructureStart: runs getStructurePosition and collects the pieces (StructureStart.DEFAULT when none). */
    public class_3449 createStructureStart(class_7149 context) {
        Optional<class_7150> position = method_38676(context);
        if (position.isEmpty()) return class_3449.DEFAULT;
        class_6626 collector = position.get().generate();
        return collector.isEmpty() ? class_3449.DEFAULT : new class_3449(this, context.comp_568(), collector.pieces());
    }

    /**
     * net.minecraft.world.gen.structure.Structure$Config (biomes, spawnOverrides, step, terrainAdaptation).
     */
    public record class_7302(class_6885<class_1959> biomes, Map<class_1311, class_7061> spawnOverrides,
                             class_2893.class_2895 step, class_5847 terrainAdaptation) {
        public static final MapCodec<class_7302> CODEC = MapCodec.unit(() -> {
            throw new UnsupportedOperationException("Structure configs are not decoded here");
        });
    }

    /**
     * net.minecraft.world.gen.structure.Structure$Context: what a structure sees when choosing its start
     * (chunkGenerator, noiseConfig, random, seed, chunkPos, world).
     */
    public record class_7149(class_2794 comp_562, class_7138 comp_564, class_5819 comp_566, long comp_567,
                             class_1923 comp_568, class_5539 comp_569) {
    }

    /** net.minecraft.world.gen.structure.Structure$StructurePosition: start position and the piece generator. */
    public record class_7150(class_2338 comp_1069, Consumer<class_6626> generator) {
        /** generate: runs the generator into a fresh collector. */
        public class_6626 generate() {
            class_6626 collector = new class_6626();
            generator.accept(collector);
            return collector;
        }
    }
}
