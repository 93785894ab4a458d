/*
 * Swings Starsever at a Hollowed twice, once as a quick 10-tick release and once as a 20-tick
 * charged Eclipse Cut, and checks health after armour, hit sounds, the slash entity's cleanup and
 * the effects applied. The second check counts on the first slash's damage still being on the
 * target.
 */
package com.taltaro.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.entity.mob.HollowedEntity;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

/** Starsever's released slash cuts each creature once for 8 starlight; the Eclipse Cut's twin slashes add Darkness and Slowness II. */
class ArcSlashEntityTest {
    @Test
    void quickSlashThenEclipseCut() {
        Stand s = new Stand();
        HollowedEntity foe = s.spawn(ModEntities.HOLLOWED, 0.5, 64, 6);
        s.player.method_6122(class_1268.field_5808, new class_1799(ModItems.STARSEVER));
        s.player.useItem(class_1268.field_5808);
        // A 10-tick hold gives the quick slash, while the 20-tick hold below gives the Eclipse
        // Cut.
        s.tick(10);
        s.player.releaseUseItem();
        s.tick(20);
        // 8 x (1 - 0.016) = 7.872, so the foe drops from 24 to 16.128.
        assertEquals(24 - 8 * (1 - 0.4f / 25), foe.method_6032(), 1e-3); // armour 2 takes 0.4 of 25
        assertEquals(1, s.played(ModSounds.ARC_HIT));
        // After 20 ticks the slash entity must have despawned, and the quick slash applies no
        // Darkness.
        assertFalse(s.has(ArcSlashEntity.class));
        assertFalse(foe.method_6059(class_1294.field_38092));

        // The foe is moved back to its starting spot so that the second slash reaches it.
        foe.method_5808(0.5, 64, 6, 0, 0);
        s.player.useItem(class_1268.field_5808);
        s.tick(20);
        s.player.releaseUseItem();
        s.tick(5);
        // The damage adds up over both swings: 20 raw in total, 12 of it from the Eclipse Cut,
        // which leaves 24 - 19.68 = 4.32.
        assertEquals(24 - 20 * (1 - 0.4f / 25), foe.method_6032(), 1e-3);
        assertTrue(foe.method_6059(class_1294.field_38092));
        // A level of 1 on the second effect is Slowness II, because levels count from zero.
        assertEquals(1, foe.method_6112(class_1294.field_5909).method_5578());
        // Two swings leave the held Starsever's method_7919 at 2, one for each release.
        assertEquals(2, s.player.method_6047().method_7919());
    }
}
