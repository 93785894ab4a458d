/*
 * Reads template tooltips as translation-key strings and looks up trim and pot patterns in
 * registries. The trim check takes its pattern from a started server's registries, while the sherd
 * test only initialises the launcher and uses the built-in registries.
 */
package com.taltaro.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.Taltaro;
import com.taltaro.item.trim.ModTrimPatterns;

import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8056;
import net.minecraft.class_8173;

import org.junit.jupiter.api.Test;

/** The forging and trim templates read their own texts and the constellation pattern; each lore sherd maps to its pot pattern. */
class TemplatesAndSherdsTest {

    private static List<String> tooltip(class_1792 item) {
        // Builds the tooltip with no player and the basic tooltip type, then maps each line to its
        // string.
        return new class_1799(item).method_7950(class_1792.class_9635.field_51353, null, class_1836.field_41070).stream().map(class_2561::getString).toList();
    }

    @Test
    void templatesShowTheirTextsAndTheConstellationTrimPointsAtItsTemplate() {
        // TEMPLATES must list exactly these six weapons, in this order.
        assertEquals(List.of("glaive", "sunlance", "chakram", "lantern_flail", "mirror_shield", "astral_regalia"),
                ModItems.TEMPLATES.stream().map(ModItems.Template::weapon).toList());
        for (ModItems.Template template : ModItems.TEMPLATES) {
            String prefix = "item.taltaro.smithing_template." + template.weapon() + ".";
            // Each forging template shows seven lines: its name, its title, a blank line, the
            // vanilla applies-to heading, its own indented applies-to line, the vanilla
            // ingredients heading and its own indented ingredients line. For glaive, the title key
            // is item.taltaro.smithing_template.glaive.title.
            assertEquals(List.of("item.taltaro." + template.weapon() + "_forging_template", prefix + "title", "",
                    "item.minecraft.smithing_template.applies_to", " " + prefix + "applies_to",
                    "item.minecraft.smithing_template.ingredients", " " + prefix + "ingredients"), tooltip(template.item()));
        }
        // The pattern is taken by the CONSTELLATION key from a started server's registries.
        class_8056 constellation = Launcher.startServer().method_30611().method_30530(class_7924.field_42082).method_29107(ModTrimPatterns.CONSTELLATION);
        // The pattern must point at the trim template item, and its id value must be
        // taltaro:constellation.
        assertSame(ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE, constellation.comp_1215().comp_349());
        assertEquals(Taltaro.id("constellation"), constellation.comp_1214());
        // The second tooltip line of the trim template is the pattern's name key.
        assertEquals("trim_pattern.taltaro.constellation", tooltip(ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE).get(1));
    }

    @Test
    void eachLoreSherdMapsToItsRegisteredPotPattern() {
        // Only the launcher is initialised here; the lookups below use built-in registries rather
        // than a running server.
        Launcher.init(false);
        // For example, harvest gives the item taltaro:harvest_pottery_sherd, which must map to the
        // key taltaro:harvest_pottery_pattern.
        for (String name : List.of("harvest", "falling_star", "hollowed")) {
            class_1792 sherd = class_7923.field_41178.method_10223(Taltaro.id(name + "_pottery_sherd"));
            var key = class_8173.method_49206(sherd);
            assertEquals(Taltaro.id(name + "_pottery_pattern"), key.method_29177());
            // The registered pattern's own id must equal the id of its key.
            assertEquals(Taltaro.id(name + "_pottery_pattern"), class_7923.field_42940.method_29107(key).comp_2810());
        }
        // A non-sherd item maps to no pattern, while every item in SHERDS maps to one.
        assertNull(class_8173.method_49206(ModItems.STARSHARD));
        assertTrue(ModItems.SHERDS.stream().allMatch(s -> class_8173.method_49206(s) != null));
    }
}
