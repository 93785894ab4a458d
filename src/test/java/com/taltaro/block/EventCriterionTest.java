/*
 * Fires each event key through ModCriteria.event and checks that every advancement waiting for
 * that key goes from no granted criteria to one. It then tests the distance bound of eventNear
 * with a second player, Alex, placed 60 blocks east.
 */
package com.taltaro.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.advancement.ModCriteria;
import com.taltaro.item.weapon.Arena;

import java.util.List;

import net.minecraft.class_2985;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

import org.junit.jupiter.api.Test;

/** Each of the ten event keys grants the {@code taltaro:event} criterion waiting for it, and only to the players it reaches. */
class EventCriterionTest {

    @Test
    void eachEventKeyGrantsItsOwnCriterion() {
        Arena arena = new Arena();
        class_3222 alex = arena.server.joinPlayer("Alex");
        alex.method_5814(60.5, 64, 0.5);
        List<String> keys = List.of(ModCriteria.METEOR_WITNESS, ModCriteria.BEAM_RECEIVER, ModCriteria.SEAL_OPENED, ModCriteria.REFLECT,
                ModCriteria.LURKER_UNMADE, ModCriteria.ECLIPSE_AWAKEN, ModCriteria.ECLIPSE_EXPOSED, ModCriteria.ECLIPSE_CUT,
                ModCriteria.CODEX_CONSTELLATION, ModCriteria.CODEX_COMPLETE);
        for (String key : keys) {
            // A key with no waiting advancement would leave both inner loops empty and prove
            // nothing, so the list must be non-empty.
            List<class_8779> waiting = Hands.waitingFor(key);
            assertFalse(waiting.isEmpty(), key);
            for (class_8779 a : waiting) assertTrue(class_2985.of(arena.player).granted(a).isEmpty(), key);
            ModCriteria.event(arena.player, key);
            for (class_8779 a : waiting) assertEquals(1, class_2985.of(arena.player).granted(a).size(), key);
        }
        // eventNear reaches the players strictly inside the radius: Steve at 0, not Alex at 60.
        class_8779 reflect = Hands.waitingFor(ModCriteria.REFLECT).get(0);
        // With a radius of exactly 60, Alex at distance 60 is left out. The next call, with 60.01,
        // reaches him.
        ModCriteria.eventNear(arena.world, arena.player.method_19538(), 60, ModCriteria.REFLECT);
        assertTrue(class_2985.of(alex).granted(reflect).isEmpty());
        ModCriteria.eventNear(arena.world, arena.player.method_19538(), 60.01, ModCriteria.REFLECT);
        assertTrue(class_2985.of(alex).isDone(reflect));
    }
}
