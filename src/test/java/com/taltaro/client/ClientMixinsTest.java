/*
 * Runs three client checks: how the Eclipsed's boss bar texture is drawn, the music chosen while
 * an awake Eclipsed is near, and the zoom after the telescope is used. barDraws renders a fresh
 * frame on each call, so every assertion reads the bar as it stands after the latest change.
 */
package com.taltaro.client;

import static com.taltaro.client.ClientHarness.tex;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.taltaro.entity.ModEntities;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import java.util.Arrays;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** The Eclipsed's boss bar texture, its music while awake nearby, and the telescope's zoom. */
class ClientMixinsTest {
    private final ClientHarness c = new ClientHarness();

    private List<List<Object>> barDraws() {
        return c.frame().drawn.stream().filter(op -> op.kind().equals("texture")).map(op -> op.args())
                .filter(a -> a.get(0).toString().equals(tex("textures/gui/eclipsed_bar.png"))).toList();
    }

    @Test
    void eclipsedBarByColourAndProgress() {
        c.spawn(c.server.method_30002(), ModEntities.THE_ECLIPSED, 0, c.player.method_23318() + 3, 10);
        c.tick(10);
        class_1259 bar = c.client.field_1705.method_1740().field_2060.values().iterator().next();
        // 427 / 2 is integer division, so x = 213 − 91 = 122.
        int x = 427 / 2 - 91, y = 12;
        // Empty row 16, the fill (row 24 by default) as wide as the progress, then the frame.
        int filled = Math.round(bar.method_5412() * 182f);
        assertEquals(List.of(Arrays.asList(x, y, 182, 5, 0f, 16f), Arrays.asList(x, y, filled, 5, 0f, 24f), Arrays.asList(x - 7, y - 4, 196, 14, 0f, 0f)),
                barDraws().stream().map(a -> a.subList(1, 7)).toList());
        bar.method_5416(class_1259.class_1260.field_5783);
        bar.method_5408(0.5f);
        // A half-filled bar is 0.5 × 182 = 91 wide, and this colour's fill row is 32.
        assertEquals(Arrays.asList(x, y, 91, 5, 0f, 32f), barDraws().get(1).subList(1, 7));
        bar.method_5416(class_1259.class_1260.field_5784);
        bar.method_5408(0f);
        // At zero progress the fill draw is skipped, leaving only the empty row and the frame.
        assertEquals(2, barDraws().size());
        bar.method_5408(1f);
        assertEquals(Arrays.asList(x, y, 182, 5, 0f, 40f), barDraws().get(1).subList(1, 7));
    }

    @Test
    void eclipsedMusicWhileAwakeNearby() {
        assertNull(c.client.method_1544());
        c.spawn(c.world, ModEntities.THE_ECLIPSED, 0, c.me.method_23318(), 30);
        c.tick(1);
        assertEquals(ModSounds.MUSIC_ECLIPSED, c.client.method_1544().method_27279());
        c.me.method_5814(0, c.me.method_23318(), 100);
        // No tick runs after the move to z = 100, so the music must be decided from the current
        // distance when it is queried.
        assertNull(c.client.method_1544());
    }

    @Test
    void telescopeZoomsTo004() {
        assertEquals(1.0f, c.me.method_3118());
        c.me.method_6122(class_1268.field_5808, new class_1799(ModItems.TELESCOPE));
        c.client.field_1761.method_2919(c.me, class_1268.field_5808);
        assertEquals(0.04f, c.me.method_3118());
    }
}
