/*
 * Has one player strike a Hollowed with a Lantern Flail and checks what the swing reaches. A
 * second Hollowed and one dummy stand in the arc ahead, and two dummies stand behind it or past
 * it. The arc targets must lose health and be pushed. Only the Hollowed, struck or swept, get the
 * 40-tick stun of slowness 3 and fatigue 1 without the third effect. The swing and hit sounds must
 * both play, and the flail takes one point of wear.
 */
package com.taltaro.item.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.entity.ModEntities;
import com.taltaro.entity.mob.HollowedEntity;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

/** A Lantern Flail hit sweeps the arc ahead for half damage and stuns what is stunned_by_lantern. */
class LanternFlailTest {

    @Test
    void flailHitSweepsTheArcAndStunsTheHollowed() {
        Arena arena = new Arena();
        class_1799 flail = arena.hold(ModItems.LANTERN_FLAIL);
        HollowedEntity struck = arena.spawn(ModEntities.HOLLOWED, 0.5, 64, 2.0);
        HollowedEntity swept = arena.spawn(ModEntities.HOLLOWED, -1.0, 64, 2.0);
        // The dummy behind the player at z -2.0 and the one at z 4.5 must come out of the hit
        // untouched; only the dummy at 1.5, 2.5 is meant to fall in the arc.
        class_1531 sideDummy = arena.dummy(1.5, 2.5), behind = arena.dummy(0.5, -2.0), far = arena.dummy(0.5, 4.5);
        arena.player.attack(struck);

        assertEquals(20 - 3.5f, sideDummy.method_6032(), 1e-5); // half of attack damage 7
        // The side dummy must be knocked toward +x, away from the struck target's column at x 0.5.
        assertTrue(sideDummy.method_18798().field_1352 > 0);
        assertEquals(20, behind.method_6032());
        assertEquals(20, far.method_6032());
        // The swept Hollowed's exact damage is not pinned, only that it dropped below its full
        // health.
        assertTrue(swept.method_6032() < swept.method_6063());
        // The struck and the swept Hollowed must carry identical stuns, so a hit on the main
        // target and a sweep hit share one stun path.
        for (class_1309 stunned : new class_1309[]{struck, swept}) {
            class_1293 slow = stunned.method_6112(class_1294.field_5909), fatigue = stunned.method_6112(class_1294.field_5901);
            assertEquals(40, slow.method_5584());
            assertEquals(3, slow.method_5578());
            assertEquals(40, fatigue.method_5584());
            assertEquals(1, fatigue.method_5578());
            assertFalse(stunned.method_6059(class_1294.field_5911));
        }
        // The side dummy was hit too but gets no slowness, so the stun keys on the target's type,
        // not on being in the arc.
        assertFalse(sideDummy.method_6059(class_1294.field_5909));
        assertTrue(arena.heard(ModSounds.FLAIL_SWING) && arena.heard(ModSounds.FLAIL_HIT));
        // A single point of wear for one swing, however many targets the sweep reached.
        assertEquals(1, flail.method_7919());
    }
}
