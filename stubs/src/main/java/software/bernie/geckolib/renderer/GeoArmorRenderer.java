// Stand-in for GeckoLib's GeoArmorRenderer (software.bernie.geckolib.renderer), not available here.
package software.bernie.geckolib.renderer;

import java.util.*;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.constant.*;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.renderer.layer.*;

@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends class_1792 & GeoItem> extends class_572 implements GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final List<RenderedBone> rendered = new ArrayList<>();
    protected final GeoModel<T> model;
    protected T animatable;
    @Nullable protected class_1297 currentEntity;
    @Nullable protected class_1799 currentStack;
    @Nullable protected class_1304 currentSlot;

    public GeoArmorRenderer(GeoModel<T> model) { this.model = model; }

    @Override public GeoModel<T> getGeoModel() { return model; }

    @Override public T getAnimatable() { return animatable; }

    @Override public List<GeoRenderLayer<T>> getRenderLayers() { return renderLayers; }

    @Override public List<RenderedBone> rendered() { return rendered; }

    @Override public long getInstanceId(T animatable) {
        Long id = currentStack == null ? null : currentStack.method_57824(GeoItem.STACK_ANIMATABLE_ID);
        return id == null ? Long.MAX_VALUE : id;
    }

    @Override public class_2960 getTextureLocation(T animatable) { return model.getTextureResource(animatable); }

    @Nullable public class_1799 getCurrentStack() { return currentStack; }

    public GeoArmorRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    /** Sets the wearer, stack and slot for the next render. */
    @SuppressWarnings("unchecked")
    public void prepForRender(@Nullable class_1297 entity, class_1799 stack, @Nullable class_1304 slot, @Nullable class_572 baseModel) {
        // The baseModel argument is neither stored nor used here, while GeckoLib keeps it and
        // copies the wearer's part rotations onto the armor bones.
        this.currentEntity = entity;
        this.currentStack = stack;
        this.currentSlot = slot;
        this.animatable = (T) stack.method_7909();
    }

    @Override
    public AnimationState<T> createAnimationState(T animatable, float partialTick) {
        AnimationState<T> state = GeoRenderer.super.createAnimationState(animatable, partialTick);
        state.setData(DataTickets.ENTITY, currentEntity);
        state.setData(DataTickets.ITEMSTACK, currentStack);
        state.setData(DataTickets.EQUIPMENT_SLOT, currentSlot);
        return state;
    }

    /** render (Model.render): the GeckoLib pass into the given buffer. */
    public void method_2828(class_4587 poseStack, class_4588 buffer, int packedLight, int packedOverlay, int colour) {
        // A new buffer source is made for each call here, while GeckoLib uses the game's shared
        // one and switches to the outline buffers for a glowing wearer.
        class_4597.class_4598 bufferSource = new class_4597.class_4598();
        float partialTick = class_310.method_1551().method_60646().method_60637(true);
        defaultRender(poseStack, animatable, bufferSource, null, buffer, 0, partialTick, packedLight);
    }
}
