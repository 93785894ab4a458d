/*
 * Base GeckoLib renderer for the mod's mobs; subclasses pass either a model name or their own
 * MobModel. The constructor registers the model, calls the overridable addGlowLayer, then stores
 * the shadow radius, so the override runs before any subclass field is assigned. At render time
 * preRender halves babies, and MobModel adds the entity's head pitch and yaw to its "head" bone
 * whenever looks allows.
 */
package com.taltaro.client.render.entity;

import com.taltaro.Taltaro;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

/**
 * Shared GeckoLib renderer for the mod's mobs: loads the model by name, adds a
 * glow layer, applies head look and renders babies at half size.
 */
@Environment(EnvType.CLIENT)
public class TaltaroMobRenderer<T extends class_1309 & GeoEntity> extends GeoEntityRenderer<T> {

    public TaltaroMobRenderer(class_5617.class_5618 context, String name, float shadowRadius) {
        this(context, new MobModel<>(name), shadowRadius);
    }

    public TaltaroMobRenderer(class_5617.class_5618 context, MobModel<T> model, float shadowRadius) {
        super(context, model);
        addGlowLayer();
        // field_4673 is the shadow radius that EclipsedRenderer rewrites every frame.
        this.field_4673 = shadowRadius;
    }

    protected void addGlowLayer() {
        addRenderLayer(new AutoGlowingGeoLayer<T>(this));
    }

    /** Dying mobs do not tip over. */
    @Override
    protected float getDeathMaxRotation(T entity) {
        // A maximum of 0 keeps dying mobs upright.
        return 0.0F;
    }

    @Override
    public void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_4597 bufferSource,
                          class_4588 buffer, boolean isReRender, float partialTick,
                          int packedLight, int packedOverlay, int colour) {
        // Re-render passes, such as the glow layer's, skip the halving so a baby is not shrunk
        // twice.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick,
                packedLight, packedOverlay, colour);
        // Babies render at half size.
        if (!isReRender && animatable.method_6109()) poseStack.method_22905(0.5f, 0.5f, 0.5f);
    }

    /** Model that turns the "head" bone toward the entity's look direction. */
    public static class MobModel<T extends class_1309 & GeoEntity> extends DefaultedEntityGeoModel<T> {

        public MobModel(String name) {
            // The model is looked up through Taltaro.id(name), so the name must match the asset
            // names.
            super(Taltaro.id(name), "head");
        }

        /** Whether the head follows the look direction. */
        protected boolean looks(T animatable) {
            // Subclasses narrow this; EclipsedRenderer's model allows it only in phase 1.
            return !animatable.method_29504();
        }

        @Override
        public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> state) {
            GeoBone head = getAnimationProcessor().getBone("head");
            // Models without a head bone, or entities that do not look, keep the animated
            // rotation.
            if (head == null || !looks(animatable)) return;
            EntityModelData data = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // 0.017453292 is pi over 180, turning degrees into radians; the angles are added to
            // the animated rotation so the two combine.
            head.setRotX(head.getRotX() + data.headPitch() * 0.017453292F);
            head.setRotY(head.getRotY() + data.netHeadYaw() * 0.017453292F);
        }
    }
}
