/*
 * Drives the player's own item use on an Arena. The telescope test starts use, holds it, releases
 * it, then restarts and lets it time out, checking the scoping flag, sounds and the use stat. The
 * codex test swaps in a counting hook through ClientAccess and always restores a no-op hook
 * afterwards.
 */
package com.taltaro.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.item.custom.TelescopeItem;
import com.taltaro.item.weapon.Arena;
import com.taltaro.sound.ModSounds;
import com.taltaro.util.ClientAccess;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_3468;

import org.junit.jupiter.api.Test;

/** A telescope held to the eye counts as a spyglass until released; the Codex's use on the server opens nothing there. */
class TelescopeAndCodexTest {

    @Test
    void aTelescopeInUseCountsAsASpyglass() {
        Arena arena = new Arena();
        arena.hold(ModItems.TELESCOPE);
        assertFalse(arena.player.method_31550());
        arena.player.useItem(class_1268.field_5808);
        // Forty ticks into use, the player is using the item and counts as scoping, and the use
        // stat for the telescope reads 1.
        arena.tick(40);
        assertTrue(arena.player.method_6115() && arena.player.method_31550());
        assertTrue(arena.heard(ModSounds.TELESCOPE_USE));
        assertEquals(1, arena.player.stats.get(class_3468.field_15372.method_14956(ModItems.TELESCOPE)));
        arena.player.releaseUseItem();
        assertFalse(arena.player.method_31550());
        assertTrue(arena.heard(ModSounds.TELESCOPE_STOP));
        // Clearing the recorded sounds means the stop sound heard next can only come from the
        // timeout.
        arena.world.sounds.clear();
        arena.player.useItem(class_1268.field_5808);
        // After MAX_USE_TIME ticks, use ends on its own with the same stop sound as a release.
        arena.tick(TelescopeItem.MAX_USE_TIME);
        assertFalse(arena.player.method_6115());
        assertTrue(arena.heard(ModSounds.TELESCOPE_STOP));
    }

    @Test
    void theCodexOnTheServerAgreesWithoutOpeningIt() {
        Arena arena = new Arena();
        int[] opened = {0};
        // Installs a counter as the client hook; the finally block puts back a no-op, even when an
        // assertion fails.
        ClientAccess.installCodex(() -> opened[0]++);
        try {
            arena.hold(ModItems.SKYWRIGHT_CODEX);
            // Use on the server returns this success result without calling the hook, and the
            // single codex stays in hand.
            assertEquals(class_1269.field_21466, arena.player.useItem(class_1268.field_5808));
            assertEquals(0, opened[0]);
            assertEquals(1, arena.player.method_6047().method_7947());
        } finally {
            ClientAccess.installCodex(() -> { });
        }
    }
}
