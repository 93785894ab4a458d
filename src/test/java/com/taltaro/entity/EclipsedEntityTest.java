/*
 * Drives one boss through a started server using Stand. Each test spawns or hatches the boss,
 * advances whole server ticks and reads the boss's state, phase, health and world effects between
 * tick batches. The first test's steps must run in this order: intro immunity, then the idle
 * cooldown, then damage loops that push health past each phase threshold, then the closed core and
 * the delayed death. Each tick count is matched to one of the boss's own timers, so changing a
 * timer means changing these counts.
 */
package com.taltaro.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.Taltaro;
import com.taltaro.codex.CodexEntries;
import com.taltaro.codex.CodexManager;
import com.taltaro.entity.mob.EclipsedEntity;
import com.taltaro.entity.mob.EclipsedEntity.State;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;
import com.taltaro.util.LightHelper;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2401;
import net.minecraft.class_243;
import net.minecraft.class_2985;
import net.minecraft.class_3532;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

/** Intro (also from its egg, facing its target), then phases 1 to 3 as health falls, a closed core in phase 3 until lit, and loot and XP at the end of the death. */
class EclipsedEntityTest {
    @Test
    void fightsThroughThreePhasesAndDropsAtTheEndOfItsDeath() {
        Stand s = new Stand();
        s.player.method_31549().field_7477 = true; // creative: not a target, so no attack interferes
        class_2338 lever = new class_2338(3, 64, 3);
        // The block at lever starts with its property set true, so the phase-3 check can show that
        // the boss itself switched it off.
        s.world.method_8652(lever, class_2246.field_10363.method_9564().method_11657(class_2401.field_11265, true), 3);
        EclipsedEntity boss = s.spawn(ModEntities.THE_ECLIPSED, 0.5, 64, 10.5);
        // The intro timing checked below counts from this call, made at the boss's own block
        // position.
        boss.awaken(boss.method_24515());
        class_1282 hit = s.world.method_48963().method_48802(s.player);
        assertFalse(boss.method_5643(hit, 50)); // no harm during the intro
        // The 160 ticks cover the intro. In the next 19 ticks the boss stays IDLE, and on the 20th
        // tick, with Steve out of creative, it leaves IDLE. This pins the cooldown at exactly 20
        // ticks.
        s.tick(160);
        assertEquals(State.IDLE, boss.getState());
        s.tick(19);
        assertEquals(State.IDLE, boss.getState()); // the intro's own 20-tick cooldown (M6)
        // Creative is lifted for one tick only, so the boss can pick Steve and leave IDLE. It is
        // then restored so that no attack touches him during the damage loops.
        s.player.method_31549().field_7477 = false;
        s.tick(1);
        assertNotEquals(State.IDLE, boss.getState());
        s.player.method_31549().field_7477 = true;

        // Hits of 50 spaced 11 ticks apart stop as soon as health is at or below 360. That is 60%
        // of the 600 default health, the point where SHATTER begins.
        while (boss.method_6032() > 360) { boss.method_5643(hit, 50); s.tick(11); }
        assertEquals(State.SHATTER, boss.getState());
        s.tick(60);
        assertEquals(2, boss.phase());
        // 180 is 30% of 600, the threshold at which ECLIPSE_FORM starts and phase 3 follows after
        // 60 ticks.
        while (boss.method_6032() > 180) { boss.method_5643(hit, 50); s.tick(11); }
        assertEquals(State.ECLIPSE_FORM, boss.getState());
        s.tick(60);
        assertEquals(3, boss.phase());
        assertFalse(s.world.method_8320(lever).method_11654(class_2401.field_11265)); // the arena darkens
        s.player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8810));
        assertFalse(LightHelper.holdsLight(s.player)); // a held torch gutters near it

        // While the core is closed, a hit returns false and health stays exactly the same.
        float closed = boss.method_6032();
        assertFalse(boss.method_5643(hit, 50));
        assertEquals(closed, boss.method_6032());
        // Each round calls illuminate before the hit, so every hit lands on an open core. The
        // exposed sound still plays only once across all rounds, and the loop ends as soon as the
        // boss is no longer alive.
        while (boss.method_5805()) { boss.illuminate(); boss.method_5643(hit, 50); s.tick(11); }
        assertEquals(1, s.played(ModSounds.ECLIPSED_EXPOSED));
        // The last round already ticked 11 after the killing hit, so 100 - 11 - 1 stops one tick
        // short of the 100-tick death. At that point the boss is not removed, no loot table is
        // recorded and no orbs exist.
        s.tick(100 - 11 - 1);
        assertFalse(boss.method_31481());
        assertEquals(null, boss.droppedLoot);
        assertEquals(0, s.experience());
        // The 100th death tick removes the boss, records its loot table id and drops 500
        // experience in orbs.
        s.tick(1);
        assertTrue(boss.method_31481());
        assertEquals(Taltaro.id("entities/the_eclipsed"), boss.droppedLoot.method_29177());
        assertEquals(500, s.experience()); // Steve's credit outlives the 100 death ticks (M14)
        // Looks for a loaded advancement whose path ends in /exposed that Steve has completed,
        // then checks that the codex entry is unlocked.
        assertTrue(class_2985.loaded().stream().anyMatch(a -> a.comp_1919().method_12832().endsWith("/exposed") && class_2985.of(s.player).isDone(a)));
        assertTrue(CodexManager.get(s.player).has(CodexEntries.ECLIPSE_LORE));
    }

    @Test
    void fromItsEggPlaysItsIntroAndTurnsToFaceItsTarget() {
        Stand s = new Stand();
        class_2338 ground = new class_2338(0, 63, 10);
        s.player.method_6122(class_1268.field_5808, new class_1799(ModItems.THE_ECLIPSED_SPAWN_EGG));
        // The egg is used on the top face of the block under (0, 64, 10), so the boss arrives
        // through item use rather than through spawn.
        s.player.useOnBlock(class_1268.field_5808, new class_3965(class_243.method_24953(ground), class_2350.field_11036, ground, false));
        // The hatched boss is found in a box grown by 4 blocks around that ground block.
        EclipsedEntity boss = s.world.method_8390(EclipsedEntity.class, new class_238(ground).method_1014(4), e -> true).get(0);
        assertEquals(State.INTRO, boss.getState());
        s.tick(60); // 6 degrees a tick: Steve, due north, is faced well within that
        assertEquals(State.INTRO, boss.getState());
        // Steve stands at z 0.5, on the boss's -z side. A wrapped yaw of plus or minus 180 points
        // that way, and the body and head yaws must equal it.
        assertEquals(180, Math.abs(class_3532.method_15393(boss.method_36454())), 1e-3);
        assertEquals(boss.method_36454(), boss.field_6283);
        assertEquals(boss.method_36454(), boss.field_6241);
        // coreWorld(1) has a smaller z than the boss, placing the core on Steve's side, which
        // shows that it follows the body's yaw.
        assertTrue(boss.coreWorld(1).field_1350 < boss.method_23321()); // the core turns with the body
    }

    @Test
    void leavesTheStarKeyWhenNoPlayerStaysFor600Ticks() {
        Stand s = new Stand();
        // At z 100.5 the boss is about 100 blocks from Steve, so no player counts as present.
        EclipsedEntity boss = s.spawn(ModEntities.THE_ECLIPSED, 0.5, 64, 100.5);
        boss.awaken(boss.method_24515());
        // This is 160 intro ticks plus the 600-tick wait. One more tick removes the boss with no
        // loot table but with exactly one star key item within 2 blocks.
        s.tick(160 + 600);
        assertFalse(boss.method_31481());
        s.tick(1);
        assertTrue(boss.method_31481());
        assertEquals(null, boss.droppedLoot);
        assertEquals(1, s.world.method_8390(class_1542.class, boss.method_5829().method_1014(2), i -> i.method_6983().method_7909() == ModItems.STAR_KEY).size());
    }
}
