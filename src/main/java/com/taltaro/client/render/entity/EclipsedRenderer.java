/*
 * Draws the boss in two passes per frame: the inherited GeckoLib pass renders the rigged body, and
 * method_3936 then adds billboard and beam effects around the core. The nested Model shows, hides
 * and places bones from the boss's phase and state, using the same 28-tick shatter timing and
 * diving bit mask as the effects. Effect positions are kept relative to the interpolated entity
 * position (the anchor), and beam adds that anchor back before calling BeamRenderer. The death
 * branch (method_29504) is checked before the phase switch, so it replaces every phase's effects.
 */
package com.taltaro.client.render.entity;

import com.taltaro.client.codex.CodexPreviews;
import com.taltaro.client.render.BeamRenderer;
import com.taltaro.client.render.FxDraw;
import com.taltaro.entity.mob.EclipsedEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;

/**
 * Renders the Eclipsed boss: the GeckoLib rig for the body and billboard/beam
 * effects for the core, fragments, eclipse, sweep and death, per phase.
 */
@Environment(EnvType.CLIENT)
public class EclipsedRenderer extends TaltaroMobRenderer<EclipsedEntity> {

    /**
     * Packed RGB tints passed to FxDraw and BeamRenderer; exposure swaps the eclipse glow from
     * EMBER to GOLD and WHITE.
     */
    private static final int CYAN = 0x8FF0FF;
    private static final int VIOLET = 0xB79CFF;
    private static final int EMBER = 0xFF8A3A;
    private static final int GOLD = 0xFFD27A;
    private static final int WHITE = 0xFFFFFF;

    public EclipsedRenderer(class_5617.class_5618 context) {
        // The 2.4 shadow radius passed here is overwritten every frame in method_3936 by the phase
        // check.
        super(context, new Model(), 2.4f);
        withScale(EclipsedEntity.MODEL_SCALE);
    }

    @Override
    public void method_3936(EclipsedEntity boss, float yaw, float partialTick,
                       class_4587 matrices, class_4597 vcp, int light) {
        // Only the colossus phase casts a shadow.
        field_4673 = boss.phase() == 1 ? 2.4f : 0f;
        // The radius is set before this call so the body pass uses this frame's value.
        super.method_3936(boss, yaw, partialTick, matrices, vcp, light);
        // Codex previews draw the model only, without the effects.
        if (CodexPreviews.rendering) return;

        // time is a smooth tick clock (field_6012 plus the partial tick) that drives every pulse
        // and spin; stateTick counts interpolated ticks since the current state began.
        float time = boss.field_6012 + partialTick;
        class_243 anchor = boss.method_30950(partialTick);
        // The core is made anchor-relative because the effects are drawn from the entity's
        // position, the same frame as fragment homes and the sweep hub.
        class_243 core = boss.coreWorld(partialTick).method_1020(anchor);
        EclipsedEntity.State state = boss.getState();
        float stateTick = boss.stateElapsed(partialTick);

        if (boss.method_29504()) {
            // Death runs on its own clock, field_6213 plus the partial tick, and returns so no
            // phase effect draws over it.
            renderDeath(matrices, vcp, anchor, core, boss.field_6213 + partialTick, time);
            return;
        }

        switch (boss.phase()) {
            case 1 -> {
                // Colossus: the core glow, brighter while volleying or raining.
                float flare = state == EclipsedEntity.State.VOLLEY
                        || state == EclipsedEntity.State.RAIN ? 0.5f : 0f;
                // Example: while volleying, flare is 0.5, so the base size is 3.0 + 1.5 = 4.5,
                // wobbling by 0.3 either way, and the alpha rises from 0.35 to 0.85.
                FxDraw.glowBillboard(matrices, vcp, core,
                        3.0f + flare * 3.0f + 0.3f * class_3532.method_15374(time * 0.2f), time, CYAN, 0.35f + flare);
                // Shatter: the core swells, then bursts.
                if (state == EclipsedEntity.State.SHATTER) {
                    // Example: at stateTick 14, grow is 0.5 and the white glow is 5.5 wide; at 33,
                    // grow is 1 and burst is 0.5, so it is 15 wide; burst reaches 0 at tick 38.
                    float grow = class_3532.method_15363(stateTick / 28.0f, 0f, 1f);
                    float burst = stateTick > 28f ? Math.max(0f, 1f - (stateTick - 28f) / 10f) : 0f;
                    FxDraw.glowBillboard(matrices, vcp, core, 3.0f + grow * 5.0f + burst * 14.0f,
                            time * 3f, WHITE, grow * 0.7f + burst);
                }
            }
            case 2 -> {
                // Fragments: each fragment not currently diving is tied to the core
                // by a thin beam and glows at its position.
                FxDraw.glowBillboard(matrices, vcp, core, 4.5f + 0.5f * class_3532.method_15374(time * 0.3f),
                        time * 2f, VIOLET, 0.8f);
                FxDraw.glowBillboard(matrices, vcp, core, 1.8f, -time * 3f, WHITE, 1f);
                // Six fragment slots; bit index of diving() marks that slot as diving, so diving()
                // == 5 (bits 0 and 2) skips slots 0 and 2.
                for (int index = 0; index < 6; index++) {
                    if ((boss.diving() & 1 << index) != 0) continue;
                    // The fragment's model-space orbit position goes to world space through
                    // modelToWorld, then becomes anchor-relative like the core.
                    class_243 home = boss.modelToWorld(boss.fragmentLocal(index, partialTick), partialTick)
                            .method_1020(anchor);
                    // Adding index offsets each fragment's pulse, so the glows between 0.3 and 0.7
                    // do not throb together; index * 40 likewise staggers their time argument.
                    float glow = 0.5f + 0.2f * class_3532.method_15374(time * 0.5f + index);
                    beam(matrices, vcp, anchor, core, home, 0.12f, VIOLET, glow, time * 0.1f);
                    FxDraw.glowBillboard(matrices, vcp, home, 2.2f, time + index * 40, VIOLET, glow);
                }
                if (state == EclipsedEntity.State.ECLIPSE_FORM) {
                    // gather ramps from 0 to 1 over the first 40 ticks of ECLIPSE_FORM, so the
                    // dark disc grows from 1.0 to 4.5 wide and its last argument from 0 to 1.
                    float gather = class_3532.method_15363(stateTick / 40.0f, 0f, 1f);
                    FxDraw.darkBillboard(matrices, vcp, core, 1.0f + gather * 3.5f, gather);
                }
            }
            // Any phase other than 1 or 2 is drawn as the eclipse.
            default -> renderEclipse(boss, matrices, vcp, core, anchor, state, stateTick, time);
        }
    }

    /** Phase 3: the eclipse itself. */
    private void renderEclipse(EclipsedEntity boss, class_4587 matrices, class_4597 vcp,
                               class_243 core, class_243 anchor, EclipsedEntity.State state,
                               float stateTick, float time) {
        boolean exposed = boss.isExposed();
        // Two glow layers behind the core and a dark disc in front of it.
        // Exposed, the glow turns gold and white and the disc thins.
        float wobble = 1.0f + 0.06f * class_3532.method_15374(time * 0.35f);
        // toCamera is a unit vector from the core toward the camera, so the glows sit 1.2 blocks
        // behind the core and the dark disc 0.4 in front, keeping the layering from any view
        // angle.
        class_243 toCamera = viewDirection(anchor, core);
        class_243 nimbus = core.method_1020(toCamera.method_1021(1.2));
        FxDraw.glowBillboard(matrices, vcp, nimbus, 9.0f * wobble, time * 0.5f,
                exposed ? GOLD : EMBER, exposed ? 0.95f : 0.55f);
        // The opposite spin sign to the first layer makes the two glows turn against each other.
        FxDraw.glowBillboard(matrices, vcp, nimbus, 6.0f * wobble, -time * 0.8f,
                exposed ? WHITE : EMBER, exposed ? 0.8f : 0.35f);
        FxDraw.darkBillboard(matrices, vcp, core.method_1019(toCamera.method_1021(0.4)), 4.2f, exposed ? 0.7f : 0.95f);

        // Pulse: a glow contracts onto the core for 20 ticks, then a dark wave expands for 10.
        if (state == EclipsedEntity.State.PULSE) {
            // Example: at stateTick 5, warn is 0.25 and the ember glow is 12 wide at alpha 0.15;
            // at tick 19 it has shrunk to 3.6 wide at alpha 0.57.
            if (stateTick < 20f) {
                float warn = stateTick / 20f;
                FxDraw.glowBillboard(matrices, vcp, core, 3.0f + 12.0f * (1f - warn),
                        time, EMBER, warn * 0.6f);
            } else {
                // Example: at stateTick 25, wave is 0.5, so the dark disc is 12 wide with last
                // argument 0.4.
                float wave = (stateTick - 20f) / 10f;
                FxDraw.darkBillboard(matrices, vcp, core, 4.0f + 16.0f * wave, 0.8f * (1f - wave));
            }
        }

        if (state == EclipsedEntity.State.SWEEP) renderSweep(boss, matrices, vcp, core, anchor, stateTick, time);
    }

    /**
     * Four floor beams, 90 degrees apart and turned by sweepAngle, run from a hub under the core
     * out to ARENA_RADIUS. Ticks 0 to 10 show thin warning lines, ticks 10 to 70 full beams, and
     * after tick 70 the beams fade out over 10 ticks.
     */
    private void renderSweep(EclipsedEntity boss, class_4587 matrices, class_4597 vcp,
                             class_243 core, class_243 anchor, float stateTick, float time) {
        // floor is relative to the anchor's height, 0.45 above floorY(), so the beams lie just
        // over the arena floor.
        double floor = boss.floorY() + 0.45 - anchor.field_1351;
        boolean lethal = stateTick >= 10f && stateTick <= 70f;
        // Example: at stateTick 75, fade is 0.5; from tick 80 on it stays 0.
        float fade = stateTick > 70f ? Math.max(0f, 1f - (stateTick - 70f) / 10f) : 1f;
        float lineFade = class_3532.method_15363(stateTick / 10f, 0f, 1f);
        float rotation = boss.sweepAngle(stateTick);
        class_243 sweepFrom = new class_243(core.field_1352, floor, core.field_1350);
        for (int beam = 0; beam < 4; beam++) {
            double angle = Math.toRadians(rotation + 90.0 * beam);
            // Example: a rotation of 30 puts the beams at 30, 120, 210 and 300 degrees, each tip
            // ARENA_RADIUS out in the horizontal plane.
            class_243 tip = sweepFrom.method_1031(Math.cos(angle) * EclipsedEntity.ARENA_RADIUS, 0, Math.sin(angle) * EclipsedEntity.ARENA_RADIUS);
            // lethal covers ticks 10 to 70, so this branch is taken only before tick 10; after
            // tick 70 the full beams are drawn with the fade applied.
            if (!lethal && stateTick < 10f) {
                // Thin flickering warning lines before the beams go live.
                float glint = 0.5f + 0.5f * class_3532.method_15374(time * 2.1f + beam);
                beam(matrices, vcp, anchor, sweepFrom, tip, 0.12f, EMBER, lineFade * 0.6f * glint, time * 0.4f);
            } else {
                // A wide ember beam with a narrower gold beam on top reads as a hot core.
                beam(matrices, vcp, anchor, sweepFrom, tip, 0.9f, EMBER, 0.9f * fade, time * 0.5f);
                beam(matrices, vcp, anchor, sweepFrom, tip, 0.35f, GOLD, fade, time * 0.5f);
            }
        }
        // A beam from the core down to the floor hub of the sweep.
        if (lethal || stateTick > 70f) {
            // Before tick 10 there is no hub beam, only the warning lines.
            beam(matrices, vcp, anchor, core, sweepFrom, 1.2f, EMBER, 0.8f * fade, time * 0.5f);
        }
    }

    /** Death: the core shakes and cracks open with rays, then fades out as a flash. */
    private void renderDeath(class_4587 matrices, class_4597 vcp,
                             class_243 anchor, class_243 core, float deathTicks, float time) {
        // progress ramps from 0 to 1 over 70 ticks, so the shake grows to 0.2 blocks on each axis.
        float progress = class_3532.method_15363(deathTicks / 70f, 0f, 1f);
        float shudder = progress * 0.2f;
        // Three different sine and cosine rates give an irregular jitter rather than a circle.
        class_243 shakenCore = core.method_1031(class_3532.method_15374(time * 3.1f) * shudder,
                class_3532.method_15374(time * 2.7f) * shudder,
                class_3532.method_15362(time * 3.3f) * shudder);
        // Progress reaches 1 at tick 70, so the cracked core holds at full for 2 ticks before the
        // afterglow.
        if (deathTicks < 72f) {
            // The glow grows while the dark disc shrinks and the rays lengthen.
            class_243 toCamera = viewDirection(anchor, shakenCore);
            // The glow turns white once progress passes 0.6, after 42 ticks; the disc shrinks to
            // 15% of 4.2, about 0.63, at full progress.
            FxDraw.glowBillboard(matrices, vcp, shakenCore.method_1020(toCamera.method_1021(1.2)),
                    5.0f + progress * 6.0f, time * 2f, progress > 0.6f ? WHITE : GOLD, 0.5f + progress * 0.5f);
            FxDraw.darkBillboard(matrices, vcp, shakenCore.method_1019(toCamera.method_1021(0.4)),
                    4.2f * (1f - progress * 0.85f), 0.95f);
            for (int ray = 0; ray < 6; ray++) {
                // A step of 1.047 radians spaces the six rays about 60 degrees apart, and the time
                // term turns them slowly.
                double angle = ray * 1.047 + time * 0.03;
                // The vertical term uses 1.7 times the angle, scattering ray tips up to 2 blocks
                // up or down at full progress.
                class_243 edge = shakenCore.method_1031(Math.cos(angle) * 6.0 * progress, Math.sin(angle * 1.7) * 2.0 * progress,
                        Math.sin(angle) * 6.0 * progress);
                beam(matrices, vcp, anchor, shakenCore, edge, 0.25f * progress, WHITE, progress, time * 0.2f);
            }
        } else {
            // Afterglow: an expanding flash that fades out.
            float tail = (deathTicks - 72f) / 28f;
            float fade = (1f - tail) * (1f - tail);
            FxDraw.glowBillboard(matrices, vcp, shakenCore, 6.0f + tail * 10.0f, time, WHITE, fade);
            FxDraw.glowBillboard(matrices, vcp, shakenCore, 3.0f + tail * 5.0f, -time, GOLD, fade);
        }
    }

    /**
     * Adds origin to the anchor-relative endpoints, giving the world-space form that
     * StarboltRenderer also passes to BeamRenderer.draw.
     */
    private static void beam(class_4587 matrices, class_4597 vcp, class_243 origin,
                             class_243 from, class_243 to, float width, int rgb, float alpha, float offset) {
        BeamRenderer.draw(matrices, vcp, origin, origin.method_1019(from), origin.method_1019(to), width, rgb, alpha, offset);
    }

    /** Phases 1 and 2 render at block light 11 or brighter. */
    @Override
    protected int method_24087(EclipsedEntity entity, class_2338 pos) {
        // Example: a phase-1 boss standing in block light 4 renders at 11; phase 3 keeps the
        // inherited value.
        return entity.phase() < 3 ? Math.max(11, super.method_24087(entity, pos)) : super.method_24087(entity, pos);
    }

    private static class_243 viewDirection(class_243 anchor, class_243 local) {
        // This is the camera position read through class_310, minus the point's world position.
        class_243 view = class_310.method_1551().field_1773.method_19418().method_19326().method_1020(anchor.method_1019(local));
        // When the camera is within 0.01 blocks (squared length under 1e-4), the code returns
        // class_243.field_1353 instead of normalizing a near-zero vector.
        return view.method_1027() < 1e-4 ? class_243.field_1353 : view.method_1029();
    }

    @Override
    public boolean method_3933(EclipsedEntity entity, class_4604 frustum,
                                double camX, double camY, double camZ) {
        // During SWEEP the box grows by ARENA_RADIUS, so the floor beams still draw when the body
        // is off screen; otherwise it grows by 8 blocks for the glows.
        class_238 box = entity.method_5829().method_1014(entity.getState() == EclipsedEntity.State.SWEEP ? EclipsedEntity.ARENA_RADIUS : 8.0);
        return frustum.method_23093(box);
    }

    /** Shows and hides the colossus, core, fragment and eclipse bones per phase. */
    private static class Model extends TaltaroMobRenderer.MobModel<EclipsedEntity> {
        Model() { super("the_eclipsed"); }

        @Override
        protected boolean looks(EclipsedEntity entity) {
            EclipsedEntity.State state = entity.getState();
            // The head tracks the look direction only in a live phase 1, outside INTRO and
            // SHATTER.
            return entity.phase() == 1
                    && state != EclipsedEntity.State.INTRO
                    && state != EclipsedEntity.State.SHATTER
                    && !entity.method_29504();
        }

        @Override
        public void setCustomAnimations(EclipsedEntity entity, long instanceId, AnimationState<EclipsedEntity> state) {
            super.setCustomAnimations(entity, instanceId, state);
            int phase = entity.phase();
            EclipsedEntity.State bossState = entity.getState();
            float partial = state.getPartialTick();
            boolean colossus = phase == 1;
            // Fragments appear once the shatter bursts and stay through phase 2.
            boolean fragments = phase == 1 && bossState == EclipsedEntity.State.SHATTER
                    && entity.stateElapsed(partial) >= 28.0f
                    || phase == 2;
            // ECLIPSE_FORM already shows the eclipse bone in phase 2, matching the dark disc drawn
            // then.
            boolean eclipse = phase == 3 || bossState == EclipsedEntity.State.ECLIPSE_FORM;
            boolean core = phase < 3;
            hide("form", !colossus);
            hide("halo", !colossus);
            hide("core", !core);
            hide("fragments", !fragments);
            hide("eclipse", !eclipse);
            // Without fragments shown, there are no fragment bones to place.
            if (!fragments) return;
            // Place and spin each fragment bone at its orbit position.
            float time = entity.field_6012 + partial;
            for (int index = 0; index < 6; index++) {
                // Bones are named fragment_1 to fragment_6, while slots count from 0; a missing
                // bone is skipped.
                GeoBone bone = getAnimationProcessor().getBone("fragment_" + (index + 1));
                if (bone == null) continue;
                // Diving fragments are drawn as projectiles instead.
                bone.setHidden((entity.diving() & 1 << index) != 0);
                class_243 home = entity.fragmentLocal(index, partial);
                // Positions are multiplied by 16 to go from blocks to model units, with Y first
                // lowered by 2.5 blocks.
                bone.setPosX((float) home.field_1352 * 16f);
                bone.setPosY((float) (home.field_1351 - 2.5) * 16f);
                bone.setPosZ((float) home.field_1350 * 16f);
                bone.setScaleX(1.7f);
                bone.setScaleY(1.7f);
                bone.setScaleZ(1.7f);
                // Each fragment gets its own rotation phase from its index, so the six tumble out
                // of step.
                bone.setRotY(time * 0.05f + index);
                bone.setRotX(class_3532.method_15374(time * 0.04f + index * 1.3f) * 0.6f);
                bone.setRotZ(class_3532.method_15362(time * 0.03f + index * 0.7f) * 0.4f);
            }
        }

        private void hide(String name, boolean hidden) {
            GeoBone bone = getAnimationProcessor().getBone(name);
            // A model without this bone is left as it is.
            if (bone != null) bone.setHidden(hidden);
        }
    }
}
