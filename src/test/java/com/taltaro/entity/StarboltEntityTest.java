package com.taltaro.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.taltaro.entity.mob.EclipsedEntity;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1294;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** A void bolt homes in for 8 starlight, Wither II and Darkness; a fragment that runs out bursts for 14 - 2.5 x distance. */
class StarboltEntityTest {
    @Test
    void voidBoltHomesAndFragmentBursts() {
        Stand s = new Stand();
        EclipsedEntity boss = s.spawn(ModEntities.THE_ECLIPSED, 0.5, 64, 100); // beyond 48: no targets
        class_3222 alex = s.server.joinPlayer("Alex");
        alex.method_5808(30.5, 64, 0.5, 0, 0);
        // Aimed to pass a block and a half beside Steve: only homing brings it onto him.
        s.world.method_8649(new StarboltEntity(s.world, boss, StarboltEntity.Kind.VOID, new class_243(0.5, 65.5, 12),
                new class_243(0.05, 0, -0.35), s.player));
        s.world.method_8649(new StarboltEntity(s.world, boss, StarboltEntity.Kind.FRAGMENT, new class_243(32.5, 64, 0.5),
                class_243.field_1353, null));
        int t = 0;
        while (s.played(ModSounds.STARBOLT_HIT) == 0 && t++ < 60) s.tick(1);
        assertEquals(12, s.player.method_6032(), 1e-4);
        assertEquals(1, s.player.method_6112(class_1294.field_5920).method_5578());
        assertEquals(0, s.player.method_6112(class_1294.field_38092).method_5578());
        s.tick(62 - t);
        assertEquals(20 - (14 - 2 * 2.5f), alex.method_6032(), 1e-4);
        assertEquals(1, s.played(ModSounds.ECLIPSED_STRIKE));
        assertFalse(s.has(StarboltEntity.class));
    }
}
