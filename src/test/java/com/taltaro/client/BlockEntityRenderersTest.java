/*
 * Builds a lit lens and a Heart of a Star four blocks from it along x, renders one frame after a
 * tick, and reads the vertices that the beam texture's layer received and the layers the Heart
 * used. The beam's 16 vertices split into halves of eight, the glow first and the core from index
 * 8. Each vertex holds its position at indices 0 to 2 and its colour at indices 3 to 5.
 */
package com.taltaro.client;

import static com.taltaro.client.ClientHarness.tex;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.block.ModBlocks;
import com.taltaro.block.custom.LensBlock;

import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.cache.GeckoLibCache;

/** The lens draws its traced beam as a cyan glow and a white core; the Heart draws its GeckoLib model. */
class BlockEntityRenderersTest {
    private final ClientHarness c = new ClientHarness();

    @Test
    void lensBeamAndHeartModel() {
        class_2338 lens = c.me.method_24515().method_10069(2, 0, 4);
        c.world.method_8652(lens, ModBlocks.LENS.method_9564().method_11657(LensBlock.FACING, class_2350.field_11034).method_11657(LensBlock.LIT, true), 3);
        c.world.method_8652(lens.method_10069(-4, 0, 0), ModBlocks.HEART_OF_A_STAR.method_9564(), 3);
        c.tick(1);
        c.frame();
        List<float[]> beam = c.client.field_1773.lastWorldConsumers.buffers.get(class_1921.method_23026(class_2960.method_60654(tex("textures/entity/beam.png")))).vertices;
        assertEquals(16, beam.size());
        assertEquals(0.42f, width(beam.get(0), beam.get(1)), 1e-4);
        assertTrue(beam.get(0)[3] < beam.get(0)[4], "cyan glow: less red than green");
        assertEquals(0.12f, width(beam.get(8), beam.get(9)), 1e-4);
        // Equal red, green and blue in the core's first vertex is what counts as white.
        assertTrue(beam.get(8)[3] == beam.get(8)[4] && beam.get(8)[4] == beam.get(8)[5], "white core");

        assertTrue(c.layers().containsKey("entity_cutout_no_cull " + tex("textures/block/heart_of_a_star.png")), c.layers().toString());
        assertTrue(c.layers().containsKey("eyes " + tex("textures/block/heart_of_a_star_glowmask.png")));
        assertTrue(GeckoLibCache.getBakedModels().containsKey(class_2960.method_60654(tex("geo/block/heart_of_a_star.geo.json"))));
    }

    /**
     * Straight-line distance between the positions of two vertices, read from indices 0 to 2; the
     * test takes it as a beam width.
     */
    private static float width(float[] a, float[] b) {
        return new Vector3f(a[0], a[1], a[2]).distance(b[0], b[1], b[2]);
    }
}
