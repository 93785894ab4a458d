// Stand-in for TerraBlender's Region (terrablender.api.Region), not available here.
package terrablender.api;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.class_1959;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6544;
import net.minecraft.class_7924;

/** A weighted region of the biome map whose biomes a mod chooses. */
public abstract class Region {
    /** Vanilla's overworld biomes, in the order the vanilla layout lists them (one layout cell each here). */
    private static final String[] VANILLA_OVERWORLD = {"ocean", "deep_ocean", "cold_ocean", "deep_cold_ocean",
            "frozen_ocean", "deep_frozen_ocean", "lukewarm_ocean", "deep_lukewarm_ocean", "warm_ocean", "mushroom_fields",
            "stony_shore", "beach", "snowy_beach", "river", "frozen_river", "plains", "sunflower_plains", "snowy_plains",
            "ice_spikes", "desert", "swamp", "mangrove_swamp", "forest", "flower_forest", "birch_forest",
            "old_growth_birch_forest", "dark_forest", "taiga", "snowy_taiga", "old_growth_pine_taiga",
            "old_growth_spruce_taiga", "savanna", "savanna_plateau", "windswept_savanna", "windswept_hills",
            "windswept_gravelly_hills", "windswept_forest", "jungle", "sparse_jungle", "bamboo_jungle", "badlands",
            "eroded_badlands", "wooded_badlands", "meadow", "cherry_grove", "grove", "snowy_slopes", "frozen_peaks",
            "jagged_peaks", "stony_peaks", "dripstone_caves", "lush_caves", "deep_dark"};

    private final class_2960 name;
    private final RegionType type;
    private final int weight;

    public Region(class_2960 name, RegionType type, int weight) {
        this.name = name;
        this.type = type;
        this.weight = weight;
    }

    public class_2960 getName() { return name; }
    public RegionType getType() { return type; }
    public int getWeight() { return weight; }

    /** Gives each climate cell of this region its biome. */
    public void addBiomes(class_2378<class_1959> registry, Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> mapper) {
    }

    protected void addBiome(Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> mapper,
                            class_6544.class_4762 parameters, class_5321<class_1959> biome) {
        mapper.accept(Pair.of(parameters, biome));
    }

    /** The vanilla overworld layout, with the builder's swaps applied. */
    protected void addModifiedVanillaOverworldBiomes(Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> mapper,
                                                     Consumer<ModifiedVanillaOverworldBuilder> onModify) {
        ModifiedVanillaOverworldBuilder builder = new ModifiedVanillaOverworldBuilder();
        onModify.accept(builder);
        for (String id : VANILLA_OVERWORLD) {
            class_5321<class_1959> vanilla = class_5321.method_29179(class_7924.field_41236, class_2960.method_60656(id));
            // This stub gives each biome one cell keyed by its name, while TerraBlender lays out
            // vanilla's climate parameter ranges, often several points per biome.
            addBiome(mapper, new class_6544.class_4762(id), builder.resolve(vanilla));
        }
    }
}
