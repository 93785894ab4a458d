package com.taltaro.client.render;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5253;
import net.minecraft.class_5819;
import net.minecraft.class_777;

/**
 * Wraps a baked model and re-emits its quads through the Fabric renderer.
 *
 * <p>Quads using a {@code *_glow} sprite from the taltaro namespace get an
 * emissive material (full brightness, no diffuse shading, no ambient
 * occlusion); all other quads get the standard material.</p>
 */
@Environment(EnvType.CLIENT)
public class EmissiveBakedModel extends ForwardingBakedModel {

    /** The six cull faces plus null for the unculled quads. */
    private static final class_2350[] CULL_FACES = {
            class_2350.field_11033, class_2350.field_11036, class_2350.field_11043,
            class_2350.field_11035, class_2350.field_11039, class_2350.field_11034, null
    };

    private final RenderMaterial standard;
    private final RenderMaterial emissive;
    private final boolean pulse;

    /**
     * @param pulse whether the glow pulses when rendered as an item; block
     *              renders never pulse
     */
    public EmissiveBakedModel(class_1087 wrapped, Renderer renderer, boolean pulse) {
        // This is the wrapped model that ForwardingBakedModel delegates the remaining calls to.
        this.wrapped = wrapped;
        this.pulse = pulse;

        // Both materials are looked up once per model and reused for every quad.
        this.standard = renderer.materialFinder().find();
        this.emissive = renderer.materialFinder()
                .emissive(true)
                .disableDiffuse(true)
                .ambientOcclusion(TriState.FALSE)
                .find();
    }

    /** True for sprites in the taltaro namespace whose path ends in {@code _glow}. */
    public static boolean isGlowSprite(class_1058 sprite) {
        class_2960 id = sprite.method_45851().method_45816();
        // taltaro:block/core_glow matches; the same path in another namespace does not.
        return id.method_12836().equals("taltaro") && id.method_12832().endsWith("_glow");
    }

    /** True when any quad of the model uses a glow sprite. */
    public static boolean hasGlowQuads(class_1087 model) {
        // A fixed seed gives the same quad selection, and so the same answer, on every call.
        class_5819 random = class_5819.method_43049(42);

        for (class_2350 face : CULL_FACES) {
            // Quads are queried with no block state.
            for (class_777 quad : model.method_4707(null, face, random)) {
                if (isGlowSprite(quad.method_35788())) return true;
            }
        }

        return false;
    }

    @Override
    public boolean isVanillaAdapter() {
        // Returning false makes the Fabric renderer call the emit methods below instead of taking
        // the vanilla quad path.
        return false;
    }

    @Override
    public void emitBlockQuads(class_1920 view, class_2680 state, class_2338 pos,
                               Supplier<class_5819> random, RenderContext context) {
        // Block renders always use full intensity, so block glow never pulses.
        emit(state, random, context.getEmitter(), 1.0f);
    }

    @Override
    public void emitItemQuads(class_1799 stack, Supplier<class_5819> random, RenderContext context) {
        emit(null, random, context.getEmitter(), pulse ? pulseIntensity(stack) : 1.0f);
    }

    private void emit(class_2680 state, Supplier<class_5819> random, QuadEmitter emitter, float glowIntensity) {
        // Glow quads below full intensity are dimmed through their vertex colour.
        int tint = class_5253.class_5254.method_27764(255,
                (int) (255 * glowIntensity),
                (int) (255 * glowIntensity),
                (int) (255 * glowIntensity));

        for (class_2350 face : CULL_FACES) {
            for (class_777 quad : wrapped.method_4707(state, face, random.get())) {
                boolean glow = isGlowSprite(quad.method_35788());
                emitter.fromVanilla(quad, glow ? emissive : standard, face);

                // At full intensity the vertex colours copied from the vanilla quad are kept.
                if (glow && glowIntensity < 1.0f) {
                    for (int vertex = 0; vertex < 4; vertex++) emitter.color(vertex, tint);
                }

                emitter.emit();
            }
        }
    }

    /**
     * Glow intensity for an item render: a fast pulse while the stack is the
     * main-hand item of the local player and that player is breaking a block,
     * otherwise a slow breathing pulse.
     */
    private static float pulseIntensity(class_1799 stack) {
        class_310 client = class_310.method_1551();
        class_1657 player = client.field_1724;

        // This is an identity check, so only the exact main-hand stack instance pulses fast, not
        // an equal copy.
        boolean mining = player != null
                && client.field_1761 != null
                && client.field_1761.method_2923()
                && player.method_6047() == stack;

        // Mining swings 0.5 to 1.0 about every 0.7 s. Idle swings 0.54 to 0.70 about every 3.9 s.
        double seconds = class_156.method_658() / 1000.0;
        return mining
                ? 0.75f + 0.25f * (float) Math.sin(seconds * 9.0)
                : 0.62f + 0.08f * (float) Math.sin(seconds * 1.6);
    }
}
