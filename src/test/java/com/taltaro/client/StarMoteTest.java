/*
 * Equips the Eclipse breastplate on the local player and counts the star-mote particles the client
 * spawns, first in the default view and then after the perspective is switched. Each mote's
 * timing, size, drag, brightness, fade and colour values are checked against fixed ranges.
 */
package com.taltaro.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.client.particle.StarMoteParticle;
import com.taltaro.item.ModItems;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_5498;
import net.minecraft.class_703;

import org.junit.jupiter.api.Test;

/** A player in the Eclipse breastplate sheds two star motes a tick (not the local player in first person). */
class StarMoteTest {
    private final ClientHarness c = new ClientHarness();

    @Test
    void eclipseCapeShedsStarMotes() {
        c.me.method_5673(class_1304.field_6174, new class_1799(ModItems.ECLIPSE_BREASTPLATE));
        // One tick in the starting perspective must spawn nothing, because the wearer's own cape
        // is not shown there.
        c.tick(1);
        assertEquals(0, c.client.field_1713.particles.size(), "own cape hidden in first person");
        c.client.field_1690.perspective = class_5498.field_26665;
        // Twenty ticks at two motes a tick gives exactly 40 particles.
        c.tick(20);
        List<class_703> motes = c.client.field_1713.particles;
        assertEquals(40, motes.size());
        int gold = 0;
        for (class_703 p : motes) {
            StarMoteParticle mote = (StarMoteParticle) p;
            assertTrue(mote.field_3847 >= 30 && mote.field_3847 <= 54);
            assertTrue(mote.field_17867 >= 0.06f && mote.field_17867 <= 0.11f);
            assertEquals(0.95f, mote.field_28786);
            assertEquals(0xF000F0, mote.brightness(0));
            // field_3841 must equal 1 - field_3866 / field_3847; with field_3866 at 15 and
            // field_3847 at 30 it would read 0.5.
            assertEquals(1f - (float) mote.field_3866 / mote.field_3847, mote.field_3841, 1e-6);
            // The 0.88f comparison is exact, so any mote that is not exactly 0.88f must be exactly
            // 0.95f or the test fails.
            if (mote.field_3842 == 0.88f) gold++;
            else assertEquals(0.95f, mote.field_3842);
        }
        // Roughly 30 % of 40 is 12; the test only requires at least one gold mote and fewer than
        // 20.
        assertTrue(gold > 0 && gold < 20, "about 30 % gold: " + gold);
    }
}
