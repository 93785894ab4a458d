package com.taltaro.client;

import static com.taltaro.client.ClientHarness.texts;
import static java.util.Collections.frequency;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.client.codex.CodexScreen;
import com.taltaro.codex.CodexCategory;
import com.taltaro.codex.CodexManager;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_1268;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

/** Using the Skywright Codex opens the Codex screen; it lists categories and unlocked entries, pages, selects and closes. */
class CodexScreenTest {
    private final ClientHarness c = new ClientHarness();

    private List<String> after(int ticks) {
        c.tick(ticks);
        return texts(c.frame());
    }

    private Object lastSound() {
        List<?> played = c.client.method_1483().played;
        return ((class_1109) played.get(played.size() - 1)).sound;
    }

    @Test
    void codexOpensListsPagesSelectsAndCloses() {
        List<String> creatures = CodexCategory.CREATURES.entries().stream().map(e -> e.title().getString()).toList();
        CodexManager.unlock(c.player, CodexCategory.CREATURES.entries().get(0).id());
        CodexManager.unlock(c.player, CodexCategory.CREATURES.entries().get(2).id());
        c.me.method_6122(class_1268.field_5808, new class_1799(ModItems.SKYWRIGHT_CODEX));
        c.client.field_1761.method_2919(c.me, class_1268.field_5808);
        CodexScreen screen = assertInstanceOf(CodexScreen.class, c.client.field_1755);
        assertEquals(ModSounds.CODEX_OPEN, lastSound());
        assertFalse(c.client.method_1493(), "no pause");

        // The star map's ledger: every category with its count.
        List<String> map = after(21);
        for (CodexCategory category : CodexCategory.values()) assertTrue(map.contains(category.title().getString()), category.key());
        assertTrue(map.contains("2/6"), map.toString());

        // Key 2 turns to the first category: its list shows the unlocked entries, the rest locked; row 0 is open.
        screen.method_25404('2', 0, 0);
        List<String> page = after(10);
        assertTrue(page.contains(CodexCategory.CREATURES.title().getString()));
        assertEquals(List.of(2, 1, 4), List.of(frequency(page, creatures.get(0)), frequency(page, creatures.get(2)), frequency(page, "codex.taltaro.locked")));

        // A click on row 2 selects it (the book sits at 45.5, 20; rows from 52, 15 apart).
        c.client.mouseX = 105;
        c.client.mouseY = 20 + 52 + 2 * 15 + 7;
        c.frame();
        assertTrue(screen.method_25402(c.client.mouseX, c.client.mouseY, 0));
        page = after(10);
        assertEquals(List.of(1, 2), List.of(frequency(page, creatures.get(0)), frequency(page, creatures.get(2))));

        // Down selects the locked row 3 (its hint shows); Page Down turns to the next category; Home to the map.
        screen.method_25404(264, 0, 0);
        page = after(10);
        assertEquals(5, frequency(page, "codex.taltaro.locked"));
        assertTrue(page.contains("codex.taltaro.hint"), page.toString());
        screen.method_25404(267, 0, 0);
        assertTrue(after(10).contains(CodexCategory.ARMORY.title().getString()));
        screen.method_25404(268, 0, 0);
        assertTrue(after(10).contains("codex.taltaro.progress"));

        screen.method_25404(256, 0, 0);
        assertNull(c.client.field_1755);
        assertEquals(ModSounds.CODEX_PAGE, lastSound());
    }
}
