/*
 * Checks registries and spawn rules on a started server. It counts the mod's entity types, creates
 * six mobs in the world to read their default health, and tests spawn restrictions by building a
 * floor-and-roof cell at each position before asking the restriction. Biome spawn weights come
 * from two sources: the Hollows biome as the server loaded it, and BiomeModifications applied to a
 * hand-built selection context.
 */
package com.taltaro.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.taltaro.Taltaro;
import com.taltaro.block.ModBlocks;
import com.taltaro.worldgen.ModBiomes;

import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** Nine entity types, the mobs' default health, their spawn restrictions and biome spawn entries. */
class ModEntitiesTest {
    @Test
    void registersTypesAttributesAndSpawnRules() {
        Stand s = new Stand();
        // Counts the registry entries whose namespace equals the mod id.
        assertEquals(9, class_7923.field_41177.method_10220().filter(t -> class_7923.field_41177.method_10221(t).method_12836().equals(Taltaro.MOD_ID)).count());
        // The health list follows the order of the types. Each type is created in the world and
        // cast to a living entity so its max health can be read.
        assertEquals(List.of(6f, 24f, 12f, 30f, 160f, 600f), List.of(ModEntities.GLIMMERWING, ModEntities.HOLLOWED, ModEntities.SHARDLING,
                ModEntities.LURKER, ModEntities.ASTRAL_SENTINEL, ModEntities.THE_ECLIPSED).stream().map(t -> ((class_1309) t.method_5883(s.world)).method_6063()).toList());

        // A dark cell (floor below, roof above) at each height.
        Predicate<class_2338> lurker = p -> spawns(s, ModEntities.LURKER, p, class_2246.field_10340);
        Predicate<class_2338> shardling = p -> spawns(s, ModEntities.SHARDLING, p, class_2246.field_10340);
        // The Lurker passes at y -10 but not at 10, and the Shardling at 30 but not at 50. The
        // cells sit 3 blocks apart on x so they don't overlap.
        assertEquals(List.of(true, false, true, false), List.of(lurker.test(new class_2338(0, -10, 0)), lurker.test(new class_2338(3, 10, 0)),
                shardling.test(new class_2338(6, 30, 0)), shardling.test(new class_2338(9, 50, 0))));
        // The Glimmerwing passes on the leaves floor but fails on stone at the same height.
        assertEquals(List.of(true, false), List.of(spawns(s, ModEntities.GLIMMERWING, new class_2338(12, 70, 0), ModBlocks.GLIMMERWOOD_LEAVES),
                spawns(s, ModEntities.GLIMMERWING, new class_2338(15, 70, 0), class_2246.field_10340)));

        // The server applied the biome modifications at start: after the Hollows' own monsters come the added ones.
        class_1959 hollows = s.world.method_30349().method_30530(class_7924.field_41236).method_40290(ModBiomes.HOLLOWS).comp_349();
        // Keeps only the mod's entries in the monster group, in list order, as "path weight". The
        // Hollowed and Shardling appear twice: once from the biome and once added.
        assertEquals(List.of("hollowed 40", "shardling 25", "hollowed 8", "shardling 10", "lurker 40"), hollows.method_30966().getEntries(class_1311.field_6302)
                .stream().filter(e -> class_7923.field_41177.method_10221(e.field_9389).method_12836().equals(Taltaro.MOD_ID))
                .map(e -> class_7923.field_41177.method_10221(e.field_9389).method_12832() + " " + e.method_34979()).toList());
        // The context answers true for every tag, yet no hollowed or shardling entry is added for
        // this biome key.
        assertEquals(List.of("glimmerwing 6", "lurker 40"), added(class_1972.field_9462, tag -> true)); // mushroom fields: no hollowed or shardlings
    }

    /**
     * Sets the floor block one below pos and stone three above, leaving two blocks between them.
     * It then runs the type's spawn restriction with the world's random.
     */
    private static boolean spawns(Stand s, class_1299<?> type, class_2338 pos, class_2248 floor) {
        s.world.method_8652(pos.method_10074(), floor.method_9564(), 3);
        s.world.method_8652(pos.method_10086(3), class_2246.field_10340.method_9564(), 3);
        return class_1317.method_20638(type, s.world, class_3730.field_16459, pos, s.world.field_9229);
    }

    /**
     * Applies the registered spawn modifications to a context that has only a key and a tag
     * answer. getBiome returns null. Each added entry comes back as "path weight" in the order
     * applySpawns returns them.
     */
    private static List<String> added(class_5321<class_1959> key, Predicate<class_6862<class_1959>> tags) {
        return BiomeModifications.applySpawns(new BiomeSelectionContext() {
            public class_5321<class_1959> getBiomeKey() { return key; }
            public class_1959 getBiome() { return null; }
            public boolean hasTag(class_6862<class_1959> tag) { return tags.test(tag); }
        }).stream().map(a -> class_7923.field_41177.method_10221(a.type()).method_12832() + " " + a.weight()).toList();
    }
}
