// Stand-in for Fabric API's BiomeModifications (net.fabricmc.fabric.api.biome.v1.BiomeModifications), not available here.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_5483;

/** Records biome modifications; the server applies them to each of its biomes at start with {@link #applySpawns}. */
public final class BiomeModifications {
    /** One addSpawn call. */
    public record SpawnAddition(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type,
                                int weight, int minGroupSize, int maxGroupSize) {
    }

    private static final List<SpawnAddition> SPAWNS = new ArrayList<>();

    private BiomeModifications() {
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType,
                                int weight, int minGroupSize, int maxGroupSize) {
        SPAWNS.add(new SpawnAddition(selector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
    }

    /** Every addSpawn call so far, in order. */
    public static List<SpawnAddition> getSpawnAdditions() {
        return List.copyOf(SPAWNS);
    }

    /** Adds the spawn entries whose selector accepts the biome to its spawn settings; returns those that applied. */
    public static List<SpawnAddition> applySpawns(BiomeSelectionContext context) {
        List<SpawnAddition> applied = new ArrayList<>();
        for (SpawnAddition s : SPAWNS) {
            if (!s.selector().test(context)) continue;
            applied.add(s);
            if (context.getBiome() != null) {
                context.getBiome().method_30966().getEntries(s.group())
                        .add(new class_5483.class_1964(s.type(), s.weight(), s.minGroupSize(), s.maxGroupSize()));
            }
        }
        return applied;
    }
}
