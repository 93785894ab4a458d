/*
 * Implements a thrown weapon. Unless on cooldown, using it makes the server spawn a projectile
 * holding one item of the held stack, launched along the user's pitch and yaw. On both sides it
 * then records a use statistic, sets a 10-tick cooldown and removes one item from the stack. Its
 * animation controller always loops idle and exposes a "catch" animation to be triggered
 * elsewhere.
 */
package com.taltaro.item.custom;

import com.taltaro.entity.ChakramEntity;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;

/**
 * Starshard Chakram. Right-click throws it as a {@link ChakramEntity} carrying a one-item copy of the stack;
 * each throw uses up one item (unless in creative).
 */
public class StarshardChakramItem extends TaltaroWeaponItem {
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.starshard_chakram.idle");
    private static final RawAnimation CATCH = RawAnimation.begin().thenPlay("animation.starshard_chakram.catch");

    public StarshardChakramItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (user.method_7357().method_7904(this)) return class_1271.method_22431(stack);
        if (!world.method_8608()) {
            // The projectile's item is taken before the stack shrinks below, so even the last item
            // in a stack goes into the throw.
            ChakramEntity chakram = new ChakramEntity(world, user, stack.method_46651(1));
            // Launches with speed 1.6 and divergence 0.5, with no extra roll offset.
            chakram.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 1.6f, 0.5f);
            world.method_8649(chakram);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), ModSounds.CHAKRAM_THROW,
                    class_3419.field_15248, 1.0f, 1.0f);
        }
        user.method_7259(class_3468.field_15372.method_14956(this));
        // The cooldown is set on both sides, and it is checked at the top, so a second throw
        // within 10 ticks fails.
        user.method_7357().method_7906(this, 10);
        stack.method_57008(1, user);
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A zero-tick transition; the controller never leaves idle by itself, so catch plays only
        // when triggered.
        controllers.add(new AnimationController<>(this, "main", 0, event -> event.setAndContinue(IDLE))
                .triggerableAnim("catch", CATCH));
    }
}
