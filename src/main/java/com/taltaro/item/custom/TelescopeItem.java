/*
 * Handles a held item used like a spyglass. Use plays a start sound, counts a use statistic and
 * starts a hold that lasts at most MAX_USE_TIME ticks. The same stop sound plays when the hold
 * runs out and on the other way a hold can end.
 */
package com.taltaro.item.custom;

import com.taltaro.sound.ModSounds;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3468;

/**
 * A spyglass for the night sky. While it is in use, the client reads out how far away the last
 * fallen star lies.
 */
public class TelescopeItem extends class_1792 {

    /** As long as a spyglass can be held to the eye, in ticks. */
    public static final int MAX_USE_TIME = 1200;

    public TelescopeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_5783(ModSounds.TELESCOPE_USE, 1.0F, 1.0F);
        user.method_7259(class_3468.field_15372.method_14956(this));
        // Starting the hold is what keeps the item in use; without it the use would end right
        // away.
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_27079;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return MAX_USE_TIME;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Reached when the full 1200 ticks run out; the same stack comes back unchanged, so
        // nothing is used up.
        user.method_5783(ModSounds.TELESCOPE_STOP, 1.0F, 1.0F);
        return stack;
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // This other path for ending a use plays the same stop sound, so the player hears it
        // however the hold ends.
        user.method_5783(ModSounds.TELESCOPE_STOP, 1.0F, 1.0F);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // The tooltip key is the item's translation key with ".tooltip" appended.
        tooltip.add(class_2561.method_43471(method_7876() + ".tooltip").method_27692(class_124.field_1080));
    }
}
