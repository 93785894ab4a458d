/*
 * Implements a shield whose projectile reflection depends on timing. isPerfectBlocking checks how
 * long the defender has been using a mirror shield. canReflect adds that the projectile is someone
 * else's and lies in front of the defender. REFLECT, a class_9109 handler, re-aims the projectile
 * along the defender's look and on the server calls onPerfectBlock for particles, sound, the
 * "flash" animation and the reflect criterion. The constructor registers the item for synced
 * animations so the server-side triggerAnim in onPerfectBlock reaches clients.
 */
package com.taltaro.item.custom;

import com.taltaro.advancement.ModCriteria;
import com.taltaro.client.render.item.TaltaroGeoRenderers;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1836;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_9109;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Mirror Shield. Blocks like a shield; a projectile met within the first few ticks of raising it
 * is a perfect block and is sent back along the defender's look direction, 25% faster.
 */
public class MirrorShieldItem extends class_1819 implements GeoItem {
    /** Ticks of block time (counted from the raise) that make a block "perfect". */
    public static final int PERFECT_WINDOW = 8;

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.mirror_shield.idle");
    private static final RawAnimation FLASH = RawAnimation.begin().thenPlay("animation.mirror_shield.flash");

    public static final class_9109 REFLECT =
            (projectile, defender, random) -> {
                // A null defender returns early, leaving the projectile as it was.
                if (defender == null) return;
                // Speed is raised to at least 1.0 before the 25% boost, so a slow projectile comes
                // back at 1.25 and one moving at 2.0 comes back at 2.5.
                double speed = Math.max(1.0, projectile.method_18798().method_1033()) * 1.25;
                // The full look vector, pitch included, so the defender aims the return by where
                // they look.
                projectile.method_18799(defender.method_5720().method_1021(speed));
                projectile.field_6037 = true;
                // Perfect-block feedback, server side only.
                if (defender instanceof class_1309 living
                        && living.method_37908() instanceof class_3218 world) {
                    onPerfectBlock(world, living);
                }
            };

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public MirrorShieldItem(class_1792.class_1793 settings) {
        super(settings);
        GeoItem.registerSyncedAnimatable(this);
    }

    /** Ticks since the raise, not since the strike. */
    public static boolean isPerfectBlocking(class_1309 entity) {
        // The count from method_6048 minus 5 must be below PERFECT_WINDOW, so the block is perfect
        // while that count is at most 12; the stack in use must also be a mirror shield.
        return entity.method_6039()
                && entity.method_6030().method_7909() instanceof MirrorShieldItem
                && entity.method_6048() - 5 < PERFECT_WINDOW;
    }

    /**
     * Would guarding against {@code projectile} count as a perfect deflection? Loose direction
     * check only: the projectile just has to be somewhere in front of the defender.
     */
    public static boolean canReflect(class_1309 defender, class_1676 projectile) {
        if (!isPerfectBlocking(defender)) return false;
        // The defender's own projectiles are never reflected.
        if (projectile.method_24921() == defender) return false;
        // Only the horizontal offset matters; a projectile within 0.01 blocks horizontally
        // (squared length under 1.0E-4) is rejected because it has no usable direction.
        class_243 toProjectile = projectile.method_19538().method_1020(defender.method_19538())
                .method_18805(1, 0, 1);
        // A positive dot product with the flattened look admits anything in the front half-plane,
        // up to 90 degrees to either side.
        return toProjectile.method_1027() > 1.0E-4
                && toProjectile.method_1029().method_1026(defender.method_5720().method_18805(1, 0, 1).method_1029()) > 0;
    }

    /** Particles, a sound, the flash animation and the "reflect" criterion. */
    public static void onPerfectBlock(class_3218 world, class_1309 defender) {
        // The stack currently in use; the instanceof check below skips the animation when that
        // stack is not a mirror shield.
        class_1799 shield = defender.method_6030();
        // Effects are placed 0.8 blocks ahead along the look direction.
        class_243 flash = defender.method_33571().method_1019(defender.method_5720().method_1021(0.8));
        world.method_14199(class_2398.field_17909, flash.field_1352, flash.field_1351, flash.field_1350, 1, 0.0, 0.0, 0.0, 0);
        // Twelve particles spread 0.3 blocks with speed 0.08 surround the single centered one.
        world.method_14199(class_2398.field_11207, flash.field_1352, flash.field_1351, flash.field_1350, 12, 0.3, 0.3, 0.3, 0.08);
        world.method_43128(null, defender.method_23317(), defender.method_23318(), defender.method_23321(),
                ModSounds.MIRROR_SHIELD_REFLECT, class_3419.field_15248, 1.0F, 1.0F);
        if (shield.method_7909() instanceof MirrorShieldItem mirror) {
            // getOrAssignId gives the stack an animation id if it has none, so the flash plays on
            // this stack's renderer.
            mirror.triggerAnim(defender, GeoItem.getOrAssignId(shield, world), "main", "flash");
        }
        // Only server players can be credited with the criterion.
        if (defender instanceof class_3222 player) {
            ModCriteria.event(player, ModCriteria.REFLECT);
        }
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        // Repairs only with starsteel ingots, the same rule as the weapons' base class.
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
        tooltip.add(class_2561.method_43471(method_7876() + ".tooltip").method_27692(class_124.field_1080));
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(TaltaroGeoRenderers.provider(this));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "main", 0, state -> state.setAndContinue(IDLE))
                .triggerableAnim("flash", FLASH));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
