/*
 * Draws the lens's client-side beam path each frame, rendering every segment twice through
 * BeamRenderer: first a wide cyan glow whose alpha shimmers, then a narrow white core on top.
 * Nothing is drawn until the lens has both a path and a world.
 */
package com.taltaro.client.render.block;

import com.taltaro.beam.BeamPath;
import com.taltaro.block.entity.LensBlockEntity;
import com.taltaro.client.render.BeamRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;

/** Draws the lens's active beam segment(s) as double-layer laser lines. */
@Environment(EnvType.CLIENT)
public class LensBlockEntityRenderer implements class_827<LensBlockEntity> {

    private static final int GLOW = 0x8FF0FF;
    private static final int CORE = 0xFFFFFF;

    public LensBlockEntityRenderer(class_5614.class_5615 context) {}

    @Override
    public void method_3569(LensBlockEntity lens, float tickDelta, class_4587 matrices,
                       class_4597 consumers, int light, int overlay) {
        BeamPath path = lens.clientPath();
        // Both checks are needed because the world supplies the animation clock used below.
        if (path == null || lens.method_10997() == null) return;

        float time = lens.method_10997().method_8510() + tickDelta;
        // Shimmer swings between 0.7 and 1.0, so the glow alpha of 0.55 * shimmer runs from 0.385
        // to 0.55. Adding the position hash puts lenses at different spots out of phase.
        float shimmer = 0.85f + 0.15f * class_3532.method_15374(time * 0.35f + lens.method_11016().hashCode());
        class_243 origin = class_243.method_24954(lens.method_11016());
        // Both layers get the same scroll value, time * 0.06, so the glow and core move together.
        for (BeamPath.Segment segment : path.segments) {
            BeamRenderer.draw(matrices, consumers, origin, segment.from(), segment.to(),
                    0.42f, GLOW, 0.55f * shimmer, time * 0.06f);
            BeamRenderer.draw(matrices, consumers, origin, segment.from(), segment.to(),
                    0.12f, CORE, 0.95f, time * 0.06f);
        }
    }

    @Override
    public boolean method_3563(LensBlockEntity lens) {
        return true; // beams extend far beyond the block's own position
    }

    @Override
    public int method_33893() {
        return 128;
    }
}
