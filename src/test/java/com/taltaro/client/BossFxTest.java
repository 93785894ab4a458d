/*
 * Sends each BossFx effect type through the server, then after one tick and a frame checks the
 * single render layer used and its first vertex's colour, and after two more ticks checks that
 * nothing is drawn. The layer and colour arrays are indexed by the type byte, 0 to 4. A flash at
 * the eye is then read from the one GUI fill it draws, and a shake from the matrix that the hurt
 * tilt leaves in a new pose stack.
 */
package com.taltaro.client;

import static com.taltaro.client.ClientHarness.tex;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.network.BossFxPayload;

import java.util.List;
import java.util.Set;

import net.minecraft.class_243;
import net.minecraft.class_332;
import net.minecraft.class_4587;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

/** Each BossFxPayload sent by the server reaches BossFxClient and makes its effect. */
class BossFxTest {
    private final ClientHarness c = new ClientHarness();

    @Test
    void eachEffectTypeIsDrawn() {
        class_243 at = c.me.method_19538().method_1031(0, 0, 8);
        String beam = "eyes " + tex("textures/entity/beam.png"), orb = "eyes " + tex("textures/entity/orb.png");
        // MARK cyan rings, PILLAR cyan beam, RING gold rings, FLASH white glows, LINE red beam.
        String[] layer = {beam, beam, beam, orb, beam};
        String[] colour = {"cyan", "cyan", "gold", "white", "red"};
        for (byte type = 0; type < 5; type++) {
            // The last argument, 2, matches the two ticks after which the effect must be gone.
            BossFxPayload.send(c.server.method_30002(), type, at, at.method_1031(0, 12, 0), 4f, 2);
            c.tick(1);
            c.frame();
            assertEquals(Set.of(layer[type]), c.layers().keySet(), "type " + type);
            float[] v = c.client.field_1773.lastWorldConsumers.buffers.values().iterator().next().vertices.get(0);
            // The colour name comes from red, green and blue at indices 3 to 5: red below green
            // and green at most blue is cyan, and a vertex matching no rule gives "?", which
            // fails.
            assertEquals(colour[type], v[3] < v[4] && v[4] <= v[5] ? "cyan" : v[3] > v[4] && v[4] > v[5] ? "gold"
                    : v[3] == v[4] && v[4] == v[5] ? "white" : v[3] > v[4] && v[4] == v[5] ? "red" : "?", "type " + type);
            c.tick(2);
            c.frame();
            assertTrue(c.layers().isEmpty(), "expired");
        }

        // FLASH at the eye flashes the screen at most 0.7, fading 0.08 a tick.
        BossFxPayload.send(c.server.method_30002(), BossFxPayload.FLASH, c.me.method_33571(), 20f, 10);
        // 0.7 × 255 = 178.5 rounds to an alpha of 179; one tick later 0.62 × 255 = 158.1 gives
        // 158.
        assertEquals(179 << 24 | 0xF4F0FF, flash(c.frame()));
        c.tick(1);
        assertEquals(158 << 24 | 0xF4F0FF, flash(c.frame()));

        // SHAKE moves the camera through the game renderer's hurt tilt (GameRendererMixin).
        class_4587 still = new class_4587();
        c.client.field_1773.method_3198(still, 0f);
        assertEquals(new Matrix4f(), still.method_23760().method_23761());
        BossFxPayload.send(c.server.method_30002(), BossFxPayload.SHAKE, c.me.method_19538(), 2f, 20);
        class_4587 shaken = new class_4587();
        c.client.field_1773.method_3198(shaken, 0f);
        assertTrue(!new Matrix4f().equals(shaken.method_23760().method_23761()));
    }

    private static int flash(class_332 frame) {
        // The flash is the one fill whose third argument equals frame.method_51421(); exactly one
        // must exist, and its fifth argument is returned as the ARGB colour.
        List<class_332.Op> fills = frame.drawn.stream().filter(op -> op.kind().equals("fill") && op.args().get(2).equals(frame.method_51421())).toList();
        assertEquals(1, fills.size());
        return (int) fills.get(0).args().get(4);
    }
}
