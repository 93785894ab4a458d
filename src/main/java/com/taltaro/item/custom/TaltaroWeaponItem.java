/*
 * Provides the behaviour shared by the Taltaro weapon subclasses: GeckoLib animation state and
 * rendering, the synced registration made in the constructor, durability loss on hit, starsteel
 * repair, an enchantability of 18 and a gray lore line. The static attributes builder lets item
 * setup state damage and speed as totals. Subclasses supply registerControllers with a "main"
 * controller, call trigger to start one of its named animations from the server, and use slot to
 * pick the hand that pays durability.
 */
package com.taltaro.item.custom;

import com.taltaro.Taltaro;
import com.taltaro.client.render.item.TaltaroGeoRenderers;
import com.taltaro.item.ModItems;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Shared base for Taltaro weapons: synced GeckoLib animations, starsteel repairs,
 * enchantability, an attribute helper and hover lore.
 */
public abstract class TaltaroWeaponItem extends class_1792 implements GeoItem {
    public static final int ENCHANTABILITY = 18;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    protected TaltaroWeaponItem(class_1792.class_1793 settings) {
        super(settings);
        GeoItem.registerSyncedAnimatable(this);
    }

    /**
     * Mainhand attribute modifiers for a weapon.
     * {@code attackDamage} is TOTAL damage (vanilla idiom: base + 1); {@code attackSpeed} is
     * swings per second; {@code entityInteractionRange} (>0) is added to the interaction range.
     */
    public static class_9285 attributes(double attackDamage, double attackSpeed,
                                        double entityInteractionRange) {
        // The modifiers sit on top of the player's base values of 1 damage and 4 speed, so
        // subtracting those turns totals into offsets: attackDamage 7 gives +6 and attackSpeed 1.6
        // gives -2.4.
        class_9285.class_9286 builder = class_9285.method_57480()
                .method_57487(class_5134.field_23721,
                        new class_1322(field_8006, attackDamage - 1.0,
                                class_1322.class_1323.field_6328),
                        class_9274.field_49217)
                .method_57487(class_5134.field_23723,
                        new class_1322(field_8001, attackSpeed - 4.0,
                                class_1322.class_1323.field_6328),
                        class_9274.field_49217);
        // Zero or negative reach adds no modifier at all.
        if (entityInteractionRange > 0) {
            builder.method_57487(class_5134.field_47759,
                    new class_1322(Taltaro.id("weapon_reach"), entityInteractionRange,
                            class_1322.class_1323.field_6328),
                    class_9274.field_49217);
        }
        return builder.method_57486();
    }

    /** Trigger a named animation on the "main" controller for this stack. */
    protected void trigger(class_3218 world, class_1309 holder, class_1799 stack, String name) {
        // getOrAssignId gives the stack an id on first use; the name must match a triggerable
        // animation on the subclass's "main" controller.
        triggerAnim(holder, GeoItem.getOrAssignId(stack, world), "main", name);
    }

    /** The slot holding the stack: offhand if it is there, otherwise mainhand. */
    protected static class_1304 slot(class_1309 holder, class_1799 stack) {
        // Compares by reference, so only the exact offhand stack object counts; an equal copy
        // gives mainhand.
        return holder.method_6079() == stack ? class_1304.field_6171 : class_1304.field_6173;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // One durability per hit, charged to the mainhand slot; returning true reports the hit as
        // handled.
        stack.method_7970(1, attacker, class_1304.field_6173);
        return true;
    }

    @Override
    public int method_7837() {
        return ENCHANTABILITY;
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return ingredient.method_31574(ModItems.STARSTEEL_INGOT);
    }

    @Override
    public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand,
                                                  class_1799 oldStack, class_1799 newStack) {
        // Returning false keeps component changes, such as lost durability, from replaying the
        // hand's re-equip animation.
        return false;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // The lore key is the item's translation key plus ".tooltip", shown in gray.
        tooltip.add(class_2561.method_43471(method_7876() + ".tooltip").method_27692(class_124.field_1080));
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(TaltaroGeoRenderers.provider(this));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
