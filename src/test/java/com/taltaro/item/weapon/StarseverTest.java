/*
 * Walks one Starsever through three releases. A 2-tick hold must spawn nothing and add no wear. A
 * 10-tick hold must throw a single non-eclipse arc that hits for 8 and adds one wear. After the
 * 14-tick cooldown, a hold long enough to play the charged sound gives two eclipse arcs, a forward
 * lunge, a 12-damage hit and a cooldown still running 49 ticks later.
 */
package com.taltaro.item.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.entity.ArcSlashEntity;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.class_1268;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

/** Starsever released early throws one 8-damage slash; held 20 ticks it makes the Eclipse Cut. */
class StarseverTest {

    /**
     * Collects every ArcSlashEntity in the world at the moment of the call, so each assertion
     * counts the arcs alive right then.
     */
    private static List<ArcSlashEntity> arcs(Arena arena) {
        return StreamSupport.stream(arena.world.iterateEntities().spliterator(), false)
                .filter(ArcSlashEntity.class::isInstance).map(ArcSlashEntity.class::cast).toList();
    }

    @Test
    void starseverSlashesAndCutsTheEclipse() {
        Arena arena = new Arena();
        class_1799 blade = arena.hold(ModItems.STARSEVER);
        arena.player.useItem(class_1268.field_5808);
        arena.tick(2);
        arena.player.releaseUseItem(); // under 3 ticks: nothing
        assertTrue(arcs(arena).isEmpty());
        assertEquals(0, blade.method_7919());

        arena.player.useItem(class_1268.field_5808);
        arena.tick(10);
        arena.player.releaseUseItem();
        // Exactly one arc is alive, so the 2-tick release did not leave an arc behind.
        assertEquals(1, arcs(arena).size());
        assertFalse(arcs(arena).get(0).isEclipse());
        assertTrue(arena.heard(ModSounds.KATANA_SLASH));
        assertEquals(1, blade.method_7919());
        // The dummy goes 4 blocks ahead only after the throw, and the 4 ticks that follow let the
        // arc travel to it.
        class_1531 first = arena.dummy(0.5, 4.5);
        arena.tick(4);
        assertEquals(20 - 8f, first.method_6032(), 1e-5);
        first.method_31472();
        // The 4 ticks above plus these 10 make the 14 cooldown ticks, so the next use starts
        // exactly as it ends.
        arena.tick(10); // the 14-tick cooldown ends

        arena.player.useItem(class_1268.field_5808);
        arena.tick(20);
        assertFalse(arena.heard(ModSounds.KATANA_CHARGED)); // the usage tick sees 19 used ticks, then 20
        arena.tick(1);
        assertTrue(arena.heard(ModSounds.KATANA_CHARGED));
        // The second dummy is placed before release and stands where the first stood, so the cut's
        // 12 damage is measured at the same spot.
        class_1531 second = arena.dummy(0.5, 4.5);
        arena.player.releaseUseItem();
        // Only eclipse arcs are counted, because an arc from the earlier throw could still be
        // alive.
        assertEquals(2, arcs(arena).stream().filter(ArcSlashEntity::isEclipse).count());
        assertTrue(arena.heard(ModSounds.KATANA_ECLIPSE));
        class_243 lunge = arena.player.method_18798();
        // The lunge is checked only along z (1.1) and upward (0.12), with no sideways check.
        assertEquals(1.1, lunge.field_1350, 1e-6);
        assertEquals(0.12, lunge.field_1351, 1e-6);
        assertEquals(2, blade.method_7919());
        arena.tick(4);
        assertEquals(20 - 12f, second.method_6032(), 1e-5);
        // 4 + 45 = 49 ticks after the cut, one short of its 50-tick cooldown, so the item must
        // still be cooling down.
        arena.tick(45);
        assertTrue(arena.player.method_7357().method_7904(ModItems.STARSEVER)); // 50 ticks for the cut
    }
}
