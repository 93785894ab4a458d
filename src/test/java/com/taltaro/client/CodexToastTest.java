package com.taltaro.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.client.codex.CodexToast;
import com.taltaro.codex.CodexCategory;
import com.taltaro.codex.CodexEntry;
import com.taltaro.codex.CodexManager;
import com.taltaro.sound.ModSounds;

import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_368;

import org.junit.jupiter.api.Test;

/** Unlocks synced to the client raise Codex toasts: one per entry, one summary past three, one per constellation. */
class CodexToastTest {
    private final ClientHarness c = new ClientHarness();

    @Test
    void unlocksShowToasts() {
        List<class_368> toasts = c.client.method_1566().added;
        List<CodexEntry> creatures = CodexCategory.CREATURES.entries();
        c.tick(1);
        assertTrue(toasts.isEmpty(), "the first sync is the baseline");

        CodexManager.unlock(c.player, creatures.get(0).id());
        c.tick(1);
        assertEquals(1, toasts.size());
        assertTrue(toasts.get(0) instanceof CodexToast);
        assertEquals(ModSounds.CODEX_DISCOVER, ((class_1109) c.client.method_1483().played.get(0)).sound);
        List<String> drawn = ClientHarness.texts(c.frame());
        assertTrue(drawn.contains("codex.taltaro.toast.entry") && drawn.contains(creatures.get(0).title().getString()), drawn.toString());

        for (int i = 1; i < 5; i++) CodexManager.unlock(c.player, creatures.get(i).id());
        c.tick(1);
        assertEquals(2, toasts.size());
        // The last creature completes the constellation: its entry toast and a constellation toast (the reward's
        // Starshard may unlock a material in the same sync).
        CodexManager.unlock(c.player, creatures.get(5).id());
        c.tick(1);
        drawn = ClientHarness.texts(c.frame());
        assertTrue(toasts.size() >= 4 && drawn.containsAll(List.of("codex.taltaro.toast.entries", "codex.taltaro.toast.constellation",
                creatures.get(5).title().getString(), CodexCategory.CREATURES.constellation().getString())), drawn.toString());
    }
}
