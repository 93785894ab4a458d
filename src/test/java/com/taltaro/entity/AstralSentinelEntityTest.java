/*
 * Drives the Astral Sentinel through its fight: waking and charging for a nearby player, a Mirror
 * Shield reflecting its beam and staggering it, and a slam on a close player. A second test deals
 * heavy hits to trigger the overcharge below half health and then the death loot and experience.
 * The tests poll getState and played sound counts tick by tick, with a cap, to wait for each
 * phase.
 */
package com.taltaro.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.Taltaro;
import com.taltaro.entity.mob.AstralSentinelEntity;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

/** The Sentinel wakes for a player within 12; a Mirror Shield raised in time sends its beam back (24 starlight) and staggers it; it slams close players and overcharges below half health. */
class AstralSentinelEntityTest {
    @Test
    void mirrorShieldReflectsTheBeam() {
        Stand s = new Stand();
        AstralSentinelEntity sentinel = s.spawn(ModEntities.ASTRAL_SENTINEL, 0.5, 64, 10.5);
        s.player.method_6122(class_1268.field_5808, new class_1799(ModItems.MIRROR_SHIELD));
        int t = 0;
        while (sentinel.getState() != AstralSentinelEntity.State.CHARGING && t++ < 200) s.tick(1);
        assertEquals(1, s.played(ModSounds.SENTINEL_AWAKEN));
        s.tick(30); // 40-tick charge: raise the shield 10 ticks before it fires
        s.player.useItem(class_1268.field_5808);
        s.tick(10);
        assertEquals(AstralSentinelEntity.State.STAGGERED, sentinel.getState());
        // 24 x (1 - 4/25) = 20.16, so the Sentinel drops from 160 to 139.84; the player keeps all
        // 20 health because the beam went back.
        assertEquals(160 - 24 * (1 - 4f / 25), sentinel.method_6032(), 1e-3); // armour 12, toughness 4
        assertEquals(20, s.player.method_6032());
        assertEquals(1, s.played(ModSounds.MIRROR_SHIELD_REFLECT));
    }

    @Test
    void slamsCloseOverchargesBelowHalfAndDropsItsLoot() {
        Stand s = new Stand();
        // Spawned 3 blocks away, the Sentinel is close enough to slam instead of firing its beam.
        AstralSentinelEntity sentinel = s.spawn(ModEntities.ASTRAL_SENTINEL, 0.5, 64, 3);
        int t = 0;
        while (s.played(ModSounds.SENTINEL_SLAM) == 0 && t++ < 100) s.tick(1);
        // The slam takes 12 of the player's 20 health.
        assertEquals(20 - 12, s.player.method_6032());

        class_1282 hit = s.world.method_48963().method_48802(s.player);
        // A 100-point player hit brings it below half health; 11 ticks later it must be
        // overcharged.
        sentinel.method_5643(hit, 100);
        s.tick(11);
        assertTrue(sentinel.isOvercharged());
        sentinel.method_5643(hit, 100);
        s.tick(40);
        // After the second hit and 40 ticks it is removed, its dropped loot table is the
        // Sentinel's own, and it yields 60 experience.
        assertTrue(sentinel.method_31481());
        assertEquals(Taltaro.id("entities/astral_sentinel"), sentinel.droppedLoot.method_29177());
        assertEquals(60, s.experience());
    }
}
