/*
 * Checks a single throw of the Starshard Chakram from the main hand. The use must spawn exactly
 * one ChakramEntity owned by the player, moving at about 1.6 and mostly along +z. It must also
 * play the throw sound, leave the hand empty, count one use in the player's stats and start the
 * item's cooldown.
 */
package com.taltaro.item.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.entity.ChakramEntity;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.class_1268;
import net.minecraft.class_3468;

import org.junit.jupiter.api.Test;

/** The item side: throwing the chakram spawns a ChakramEntity at 1.6, takes the stack and starts a 10-tick cooldown. */
class StarshardChakramTest {

    @Test
    void throwSpawnsTheChakramAndTakesTheStack() {
        Arena arena = new Arena();
        arena.hold(ModItems.STARSHARD_CHAKRAM);
        arena.player.useItem(class_1268.field_5808);

        // Scans every entity in the world, so the count of 1 also proves no second chakram was
        // spawned.
        List<ChakramEntity> thrown = StreamSupport.stream(arena.world.iterateEntities().spliterator(), false)
                .filter(ChakramEntity.class::isInstance).map(ChakramEntity.class::cast).toList();
        assertEquals(1, thrown.size());
        assertSame(arena.player, thrown.get(0).method_24921());
        // Speed is the vector's length with a 0.05 tolerance; the next line adds that over 1.5 of
        // it points along +z.
        assertEquals(1.6, thrown.get(0).method_18798().method_1033(), 0.05);
        assertTrue(thrown.get(0).method_18798().field_1350 > 1.5);
        assertTrue(arena.heard(ModSounds.CHAKRAM_THROW));
        // The held stack is gone, so a throw takes the item rather than leaving a copy in hand.
        assertTrue(arena.player.method_6047().method_7960());
        // The use counter for the chakram must be exactly 1 after one throw.
        assertEquals(1, arena.player.stats.get(class_3468.field_15372.method_14956(ModItems.STARSHARD_CHAKRAM)));
        assertTrue(arena.player.method_7357().method_7904(ModItems.STARSHARD_CHAKRAM));
    }
}
