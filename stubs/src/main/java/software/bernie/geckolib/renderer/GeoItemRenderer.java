// Stand-in for GeckoLib's GeoItemRenderer (software.bernie.geckolib.renderer), not available here.
package software.bernie.geckolib.renderer;

import java.util.*;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import net.minecraft.class_811;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.constant.*;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.renderer.layer.*;

public class GeoItemRenderer<T extends class_1792 & GeoAnimatable> extends class_756 implements GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final List<RenderedBone> rendered = new ArrayList<>();
    protected final GeoModel<T> model;
    protected class_1799 currentItemStack;
    protected class_811 renderPerspective;
    protected T animatable;

    public GeoItemRenderer(GeoModel<T> model) { this.model = model; }

    @Override public GeoModel<T> getGeoModel() { return model; }

    @Override public T getAnimatable() { return animatable; }

    @Override public List<GeoRenderLayer<T>> getRenderLayers() { return renderLayers; }

    @Override public List<RenderedBone> rendered() { return rendered; }

    /** The stack's animation id, Long.MAX_VALUE when none was assigned. */
    @Override public long getInstanceId(T animatable) {
        Long id = currentItemStack == null ? null : currentItemStack.method_57824(GeoItem.STACK_ANIMATABLE_ID);
        return id == null ? Long.MAX_VALUE : id;
    }

    @Override public class_2960 getTextureLocation(T animatable) { return model.getTextureResource(animatable); }

    public GeoItemRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    @Override
    public AnimationState<T> createAnimationState(T animatable, float partialTick) {
        AnimationState<T> state = GeoRenderer.super.createAnimationState(animatable, partialTick);
        state.setData(DataTickets.ITEMSTACK, currentItemStack);
        state.setData(DataTickets.ITEM_RENDER_PERSPECTIVE, renderPerspective);
        return state;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void method_3166(class_1799 stack, class_811 mode, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        this.animatable = (T) stack.method_7909();
        this.currentItemStack = stack;
        this.renderPerspective = mode;
        poseStack.method_22903();
        poseStack.method_22904(0.5f, 0.51f, 0.5f);
        // GUI display is not special-cased in this stub, while GeckoLib sends GUI items down a
        // separate path with flat item lighting before rendering.
        defaultRender(poseStack, animatable, bufferSource, null, null, 0, class_310.method_1551().method_60646().method_60637(true), packedLight);
        poseStack.method_22909();
    }
}
