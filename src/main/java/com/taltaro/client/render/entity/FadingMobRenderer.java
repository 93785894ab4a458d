/*
 * Draws a GeckoLib mob translucent, with an alpha computed every frame by a function of the entity
 * and the partial tick that the caller supplies. alphaOf clamps that result to 0 to 1.
 * getRenderColor uses it as the body's alpha on a white tint, and the replacement glow layer
 * re-renders the model at light 0xF000F0 with the square root of it. getRenderType selects
 * class_1921.method_23580 for every body texture.
 */
package com.taltaro.client.render.entity;

import java.util.function.BiFunction;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;
import software.bernie.geckolib.util.Color;

/**
 * Mob renderer that draws translucent with a per-entity alpha curve. The body
 * uses the alpha directly; the glow layer uses its square root so the glow
 * outlasts the body as it fades.
 */
@Environment(EnvType.CLIENT)
public class FadingMobRenderer<T extends class_1309 & GeoEntity> extends TaltaroMobRenderer<T> {

    /**
     * This receives the entity and the partial tick; its result may fall outside 0 to 1 and is
     * clamped by alphaOf.
     */
    private final BiFunction<T, Float, Float> alpha;

    public FadingMobRenderer(class_5617.class_5618 context, String name, float shadowRadius,
                             BiFunction<T, Float, Float> alpha) {
        super(context, name, shadowRadius);
        // The super constructor has already called addGlowLayer, but the layer reads alpha only at
        // render time, after this assignment.
        this.alpha = alpha;
    }

    @Override
    protected void addGlowLayer() {
        // Full-bright glow layer tinted with the fade alpha.
        addRenderLayer(new AutoGlowingGeoLayer<T>(this) {
            @Override
            public void render(class_4587 poseStack, T animatable, BakedGeoModel bakedModel,
                               @Nullable class_1921 renderType, class_4597 bufferSource,
                               @Nullable class_4588 buffer, float partialTick,
                               int packedLight, int packedOverlay) {
                class_1921 glowType = getRenderType(animatable, bufferSource);
                // With no glow render type for this entity there is nothing to draw.
                if (glowType == null) return;
                // Example: a body alpha of 0.25 gives a glow alpha of 0.5, so the glow outlasts
                // the body.
                float fade = class_3532.method_15355(FadingMobRenderer.this.alphaOf(animatable, partialTick));
                getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, glowType,
                        bufferSource.getBuffer(glowType), partialTick, 0xF000F0, packedOverlay,
                        Color.ofARGB(Math.round(fade * 255f), 255, 255, 255).argbInt());
            }
        });
    }

    private float alphaOf(T animatable, float partialTick) {
        return class_3532.method_15363(alpha.apply(animatable, partialTick), 0f, 1f);
    }

    @Override
    public Color getRenderColor(T animatable, float partialTick, int packedLight) {
        // Example: an alpha of 0.5 becomes round(127.5) = 128.
        return Color.ofARGB(Math.round(alphaOf(animatable, partialTick) * 255f), 255, 255, 255);
    }

    @Override
    public class_1921 getRenderType(T animatable, class_2960 texture,
                                    @Nullable class_4597 bufferSource, float partialTick) {
        return class_1921.method_23580(texture);
    }
}
