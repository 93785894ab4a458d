package com.taltaro.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.entity.mob.EclipsedEntity;
import com.taltaro.item.ModItems;
import com.taltaro.item.weapon.Arena;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2985;
import net.minecraft.class_8779;

import org.junit.jupiter.api.Test;

/** Any other item on the Eclipse Altar shows the hint; a Star Key wakes The Eclipsed above it and is used up; one at a time. */
class EclipseAltarTest {

    @Test
    void aStarKeyWakesTheEclipsedAnythingElseShowsTheHint() {
        Arena arena = new Arena();
        class_2338 altar = Hands.put(arena, ModBlocks.ECLIPSE_ALTAR, 0, 64, 3);
        class_1799 shard = arena.hold(ModItems.STARSHARD);
        assertTrue(Hands.useOn(arena, altar, class_2350.field_11036).method_23665());
        assertEquals("block.taltaro.eclipse_altar.hint", arena.lastOverlay());
        assertEquals(1, shard.method_7947());
        assertTrue(Hands.all(arena.world, EclipsedEntity.class).isEmpty());

        class_1799 key = arena.hold(ModItems.STAR_KEY);
        Hands.useOn(arena, altar, class_2350.field_11036);
        EclipsedEntity eclipsed = Hands.all(arena.world, EclipsedEntity.class).get(0);
        assertEquals(65.5, eclipsed.method_23318(), 1e-9);
        assertEquals(180, eclipsed.method_36454(), 1e-4); // facing Steve
        assertTrue(key.method_7960());
        assertTrue(arena.heard(ModSounds.ALTAR_ACTIVATE));
        class_8779 awaken = Hands.waitingFor("eclipse_awaken").get(0);
        assertTrue(class_2985.of(arena.player).isDone(awaken));

        // While it lives, a second key only tells that it is awake, and is kept.
        class_1799 second = arena.hold(ModItems.STAR_KEY);
        Hands.useOn(arena, altar, class_2350.field_11036);
        assertEquals("block.taltaro.eclipse_altar.awake", arena.lastOverlay());
        assertEquals(1, second.method_7947());
        assertEquals(1, Hands.all(arena.world, EclipsedEntity.class).size());
        assertFalse(arena.player.breakBlock(altar));
    }
}
