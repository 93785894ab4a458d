// Stand-in for GeckoLib's GeoEntityRenderer (software.bernie.geckolib.renderer), not available here.
package software.bernie.geckolib.renderer;

import java.util.*;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.constant.*;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.model.data.*;
import software.bernie.geckolib.renderer.layer.*;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> implements GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> model;
    protected final List<RenderedBone> rendered = new ArrayList<>();
    protected T animatable;
    protected float scaleWidth = 1;
    protected float scaleHeight = 1;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override public GeoModel<T> getGeoModel() { return model; }

    @Override public T getAnimatable() { return animatable; }

    @Override public List<GeoRenderLayer<T>> getRenderLayers() { return renderLayers; }

    @Override public List<RenderedBone> rendered() { return rendered; }

    @Override public long getInstanceId(T animatable) { return animatable.method_5628(); }

    @Override public class_2960 getTextureLocation(T animatable) { return model.getTextureResource(animatable); }

    @Override public class_2960 method_3931(T entity) { return getTextureLocation(entity); }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    public GeoEntityRenderer<T> withScale(float scale) {
        this.scaleWidth = this.scaleHeight = scale;
        return this;
    }

    @Override
    public void method_3936(T entity, float yaw, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        this.animatable = entity;
        // Only the model pass runs here; the vanilla entity renderer's own render is not called
        // afterwards.
        defaultRender(poseStack, entity, bufferSource, null, null, yaw, partialTick, packedLight);
    }

    @Override
    public void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_4597 bufferSource,
                          @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        if (!isReRender) poseStack.method_22905(scaleWidth, scaleHeight, scaleWidth);
    }

    @Override
    public AnimationState<T> createAnimationState(T animatable, float partialTick) {
        float limbSwing = 0, limbSwingAmount = 0, netHeadYaw = 0, headPitch = lerp(partialTick, animatable.field_6004, animatable.method_36455());
        boolean child = false;
        if (animatable instanceof class_1309 living) {
            limbSwingAmount = Math.min(1, living.field_42108.method_48570(partialTick));
            limbSwing = living.field_42108.method_48572(partialTick);
            netHeadYaw = wrapDegrees(lerp(partialTick, living.field_6259, living.field_6241) - lerp(partialTick, living.field_6220, living.field_6283));
            child = living.method_6109();
        }
        AnimationState<T> state = new AnimationState<>(animatable, limbSwing, limbSwingAmount, partialTick, Math.abs(limbSwingAmount) >= 0.15F);
        state.setData(DataTickets.ENTITY, animatable);
        // Sitting is always false in this stub, while GeckoLib sets it when the entity is riding a
        // vehicle.
        state.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(false, child, -netHeadYaw, -headPitch));
        return state;
    }

    @Override
    public void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_1921 renderType,
                               class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, float partialTick,
                               int packedLight, int packedOverlay, int colour) {
        poseStack.method_22903();
        float bodyYaw = animatable instanceof class_1309 living ? lerp(partialTick, living.field_6220, living.field_6283) : animatable.method_36454();
        applyRotations(animatable, poseStack, animatable.field_6012 + partialTick, bodyYaw, partialTick, 1);
        GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        poseStack.method_22909();
    }

    protected void applyRotations(T animatable, class_4587 poseStack, float ageInTicks, float rotationYaw, float partialTick, float nativeScale) {
        applyRotations(animatable, poseStack, ageInTicks, rotationYaw, partialTick);
    }

    /** Turns the model to the body's yaw; a dying living entity tips over towards getDeathMaxRotation. */
    protected void applyRotations(T animatable, class_4587 poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        // Only the body yaw and the death tilt are applied here, while GeckoLib also applies the
        // vanilla living-entity extras: freezing shake, spin-attack spin, sleeping pose and the
        // flip for upside-down names.
        poseStack.method_22907(new Quaternionf().rotationY((float) Math.toRadians(180f - rotationYaw)));
        if (animatable instanceof class_1309 living && living.field_6213 > 0) {
            float death = (float) Math.sqrt(Math.min(1f, (living.field_6213 + partialTick - 1f) / 20f * 1.6f));
            poseStack.method_22907(new Quaternionf().rotationZ((float) Math.toRadians(death * getDeathMaxRotation(animatable))));
        }
    }

    protected float getDeathMaxRotation(T animatable) { return 90f; }

    private static float lerp(float delta, float start, float end) { return start + delta * (end - start); }

    private static float wrapDegrees(float degrees) {
        float f = degrees % 360f;
        if (f >= 180f) f -= 360f;
        if (f < -180f) f += 360f;
        return f;
    }
}
