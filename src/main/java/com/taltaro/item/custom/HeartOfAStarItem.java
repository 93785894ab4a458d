/*
 * Makes a placeable block item that is also a GeckoLib animatable, so the item shows the same
 * animated model as the placed block. Its controller always plays the block entity's IDLE
 * animation, and rendering is handed to the item provider from HeartOfAStarRenderers. The hover
 * text is a gray line translated from the item's translation key plus ".tooltip".
 */
package com.taltaro.item.custom;

import com.taltaro.block.entity.HeartOfAStarBlockEntity;
import com.taltaro.client.render.block.HeartOfAStarRenderers;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Heart of a Star in item form, rendered with the block's animated model and idle animation.
 */
public class HeartOfAStarItem extends class_1747 implements GeoItem {
    /**
     * Created with this item and handed to GeckoLib through getAnimatableInstanceCache to hold its
     * animation state.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public HeartOfAStarItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471(method_7876() + ".tooltip").method_27692(class_124.field_1080));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Zero transition ticks and no triggerable animations, so this controller only ever plays
        // the idle loop.
        controllers.add(new AnimationController<>(this, "main", 0,
                state -> state.setAndContinue(HeartOfAStarBlockEntity.IDLE)));
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(HeartOfAStarRenderers.itemProvider());
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
