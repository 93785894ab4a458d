/*
 * Receives boss effect payloads from the network and keeps them in a shared static list, each
 * stamped with a client tick counter. Every frame, it draws each effect according to its type
 * byte. The network receiver queues each addition onto the client thread through execute. The
 * end-of-tick handler advances the counter, decays the flash value and drops expired entries. The
 * after-entities render pass turns each effect's age into a 0..1 phase that drives its sizes and
 * alphas. A FLASH effect in its first tick raises the shared flash value, which the HUD callback
 * paints over the screen; shake reads SHAKE entries from the same list whenever it is called.
 */
package com.taltaro.client;

import com.taltaro.client.render.BeamRenderer;
import com.taltaro.client.render.FxDraw;
import com.taltaro.network.BossFxPayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7833;
import net.minecraft.class_9779;

/**
 * Client half of the boss VFX: a small table of live effects, each with a start
 * tick, rendered procedurally after entities every frame, plus a screen flash
 * and a camera shake.
 */
@Environment(EnvType.CLIENT)
public final class BossFxClient {

    /**
     * Colors are plain 0xRRGGBB with no alpha byte; every draw call below takes its alpha as a
     * separate float.
     */
    private static final int CYAN = 0x8FF0FF;
    private static final int WHITE = 0xFFFFFF;
    private static final int GOLD = 0xFFD27A;
    private static final int VIOLET = 0xB79CFF;
    private static final int RED = 0xFF5A5A;

    /**
     * startTick is the value of ticks when the effect arrived. duration is in ticks and is at least 1,
     * so dividing by it never divides by zero.
     */
    private record Effect(byte type, class_243 start, class_243 end, float size, int duration, long startTick) {}

    /**
     * Shared by the receiver, the tick handler, render and shake; additions go through
     * client().execute, so they land on the same thread that ticks and renders.
     */
    private static final List<Effect> EFFECTS = new ArrayList<>();
    /**
     * Counts end-of-client ticks since register and is never reset; every effect's age is measured
     * as ticks minus its startTick.
     */
    private static long ticks;
    /**
     * HUD tint strength, raised by flashScreen to at most 0.7 and lowered by 0.08 each tick, so a
     * full flash is gone after 9 ticks (0.7 - 8 × 0.08 = 0.06, then 0).
     */
    private static float flash;

    private BossFxClient() {}

    /**
     * Call once only: a second call would register every handler again, so ticks would advance
     * twice per tick and each effect would be added twice.
     */
    public static void register() {
        // startTick is ticks at the moment the queued task runs on the client thread, not when the
        // packet was read; a duration of 0 or less is raised to 1.
        ClientPlayNetworking.registerGlobalReceiver(BossFxPayload.ID, (payload, context) ->
                context.client().execute(() -> EFFECTS.add(new Effect(payload.type(),
                        new class_243(payload.start()), new class_243(payload.end()),
                        payload.size(), Math.max(1, payload.duration()), ticks))));

        // Order matters: the counter advances first, so the expiry test sees the new tick; when
        // client.field_1687 is null the list is emptied before that test runs.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            ticks++;
            flash = Math.max(0F, flash - 0.08F);
            if (client.field_1687 == null) {
                EFFECTS.clear();
            }
            // An effect stays while its whole-tick age is at most its duration: with startTick 100
            // and duration 20, it is drawn through tick 120 and removed when ticks reaches 121.
            EFFECTS.removeIf(effect -> ticks - effect.startTick > effect.duration);
        });

        WorldRenderEvents.AFTER_ENTITIES.register(BossFxClient::render);
        HudRenderCallback.EVENT.register(BossFxClient::renderFlash);
    }

    // ------------------------------------------------------------------
    // Rendering
    // ------------------------------------------------------------------

    private static void render(WorldRenderContext context) {
        class_4587 matrices = context.matrixStack();
        class_4597 consumers = context.consumers();
        // Nothing is pushed before this early return, so leaving here keeps the matrix stack
        // balanced.
        if (matrices == null || consumers == null || EFFECTS.isEmpty()) {
            return;
        }
        class_243 camera = context.camera().method_19326();
        float tickDelta = context.tickCounter().method_60637(false);

        // Pairs with method_22909 after the loop; every effect is drawn in world coordinates
        // shifted by the negated camera position.
        matrices.method_22903();
        matrices.method_22904(-camera.field_1352, -camera.field_1351, -camera.field_1350);
        for (Effect effect : EFFECTS) {
            // Example: startTick 100, ticks 105, tickDelta 0.5 gives age 5.5, and duration 20
            // gives phase 0.275. Because expiry allows ticks - startTick to equal duration and
            // tickDelta adds up to one more tick, age / duration can pass 1, so 0F and 1F are
            // given to method_15363 as the range.
            float age = (ticks - effect.startTick) + tickDelta;
            float phase = class_3532.method_15363(age / effect.duration, 0F, 1F);
            // SHAKE and any unknown type byte fall to default and draw nothing here; SHAKE entries
            // are read only by shake.
            switch (effect.type) {
                case BossFxPayload.MARK -> {
                    float pulse = 0.6F + 0.4F * class_3532.method_15374(age * 0.8F);
                    class_243 point = effect.start.method_1031(0, 0.03, 0);
                    FxDraw.groundRing(matrices, consumers, point, effect.size, 0.25F, CYAN,
                            0.5F + 0.4F * phase * pulse, age * 0.1F);
                    FxDraw.groundRing(matrices, consumers, point, effect.size * phase, 0.35F, WHITE,
                            0.4F + 0.6F * phase, -age * 0.1F);
                }
                case BossFxPayload.PILLAR -> {
                    // A cyan beam with a white core, brightest just after it fires.
                    float bright = phase < 0.15F ? phase / 0.15F : 1F - (phase - 0.15F) / 0.85F;
                    float width = effect.size * (0.7F + 0.3F * bright);
                    // The outer beam is 1.8 × width at 0.7 × bright alpha, and the core is 0.7 ×
                    // width at full bright. Width itself runs from 0.7 × size to size with bright.
                    // Both pass end before start.
                    BeamRenderer.draw(matrices, consumers, class_243.field_1353, effect.end, effect.start, width * 1.8F,
                            CYAN, bright * 0.7F, age * 0.3F);
                    BeamRenderer.draw(matrices, consumers, class_243.field_1353, effect.end, effect.start, width * 0.7F,
                            WHITE, bright, age * 0.3F);
                    // A widening ground ring at start, the beam's lower end.
                    FxDraw.groundRing(matrices, consumers, effect.start.method_1031(0, 0.04, 0),
                            effect.size * (1F + phase * 1.5F), 0.4F, CYAN, bright, 0);
                }
                case BossFxPayload.RING -> {
                    // The radius grows linearly from 0 to size. fade stays high early and drops
                    // late: phase 0.5 gives 0.75, and phase 0.9 gives 0.19.
                    float radius = effect.size * phase;
                    float fade = 1F - phase * phase;
                    class_243 point = effect.start.method_1031(0, 0.06, 0);
                    FxDraw.groundRing(matrices, consumers, point, radius, 1.1F, GOLD, fade * 0.8F, age * 0.2F);
                    FxDraw.groundRing(matrices, consumers, point.method_1031(0, 0.02, 0), radius, 0.35F, WHITE, fade, age * 0.2F);
                }
                case BossFxPayload.FLASH -> {
                    // Two spinning glows that swell and fade, flashing the screen on the first tick.
                    float flare = (1F - phase) * (1F - phase);
                    FxDraw.glowBillboard(matrices, consumers, effect.start, effect.size * (0.6F + 0.5F * phase),
                            age * 4F, WHITE, flare);
                    FxDraw.glowBillboard(matrices, consumers, effect.start, effect.size * (1.0F + 0.6F * phase),
                            -age * 2F, VIOLET, flare * 0.5F);
                    // Several frames can fall inside the first tick, so flashScreen may run more
                    // than once per effect; because it takes a max, the repeats do not add up.
                    if (age < 1F) {
                        flashScreen(effect.start, effect.size);
                    }
                }
                case BossFxPayload.LINE -> {
                    // A flickering red beam from start to end that widens and brightens over time.
                    float waver = class_3532.method_15374(age * 2.6F) > -0.2F ? 1F : 0.2F;
                    BeamRenderer.draw(matrices, consumers, class_243.field_1353, effect.start, effect.end,
                            effect.size * (1F + phase), RED, (0.3F + 0.7F * phase) * waver, age * 0.5F);
                }
                default -> { }
            }
        }
        matrices.method_22909();
    }

    /** A screen flash, brighter for larger and nearer blasts. */
    private static void flashScreen(class_243 at, float size) {
        class_310 client = class_310.method_1551();
        // With no client.field_1724 there is no distance to measure, so no flash is raised.
        if (client.field_1724 == null) {
            return;
        }
        double distance = client.field_1724.method_33571().method_1022(at);
        // Example: size 10 at distance 0 gives 0.6; at distance 24 it gives 0.3; at 48 or farther
        // the term drops to 0 or below. The result is bounded by 0.0 and 0.7 and only ever raises
        // flash.
        flash = Math.max(flash, (float) class_3532.method_15350(size * 0.06 * (1.0 - distance / 48.0), 0.0, 0.7));
    }

    private static void renderFlash(class_332 context, class_9779 counter) {
        if (flash <= 0) {
            return;
        }
        // The alpha goes in the top byte over a fixed pale color: flash 0.7 gives
        // Math.round(178.5) = 179.
        int alpha = Math.round(255 * flash);
        context.method_25294(0, 0, context.method_51421(), context.method_51443(),
                (alpha << 24) | 0xF4F0FF);
    }

    /** Camera shake from nearby shake effects, felt harder close by. */
    public static void shake(class_4587 matrices, float tickDelta) {
        class_310 client = class_310.method_1551();
        // Returning early leaves the matrices untouched.
        if (client.field_1724 == null || EFFECTS.isEmpty()) {
            return;
        }
        float strength = 0;
        for (Effect effect : EFFECTS) {
            if (effect.type != BossFxPayload.SHAKE) {
                continue;
            }
            // phase is not bounded here. Past 1 (the one-tick expiry lag), 1 - phase turns
            // negative, and the max against strength, which starts at 0, drops that contribution.
            float phase = (ticks - effect.startTick + tickDelta) / effect.duration;
            double distance = client.field_1724.method_19538().method_1022(effect.start);
            // The strongest single shake wins; shakes are not summed. Example: size 2, phase 0.5
            // and distance 10 give 2 × 0.5 × 0.75 = 0.75, and at 40 or farther the falloff is 0.
            strength = Math.max(strength, effect.size * (1F - phase)
                    * (float) class_3532.method_15350(1.0 - distance / 40.0, 0.0, 1.0));
        }
        if (strength <= 0) {
            return;
        }
        float time = ticks + tickDelta;
        // Two rotations and one translation, scaled by strength with coefficients 1.6, 1.1 and
        // 0.03. Each is driven by time at its own rate (2.9, 3.7, 4.1 and 3.3), so the offsets
        // drift out of step.
        matrices.method_22907(class_7833.field_40718.rotationDegrees(strength * 1.6F * class_3532.method_15374(time * 2.9F)));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(strength * 1.1F * class_3532.method_15374(time * 3.7F + 1.3F)));
        matrices.method_46416(strength * 0.03F * class_3532.method_15374(time * 4.1F),
                strength * 0.03F * class_3532.method_15362(time * 3.3F), 0F);
    }
}
