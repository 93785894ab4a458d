/*
 * Checks the Taltaro region registered with TerraBlender. The region must have weight 3 and must
 * swap six vanilla biome cells for the mod's three biomes while keeping plains as it is. The test
 * then runs the mod's overworld surface rules at a single floor column to see which block the
 * rules pick for each biome, steepness and noise value.
 */
package com.taltaro.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.taltaro.Taltaro;
import com.taltaro.block.ModBlocks;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_5321;
import net.minecraft.class_6686;
import net.minecraft.class_6731;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

/** The terrablender entrypoint registers the taltaro:overworld region and its surface rules. */
class RegionTest {

    /** The block the rules give at the top of a floor column (depth 1) with the noise and steepness given. */
    private static class_2680 surface(class_5321<class_1959> biome, boolean steep, class_5321<?> noise, double value) {
        // Looks the mod's rules up by the "taltaro" key among all overworld surface rules.
        class_6686.class_6708 rules = SurfaceRuleManager.getSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD).get("taltaro");
        // The noise lookup returns the given value only for the noise key asked about and 0.5 for
        // every other key, so each case varies just one noise.
        return rules.apply(new class_6686.class_6694(biome, 0, 64, 0, 1, 10, 3, steep, (key, x, z) -> key == noise ? value : 0.5));
    }

    @Test
    void regionSwapsVanillaBiomesAndSurfacesFollowTheirRules() {
        var server = Launcher.startServer();
        // Finds the region by its id among all overworld regions and fails if it is absent.
        Region region = Regions.get(RegionType.OVERWORLD).stream().filter(r -> r.getName().equals(Taltaro.id("overworld"))).findFirst().orElseThrow();
        assertEquals(3, region.getWeight());
        Map<String, class_5321<class_1959>> cells = new HashMap<>();
        // Maps each cell name to the biome the region sets there, so a later entry for the same
        // cell replaces the earlier one.
        region.addBiomes(server.method_30611().method_30530(class_7924.field_41236), p -> cells.put(p.getFirst().cell(), p.getSecond()));
        assertEquals(ModBiomes.GLIMMERWOOD_FOREST, cells.get("forest"));
        assertEquals(ModBiomes.GLIMMERWOOD_FOREST, cells.get("dark_forest"));
        assertEquals(ModBiomes.SHATTERED_HIGHLANDS, cells.get("meadow"));
        assertEquals(ModBiomes.SHATTERED_HIGHLANDS, cells.get("windswept_hills"));
        assertEquals(ModBiomes.SHATTERED_HIGHLANDS, cells.get("stony_peaks"));
        assertEquals(ModBiomes.HOLLOWS, cells.get("dripstone_caves"));
        // Plains is the one cell checked to stay vanilla.
        assertEquals("minecraft:plains", cells.get("plains").method_29177().toString());

        // On steep ground the highlands give skywright stone whatever the noise says.
        assertEquals(ModBlocks.SKYWRIGHT_STONE, surface(ModBiomes.SHATTERED_HIGHLANDS, true, null, 0).method_26204());
        // On flat ground that block depends on the noise: 0.05 gives skywright stone, 0.2 gives no
        // block.
        assertEquals(ModBlocks.SKYWRIGHT_STONE, surface(ModBiomes.SHATTERED_HIGHLANDS, false, class_6731.field_35373, 0.05).method_26204());
        assertNull(surface(ModBiomes.SHATTERED_HIGHLANDS, false, class_6731.field_35373, 0.2));
        assertEquals(class_2246.field_27165, surface(ModBiomes.HOLLOWS, false, class_6731.field_35385, 0.5).method_26204());
        // The Hollows block appears at noise 0.5 and not at -0.5.
        assertNull(surface(ModBiomes.HOLLOWS, false, class_6731.field_35385, -0.5));
        // The glimmerwood forest gets no rule from the mod even when the ground is steep.
        assertNull(surface(ModBiomes.GLIMMERWOOD_FOREST, true, null, 0));
    }
}
