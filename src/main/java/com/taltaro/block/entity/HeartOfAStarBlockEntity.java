/*
 * Gives the placed block a GeckoLib animation. It registers one controller that keeps IDLE
 * looping, and it holds the instance cache GeckoLib reads its animation state from.
 */
package com.taltaro.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/** The animated crystal of a placed Heart of a Star; motes and hum stay in the block. */
public class HeartOfAStarBlockEntity extends class_2586 implements GeoBlockEntity {

    public static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.heart_of_a_star.idle");

    /**
     * Each block entity has its own cache created from this instance, so every placed heart
     * animates on its own.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public HeartOfAStarBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.HEART_OF_A_STAR, pos, state);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 starts the loop with no blend, and "main" names this controller
        // among the entity's controllers.
        controllers.add(new AnimationController<>(this, "main", 0, state -> state.setAndContinue(IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
