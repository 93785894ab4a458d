// Stand-in for GeckoLib's GeoBlockRenderer (software.bernie.geckolib.renderer), not available here.
package software.bernie.geckolib.renderer;

import java.util.*;
import net.minecraft.class_1921;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_827;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.constant.*;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.renderer.layer.*;

public class GeoBlockRenderer<T extends class_2586 & GeoAnimatable> implements class_827<T>, GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final List<RenderedBone> rendered = new ArrayList<>();
    protected final GeoModel<T> model;
    protected T animatable;

    public GeoBlockRenderer(GeoModel<T> model) { this.model = model; }

    @Override public GeoModel<T> getGeoModel() { return model; }

    @Override public T getAnimatable() { return animatable; }

    @Override public List<GeoRenderLayer<T>> getRenderLayers() { return renderLayers; }

    @Override public List<RenderedBone> rendered() { return rendered; }

    @Override public long getInstanceId(T animatable) { return animatable.method_11016().hashCode(); }

    @Override public class_2960 getTextureLocation(T animatable) { return model.getTextureResource(animatable); }

    public GeoBlockRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    @Override
    public AnimationState<T> createAnimationState(T animatable, float partialTick) {
        AnimationState<T> state = GeoRenderer.super.createAnimationState(animatable, partialTick);
        state.setData(DataTickets.BLOCK_ENTITY, animatable);
        return state;
    }

    @Override
    public void method_3569(T entity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        this.animatable = entity;
        defaultRender(poseStack, entity, bufferSource, null, null, 0, partialTick, packedLight);
    }

    @Override
    public void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_1921 renderType,
                               class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, float partialTick,
                               int packedLight, int packedOverlay, int colour) {
        poseStack.method_22903();
        // The pose is only moved to the block's centre here. GeckoLib also rotates it by the
        // block's facing property.
        poseStack.method_22904(0.5, 0, 0.5);
        GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        poseStack.method_22909();
    }
}
