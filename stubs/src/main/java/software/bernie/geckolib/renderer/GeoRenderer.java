// Stand-in for GeckoLib's GeoRenderer (software.bernie.geckolib.renderer), not available here.
package software.bernie.geckolib.renderer;

import java.util.*;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.renderer.layer.*;

/**
 * GeckoLib's render pass, run as the library runs it (preRender, animations, bones, layers) with its
 * hooks, but drawing nothing: each visible bone reached is recorded in {@link #rendered()} with the render type,
 * colour and pose it got.
 */
public interface GeoRenderer<T extends GeoAnimatable> {
    /** One bone reached by a render pass (reRender = drawn again by a layer). */
    record RenderedBone(GeoBone bone, @Nullable class_1921 renderType, int colour, boolean reRender, org.joml.Matrix4f pose) {}

    GeoModel<T> getGeoModel();

    T getAnimatable();

    List<GeoRenderLayer<T>> getRenderLayers();

    long getInstanceId(T animatable);

    class_2960 getTextureLocation(T animatable);

    /** The bones reached by the last render (stand-in record). */
    List<RenderedBone> rendered();

    default class_1921 getRenderType(T animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        return getGeoModel().getRenderType(animatable, texture);
    }

    default software.bernie.geckolib.util.Color getRenderColor(T animatable, float partialTick, int packedLight) {
        return software.bernie.geckolib.util.Color.WHITE;
    }

    /** The state handlers' view of this frame; renderers add their data tickets. */
    default AnimationState<T> createAnimationState(T animatable, float partialTick) {
        return new AnimationState<>(animatable, 0, 0, partialTick, false);
    }

    default void defaultRender(class_4587 poseStack, T animatable, class_4597 bufferSource, @Nullable class_1921 renderType,
                               @Nullable class_4588 buffer, float yaw, float partialTick, int packedLight) {
        rendered().clear();
        poseStack.method_22903();
        int colour = getRenderColor(animatable, partialTick, packedLight).argbInt();
        int overlay = class_4608.field_21444;
        BakedGeoModel model = getGeoModel().getBakedModel(getGeoModel().getModelResource(animatable));
        if (renderType == null) renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick);
        if (buffer == null && renderType != null) buffer = bufferSource.getBuffer(renderType);
        preRender(poseStack, animatable, model, bufferSource, buffer, false, partialTick, packedLight, overlay, colour);
        actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, false, partialTick, packedLight, overlay, colour);
        // GeckoLib follows the layers with its postRender and renderFinal hooks and fires render
        // events; this stub has neither, so the pass ends here.
        applyRenderLayers(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, packedLight, overlay);
        poseStack.method_22909();
    }

    default void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_4597 bufferSource,
                           @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {}

    /** Animates (first pass only) and walks the bones. */
    default void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_1921 renderType,
                                class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, float partialTick,
                                int packedLight, int packedOverlay, int colour) {
        if (!isReRender) getGeoModel().handleAnimations(animatable, getInstanceId(animatable), createAnimationState(animatable, partialTick), partialTick);
        for (GeoBone bone : model.topLevelBones()) {
            renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        }
    }

    default void renderRecursively(class_4587 poseStack, T animatable, GeoBone bone, @Nullable class_1921 renderType,
                                   class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, float partialTick,
                                   int packedLight, int packedOverlay, int colour) {
        if (bone.isHidden()) return;
        poseStack.method_22903();
        poseStack.method_46416(bone.getPosX() / 16f, bone.getPosY() / 16f, bone.getPosZ() / 16f);
        poseStack.method_46416(bone.getPivotX() / 16f, bone.getPivotY() / 16f, bone.getPivotZ() / 16f);
        poseStack.method_22907(new Quaternionf().rotationZYX(bone.getRotZ(), bone.getRotY(), bone.getRotX()));
        poseStack.method_22905(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
        poseStack.method_46416(-bone.getPivotX() / 16f, -bone.getPivotY() / 16f, -bone.getPivotZ() / 16f);
        rendered().add(new RenderedBone(bone, renderType, colour, isReRender, new org.joml.Matrix4f(poseStack.method_23760().method_23761())));
        for (GeoBone child : bone.getChildBones()) {
            renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        }
        poseStack.method_22909();
    }

    default void applyRenderLayers(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_1921 renderType,
                                   class_4597 bufferSource, @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        for (GeoRenderLayer<T> layer : getRenderLayers()) {
            layer.render(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        }
    }

    /** Draws the model again, e.g. for a glow layer, without animating it again. */
    default void reRender(BakedGeoModel model, class_4587 poseStack, class_4597 bufferSource, T animatable, class_1921 renderType,
                          class_4588 buffer, float partialTick, int packedLight, int packedOverlay, int colour) {
        poseStack.method_22903();
        preRender(poseStack, animatable, model, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, colour);
        actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, colour);
        poseStack.method_22909();
    }
}
