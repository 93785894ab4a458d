package com.taltaro.client.render.armor;

import com.taltaro.Taltaro;
import com.taltaro.armor.ArmorSet;
import com.taltaro.armor.TaltaroArmorItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5251;
import net.minecraft.class_5253;
import net.minecraft.class_8053;
import net.minecraft.class_9334;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

/**
 * GeckoLib armor renderer for an armor set: adds an auto-glowing emissive layer, limb-swing
 * motion on the lantern and cloth bones, and tints "trim*" bones with the worn stack's trim
 * material colour.
 */
@Environment(EnvType.CLIENT)
public class TaltaroArmorRenderer extends GeoArmorRenderer<TaltaroArmorItem> {

    public TaltaroArmorRenderer(ArmorSet set) {
        super(new Model(set));
        // Emissive parts are drawn again by GeckoLib's auto-glowing layer on top of the base
        // model.
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

    /** Multiplies the colour of bones named "trim*" by the current stack's trim material colour. */
    @Override
    public void renderRecursively(class_4587 poseStack, TaltaroArmorItem animatable, GeoBone bone,
                                  class_1921 renderType, class_4597 bufferSource, class_4588 buffer,
                                  boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // This runs for every bone on every render, so the trim colour is looked up once per
        // matching bone.
        if (bone.getName().startsWith("trim")) {
            int tint = trimColour(getCurrentStack());
            // -1 means no tint, and in that case the bone keeps its incoming colour.
            if (tint != -1) colour = class_5253.class_5254.method_27763(colour, tint);
        }
        super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer,
                isReRender, partialTick, packedLight, packedOverlay, colour);
    }

    /**
     * The trim material's text colour as an opaque ARGB int, or -1 if the stack has no trim or
     * the material description has no colour.
     */
    private static int trimColour(class_1799 stack) {
        // A null stack is treated the same as a stack with no trim.
        class_8053 trim = stack == null
                ? null : stack.method_57824(class_9334.field_49607);
        if (trim == null) return -1;
        class_5251 colour = trim.method_48431().comp_349().comp_1212().method_10866().method_10973();
        // Text colours carry no alpha. Forcing alpha to 0xFF keeps the multiplied colour from
        // becoming fully transparent.
        return colour == null ? -1 : 0xFF000000 | colour.method_27716();
    }

    private static class Model extends GeoModel<TaltaroArmorItem> {
        private final class_2960 geo;
        private final class_2960 texture;
        private final class_2960 animation;

        Model(ArmorSet set) {
            // All three paths derive from the set id. An id of "x" gives geo/armor/x.geo.json,
            // textures/armor/x.png and animations/armor/x.animation.json.
            this.geo = Taltaro.id("geo/armor/" + set.id() + ".geo.json");
            this.texture = Taltaro.id("textures/armor/" + set.id() + ".png");
            this.animation = Taltaro.id("animations/armor/" + set.id() + ".animation.json");
        }

        @Override
        public class_2960 getModelResource(TaltaroArmorItem animatable) {
            return geo;
        }

        @Override
        public class_2960 getTextureResource(TaltaroArmorItem animatable) {
            return texture;
        }

        @Override
        public class_2960 getAnimationResource(TaltaroArmorItem animatable) {
            return animation;
        }

        @Override
        public void setCustomAnimations(TaltaroArmorItem animatable, long instanceId,
                                        AnimationState<TaltaroArmorItem> state) {
            // The base pose is applied first, and the offsets below are added on top of it.
            super.setCustomAnimations(animatable, instanceId, state);
            // Only living wearers have limb motion. For other data the bones keep the base pose.
            if (state.getData(DataTickets.ENTITY) instanceof class_1309 living) {
                float pt = state.getPartialTick();
                // Speed is capped at 1 so fast movement does not overswing the cloth. Stride
                // therefore stays within -1..1.
                float speed = Math.min(1f, living.field_42108.method_48570(pt));
                // 0.6662 is the same swing frequency vanilla biped limbs use, so the motion keeps
                // step with the legs.
                float stride = class_3532.method_15374(living.field_42108.method_48572(pt) * 0.6662f) * speed;
                // All additive over GeckoLib's own base pose: stride swings the lantern and the
                // sleeves; walking speed pushes the back cloth back and the front cloth forward.
                getBone("lantern").ifPresent(b -> {
                    b.setRotX(b.getRotX() + stride * 0.7f);
                    b.setRotZ(b.getRotZ() + stride * 0.35f);
                });
                // Using abs(stride) makes the back cloth flick backward on both strides instead of
                // alternating.
                getBone("cloth_back").ifPresent(b -> b.setRotX(b.getRotX() - speed * 0.7f - Math.abs(stride) * 0.15f));
                getBone("cloth_front").ifPresent(b -> b.setRotX(b.getRotX() + speed * 0.45f));
                // The two sleeves use opposite signs, so they swing in alternation.
                getBone("cloth_sleeve_r").ifPresent(b -> b.setRotX(b.getRotX() + stride * 0.25f));
                getBone("cloth_sleeve_l").ifPresent(b -> b.setRotX(b.getRotX() - stride * 0.25f));
            }
        }
    }
}
