package com.taltaro.client.render.entity;

import com.taltaro.client.codex.CodexPreviews;
import com.taltaro.client.render.BeamRenderer;
import com.taltaro.entity.mob.AstralSentinelEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;

/**
 * Sentinel model plus the combat beam: a pulsing charge line (intensifying as
 * the lock tightens) and a brief blazing strike.
 */
@Environment(EnvType.CLIENT)
public class AstralSentinelRenderer extends TaltaroMobRenderer<AstralSentinelEntity> {

    private static final int CYAN = 0x8FF0FF;
    private static final int WHITE = 0xFFFFFF;
    private static final int GOLD = 0xF5C45A;

    public AstralSentinelRenderer(class_5617.class_5618 ctx) {
        super(ctx, new MobModel<AstralSentinelEntity>("astral_sentinel") {
            @Override protected boolean looks(AstralSentinelEntity e) {
                // Only looks while awake and method_29504 is false.
                return e.isAwake() && !e.method_29504();
            }
        }, 1.1f);
    }

    @Override
    public void method_3936(AstralSentinelEntity entity, float yaw, float tickDelta,
                       class_4587 matrices, class_4597 buffers, int light) {
        super.method_3936(entity, yaw, tickDelta, matrices, buffers, light);
        // The model is already drawn by super; only the beam effects are skipped here.
        if (entity.method_29504() || CodexPreviews.rendering) return;

        class_243 origin = entity.method_30950(tickDelta);
        class_243 core = entity.corePos(tickDelta);
        class_243 end = entity.getBeamEnd();
        float time = entity.field_6012 + tickDelta;

        // The charge tell: a line that thickens and brightens as the lock tightens.
        if (entity.getState() == AstralSentinelEntity.State.CHARGING) {
            float progress = entity.stateProgress(tickDelta);
            // Past 80% progress the flicker stops and the line doubles from 0.06 to 0.12 wide.
            // Flicker spans 0.2..1.0, so at progress = 0.5 alpha is 0.55 times flicker.
            boolean locked = progress > 0.8f;
            float flicker = locked ? 1f : 0.6f + 0.4f * class_3532.method_15374(time * 1.7f);
            BeamRenderer.draw(matrices, buffers, origin, core, end,
                    locked ? 0.12f : 0.06f, entity.isOvercharged() ? GOLD : CYAN,
                    (0.25f + 0.6f * progress) * flicker, time * 0.08f);
        }

        // The strike itself: bright for a half-second, then gone.
        float since = entity.ticksSinceBeam(tickDelta);
        // The strike lasts 10 ticks. At since = 5, fade is 0.5 and an unreflected beam is 0.7 *
        // 0.8 = 0.56 wide.
        if (since >= 0 && since < AstralSentinelEntity.BEAM_VISIBLE_TICKS) {
            float fade = 1f - since / AstralSentinelEntity.BEAM_VISIBLE_TICKS;
            int colour = entity.wasReflected() ? GOLD : CYAN;
            float width = entity.wasReflected() ? 0.9f : 0.7f;
            BeamRenderer.draw(matrices, buffers, origin, core, end,
                    width * (0.6f + 0.4f * fade), colour, fade, time * 0.3f);
            // A white core at 35% of the width is drawn over the coloured beam.
            BeamRenderer.draw(matrices, buffers, origin, core, end,
                    width * 0.35f, WHITE, fade, time * 0.3f);
        }
    }

    /**
     * Keeps rendering while the beam is charging or just fired and its line is
     * in view, even when the body itself would be culled.
     */
    @Override
    public boolean method_3933(AstralSentinelEntity entity, class_4604 frustum, double x, double y, double z) {
        if (super.method_3933(entity, frustum, x, y, z)) return true;
        // Uses the same 10-tick strike window as the drawing code.
        boolean beamActive = entity.getState() == AstralSentinelEntity.State.CHARGING
                || entity.ticksSinceBeam(0f) < AstralSentinelEntity.BEAM_VISIBLE_TICKS;
        // The box spans from the core to the beam end, so a beam crossing the view still draws
        // while its source is off-screen.
        return beamActive && frustum.method_23093(new class_238(entity.corePos(1f), entity.getBeamEnd()).method_1014(1.0));
    }
}
