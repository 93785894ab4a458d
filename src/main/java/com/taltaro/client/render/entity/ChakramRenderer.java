/*
 * Renders the thrown chakram with GeckoLib, loading the item's geo, texture and animation files
 * and adding a glow layer. Its pose comes only from preRender. Both applyRotations overloads are
 * left empty, so GeckoLib adds no body rotation of its own.
 */
package com.taltaro.client.render.entity;

import com.taltaro.Taltaro;
import com.taltaro.entity.ChakramEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

/** GeckoLib renderer for the thrown Starshard Chakram, with a glow layer. */
@Environment(EnvType.CLIENT)
public class ChakramRenderer extends GeoEntityRenderer<ChakramEntity> {

    public ChakramRenderer(class_5617.class_5618 ctx) {
        super(ctx, new Model());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
        this.field_4673 = 0.2f;
    }

    /** Lifts the chakram slightly and turns it 90 degrees about X. */
    @Override
    public void preRender(class_4587 poseStack, ChakramEntity animatable, BakedGeoModel model,
                          class_4597 bufferSource, class_4588 buffer, boolean isReRender,
                          float partialTick, int packedLight, int packedOverlay, int colour) {
        // The parent preRender runs first, and the lift and turn are then added to the pose it
        // leaves.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        // Layers such as the glow layer render again with isReRender true. This guard keeps the
        // lift and turn from being applied a second time.
        if (!isReRender) {
            poseStack.method_22904(0.0, 0.15, 0.0);
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(90f));
        }
    }

    @Override
    protected void applyRotations(ChakramEntity animatable, class_4587 poseStack, float ageInTicks, float rotationYaw, float partialTick, float nativeScale) {
        // Geckolib body rotations are overridden — orientation is set in preRender only.
    }

    /**
     * Both overload signatures are overridden, so whichever one GeckoLib calls does nothing.
     */
    @Override
    protected void applyRotations(ChakramEntity animatable, class_4587 poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        // Orientation is set in preRender only.
    }

    /**
     * All three resources use fixed paths and ignore the entity passed in.
     */
    private static class Model extends GeoModel<ChakramEntity> {
        @Override public class_2960 getModelResource(ChakramEntity a) { return Taltaro.id("geo/item/starshard_chakram.geo.json"); }
        @Override public class_2960 getTextureResource(ChakramEntity a) { return Taltaro.id("textures/item/starshard_chakram.png"); }
        @Override public class_2960 getAnimationResource(ChakramEntity a) { return Taltaro.id("animations/item/starshard_chakram.animation.json"); }
    }

}
