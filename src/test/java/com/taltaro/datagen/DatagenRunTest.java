/*
 * Runs the launcher's data generator into a temporary folder and reads the written JSON back to
 * check file counts and sample values from each provider: recipes, loot tables, tags, language
 * keys, sounds, blockstates, advancements, damage types and worldgen entries. The helpers resolve
 * paths under that folder, count directory entries and flatten JSON string arrays for comparison.
 */
package com.taltaro.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltaro.Taltaro;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The launcher's --datagen run writes every kind of file with the providers' values. */
class DatagenRunTest {
    /**
     * A static TempDir is shared by the class and removed by JUnit after the tests finish.
     */
    @TempDir
    static Path out;

    private static JsonObject json(String path) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    /**
     * Counts direct entries in a folder only; subfolders count as one entry each, and the stream
     * is closed by try-with-resources.
     */
    private static long count(String dir) throws IOException {
        try (Stream<Path> files = Files.list(out.resolve(dir))) {
            return files.count();
        }
    }

    private static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        array.getAsJsonArray().forEach(e -> list.add(e.getAsString()));
        return list;
    }

    @Test
    void writesEveryKindOfFileFromTheProviders() throws IOException {
        // The launcher must be initialised before datagen runs; the false argument is passed as
        // the test requires.
        Launcher.init(false);
        Launcher.runDatagen(out);
        assertEquals(59, count("assets/taltaro/blockstates"));
        assertEquals(109, count("data/taltaro/recipe"));
        assertEquals(28, count("data/taltaro/advancement/taltaro"));
        assertEquals(53, count("data/taltaro/loot_table/blocks"));
        assertEquals(4, count("data/taltaro/enchantment"));

        JsonObject lens = json("data/taltaro/recipe/lens.json");
        // The lens recipe is shaped, with G mapped to glass in the middle row.
        assertEquals(List.of("PSP", "PGP", "PRP"), strings(lens.get("pattern")));
        assertEquals("minecraft:glass", lens.getAsJsonObject("key").getAsJsonObject("G").get("item").getAsString());
        assertEquals("taltaro:lens", lens.getAsJsonObject("result").get("id").getAsString());
        assertEquals(2, json("data/taltaro/recipe/mirror.json").getAsJsonObject("result").get("count").getAsInt());

        // Takes the first entry of the Sentinel's first loot pool; its first function must set a
        // count between 2 and 4.
        JsonObject ingots = json("data/taltaro/loot_table/entities/astral_sentinel.json").getAsJsonArray("pools").get(0)
                .getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject();
        assertEquals("taltaro:starsteel_ingot", ingots.get("name").getAsString());
        JsonObject count = ingots.getAsJsonArray("functions").get(0).getAsJsonObject().getAsJsonObject("count");
        assertEquals(2, count.get("min").getAsInt());
        assertEquals(4, count.get("max").getAsInt());

        // The light-source tag must list exactly 15 values, mixing vanilla and mod items.
        List<String> light = strings(json("data/taltaro/tags/item/light_sources.json").get("values"));
        assertEquals(15, light.size());
        assertTrue(light.containsAll(List.of("minecraft:torch", "taltaro:crystal_lantern", "taltaro:lantern_flail", "taltaro:heart_of_a_star")));
        assertEquals(List.of("#minecraft:is_overworld"), strings(json("data/taltaro/tags/worldgen/biome/spawns_hollowed.json").get("values")));

        // Every name the code reads from a registry, and every subtitle of the mod's sounds, has its text.
        JsonObject lang = json("assets/taltaro/lang/en_us.json");
        assertEquals("The Sunlance has no sunlight left", lang.get("item.taltaro.sunlance.empty").getAsString());
        List<String> keys = new ArrayList<>();
        // Collects every translation key the game reads from the registries for the mod's own
        // namespace: items, blocks and entity types, the last built as "entity.taltaro." plus the
        // id's path.
        for (class_1792 item : class_7923.field_41178) if (Taltaro.MOD_ID.equals(class_7923.field_41178.method_10221(item).method_12836())) keys.add(item.method_7876());
        for (class_2248 block : class_7923.field_41175) if (Taltaro.MOD_ID.equals(class_7923.field_41175.method_10221(block).method_12836())) keys.add(block.method_9539());
        class_7923.field_41177.method_10220().forEach(type -> {
            if (Taltaro.MOD_ID.equals(class_7923.field_41177.method_10221(type).method_12836())) keys.add("entity.taltaro." + class_7923.field_41177.method_10221(type).method_12832());
        });
        JsonObject sounds = json("assets/taltaro/sounds.json");
        // The sounds file holds 164 events, and only subtitles in the mod's own
        // "subtitles.taltaro." namespace are added to the key list.
        assertEquals(164, sounds.size());
        sounds.entrySet().forEach(e -> {
            JsonElement subtitle = e.getValue().getAsJsonObject().get("subtitle");
            if (subtitle != null && subtitle.getAsString().startsWith("subtitles.taltaro.")) keys.add(subtitle.getAsString());
        });
        // Comparing against an empty list makes a failure print exactly the keys the language file
        // lacks.
        assertEquals(List.of(), keys.stream().filter(k -> !lang.has(k)).toList());

        JsonObject variants = json("assets/taltaro/blockstates/lens.json").getAsJsonObject("variants");
        // The lens blockstate must have 12 variants; for example, east facing while unlit turns
        // the model 90 degrees about Y.
        assertEquals(12, variants.size());
        assertEquals("taltaro:block/lens_on", variants.getAsJsonObject("facing=north,lit=true").get("model").getAsString());
        assertEquals(90, variants.getAsJsonObject("facing=east,lit=false").get("y").getAsInt());

        JsonObject reflect = json("data/taltaro/advancement/taltaro/reflect.json").getAsJsonObject("criteria").getAsJsonObject("reflect");
        // The advancement uses the mod's custom event trigger, and the condition names the event
        // it waits for.
        assertEquals("taltaro:event", reflect.get("trigger").getAsString());
        assertEquals("reflect", reflect.getAsJsonObject("conditions").get("event").getAsString());

        JsonObject starlight = json("data/taltaro/damage_type/starlight.json");
        assertEquals("taltaro.starlight", starlight.get("message_id").getAsString());
        assertEquals(0.1, starlight.get("exhaustion").getAsDouble(), 1e-6);
        assertEquals("taltaro.meteor", json("data/taltaro/damage_type/meteor.json").get("message_id").getAsString());

        // Worldgen entries carry the "type" the game reads them by; the chest boat recipe names the chest.
        List<String> modifiers = new ArrayList<>();
        json("data/taltaro/worldgen/placed_feature/glimmerwood_trees.json").getAsJsonArray("placement")
                .forEach(m -> modifiers.add(m.getAsJsonObject().get("type").getAsString()));
        // Placement modifiers are checked in order, since the list comparison is order-sensitive.
        assertEquals(List.of("minecraft:count", "minecraft:in_square", "minecraft:heightmap", "minecraft:biome", "minecraft:block_predicate_filter"), modifiers);
        JsonObject tree = json("data/taltaro/worldgen/configured_feature/glimmerwood_tree.json").getAsJsonObject("config");
        assertEquals("minecraft:cherry_trunk_placer", tree.getAsJsonObject("trunk_placer").get("type").getAsString());
        assertEquals("minecraft:cherry_foliage_placer", tree.getAsJsonObject("foliage_placer").get("type").getAsString());
        assertEquals("taltaro:fallen_heart", json("data/taltaro/worldgen/structure/fallen_heart.json").get("type").getAsString());
        assertEquals("minecraft:concentric_rings", json("data/taltaro/worldgen/structure_set/fallen_heart.json").getAsJsonObject("placement").get("type").getAsString());
        // The first ingredient of the chest boat recipe must be the vanilla chest.
        assertEquals("minecraft:chest", json("data/taltaro/recipe/glimmerwood_chest_boat.json").getAsJsonArray("ingredients").get(0)
                .getAsJsonObject().get("item").getAsString());
    }
}
