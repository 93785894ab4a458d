/*
 * Drives a Glaive through two charges in one arena. A 7-tick charge must leave no dash sound and
 * no wear. A 20-tick charge, on release, must hurt only the dummy in its path, launch the player
 * along +z, play the dash sound, wear the blade twice and start a cooldown that 40 more ticks
 * clear.
 */
package com.taltaro.item.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1268;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

/** A Glaive charged 20 ticks dashes and hurts what it passes; a short charge does nothing. */
class GlaiveTest {

    @Test
    void chargedGlaiveDashesAndHurtsWhatItPasses() {
        Arena arena = new Arena();
        class_1799 glaive = arena.hold(ModItems.GLAIVE);
        arena.player.useItem(class_1268.field_5808);
        arena.tick(7);
        arena.player.releaseUseItem(); // 7 ticks: under the minimum charge
        assertFalse(arena.heard(ModSounds.GLAIVE_DASH));
        assertEquals(0, glaive.method_7919());

        arena.player.useItem(class_1268.field_5808);
        assertTrue(arena.heard(ModSounds.GLAIVE_CHARGE));
        // Both dummies are spawned only after the 20 charge ticks, so they stand still for the
        // charge and are first touched by the release.
        arena.tick(20);
        class_1531 inPath = arena.dummy(0.5, 5.0), beside = arena.dummy(4.5, 3.0);
        arena.player.releaseUseItem();

        // attack damage 9 x (1 + 0.5 x power 1); reach 3 + 3 blocks along +z only
        assertEquals(20 - 13.5f, inPath.method_6032(), 1e-5);
        // 13.5 taken from 20 health leaves 6.5, and the struck dummy must also be pushed toward
        // +z, the dash direction.
        assertTrue(inPath.method_18798().field_1350 > 0);
        assertEquals(20, beside.method_6032());
        class_243 v = arena.player.method_18798();
        // The player's velocity is checked axis by axis: no sideways part, a 0.15 lift and 1.8
        // forward.
        assertEquals(0, v.field_1352, 1e-6);
        assertEquals(0.15, v.field_1351, 1e-6);
        assertEquals(1.8, v.field_1350, 1e-6);
        assertTrue(arena.heard(ModSounds.GLAIVE_DASH));
        // The wear is 2 with the earlier check at 0, so the dash alone added both points.
        assertEquals(2, glaive.method_7919());
        assertTrue(arena.player.method_7357().method_7904(ModItems.GLAIVE));
        // Forty ticks only bounds the cooldown from above; its exact length is not checked.
        arena.tick(40);
        assertFalse(arena.player.method_7357().method_7904(ModItems.GLAIVE));
    }
}
