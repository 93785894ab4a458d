/*
 * Launches a falling star at a fixed block and follows it on the client: first the streak geometry
 * in the beam buffer, then the telescope's action-bar readout of horizontal distance to the crash
 * site and the pillar left behind. Ticks move the simulation forward and frame draws the world, so
 * beam vertices are only present after a frame.
 */
package com.taltaro.client;

import static com.taltaro.client.ClientHarness.tex;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.item.ModItems;
import com.taltaro.meteor.MeteorManager;

import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** A falling star's MeteorPayload makes a streak; through the telescope the action bar reads the distance to the crash site. */
class MeteorClientTest {
    private final ClientHarness c = new ClientHarness();

    /**
     * Reads the vertices written to the beam texture's buffer during the last world draw; with no
     * beam drawn the buffer is missing and an empty list is returned instead of null.
     */
    private List<float[]> beams() {
        class_287 buffer = c.client.field_1773.lastWorldConsumers.buffers.get(class_1921.method_23026(class_2960.method_60654(tex("textures/entity/beam.png"))));
        return buffer == null ? List.of() : buffer.vertices;
    }

    private String actionBar() {
        return ((class_2588) c.client.field_1705.field_2018.method_10851()).method_11022();
    }

    @Test
    void streakThenCrashSiteReadout() {
        // The target block is at x 30, z 40; the readout below measures to its centre at 30.5 and
        // 40.5.
        class_2338 target = new class_2338(30, 64, 40);
        assertNotNull(MeteorManager.launchAt(c.server.method_30002(), target, c.player.method_19538()));
        c.tick(10);
        c.frame();
        // At least eight vertices after ten ticks show that a streak is being drawn while the star
        // falls.
        assertTrue(beams().size() >= 8, "streak");

        c.me.method_6122(class_1268.field_5808, new class_1799(ModItems.TELESCOPE));
        // Using the telescope before the star lands must show the translation key for no crash
        // site.
        c.client.field_1761.method_2919(c.me, class_1268.field_5808);
        c.tick(5);
        assertEquals("item.taltaro.telescope.none", actionBar());

        c.tick(110);
        c.frame();
        // The distance is horizontal only and is floored to a whole number; a player at x 0.5, z
        // 0.5 would have dx 30 and dz 40 and read 50.
        double dx = 30.5 - c.me.method_23317(), dz = 40.5 - c.me.method_23321();
        assertEquals(class_2561.method_43469("item.taltaro.telescope.crash", (int) Math.floor(Math.sqrt(dx * dx + dz * dz)))
                .method_27692(class_124.field_1065), c.client.field_1705.field_2018);
        // The streak is over; the gold pillar marks the site.
        assertEquals(8, beams().size());
        // Components 3, 4 and 5 of the first vertex must fall strictly, which is what the message
        // calls gold.
        float[] v = beams().get(0);
        assertTrue(v[3] > v[4] && v[4] > v[5], "gold");
    }
}
