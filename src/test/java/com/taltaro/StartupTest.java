/*
 * Boots the game through the Fabric launcher once for the class. It then checks that sample
 * blocks, items, sounds and other content resolve to the same objects under Taltaro ids, that the
 * counts of mod-namespaced entries match fixed totals, and that the watcher sherd maps to its pot
 * pattern.
 */
package com.taltaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.taltaro.advancement.ModCriteria;
import com.taltaro.block.ModBlocks;
import com.taltaro.block.entity.ModBlockEntities;
import com.taltaro.entity.ModEntities;
import com.taltaro.item.ModComponents;
import com.taltaro.item.ModItemGroups;
import com.taltaro.item.ModItems;
import com.taltaro.item.ModPotPatterns;
import com.taltaro.particle.ModParticles;
import com.taltaro.sound.ModSounds;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_8173;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod starts as the launcher starts it and registers its content. */
class StartupTest {

    @BeforeAll
    static void start() {
        // Every registry lookup in the tests depends on this startup having run first.
        Launcher.startServer();
    }

    private static long taltaroIds(class_2378<?> registry) {
        // Counts a registry's entries whose id namespace equals the mod id. The raw cast lets the
        // id lookup accept an element from the wildcard-typed registry.
        return registry.method_10220().filter(e -> Taltaro.MOD_ID.equals(((class_2378) registry).method_10221(e).method_12836())).count();
    }

    @Test
    void registersContentUnderTaltaroIds() {
        // assertSame checks identity, so the registered entry must be this very field object, not
        // an equal one.
        assertSame(ModBlocks.LENS, class_7923.field_41175.method_10223(Taltaro.id("lens")));
        assertSame(ModItems.TELESCOPE, class_7923.field_41178.method_10223(Taltaro.id("telescope")));
        assertSame(ModBlockEntities.HEART_OF_A_STAR, class_7923.field_41181.method_10223(Taltaro.id("heart_of_a_star")));
        assertSame(ModEntities.THE_ECLIPSED, class_7923.field_41177.method_10223(Taltaro.id("the_eclipsed")));
        assertSame(ModSounds.LENS_ON, class_7923.field_41172.method_10223(Taltaro.id("block.lens.on")));
        assertSame(ModComponents.SUNLIGHT, class_7923.field_49658.method_10223(Taltaro.id("sunlight")));
        assertSame(ModParticles.STAR_MOTE, class_7923.field_41180.method_10223(Taltaro.id("star_mote")));
        assertSame(ModCriteria.EVENT, class_7923.field_47496.method_10223(Taltaro.id("event")));
        // The item group is compared by registry key: the id that the registry reports for the
        // looked-up entry must equal the key's value.
        assertEquals(ModItemGroups.TALTARO_KEY.method_29177(), class_7923.field_44687.method_10221(
                class_7923.field_44687.method_10223(Taltaro.id("taltaro"))));
        // These are exact totals, so adding or removing a block, sound or block entity type means
        // updating these numbers.
        assertEquals(59, taltaroIds(class_7923.field_41175));
        assertEquals(164, taltaroIds(class_7923.field_41172));
        assertEquals(3, taltaroIds(class_7923.field_41181));
    }

    @Test
    void loreSherdMapsToItsPotPatternThroughTheMixin() {
        assertEquals(ModPotPatterns.forSherd(ModItems.WATCHER_POTTERY_SHERD), class_8173.method_49206(ModItems.WATCHER_POTTERY_SHERD));
        assertEquals(Taltaro.id("watcher_pottery_pattern"), class_8173.method_49206(ModItems.WATCHER_POTTERY_SHERD).method_29177());
    }
}
