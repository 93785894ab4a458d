/*
 * Armor item for one ArmorSet and slot that is also a GeckoLib animatable. Durability comes from
 * the set's multiplier, rendering goes to a provider chosen by set, and each piece loops one idle
 * animation named after the set id. Its inventory tick gives the Lanternbearer chestplate a
 * carried light while that exact stack is worn, and its tooltip appends the set bonus line.
 * SetBonuses reads getSet to decide full-set membership.
 */
package com.taltaro.armor;

import com.taltaro.client.render.item.TaltaroGeoRenderers;
import com.taltaro.util.CarriedLight;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TaltaroArmorItem extends class_1738 implements GeoItem {

    private final ArmorSet set;
    private final RawAnimation idle;
    /**
     * One cache per item instance, created at construction and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public TaltaroArmorItem(ArmorSet set, class_1738.class_8051 type, class_1792.class_1793 settings) {
        // Max durability is the slot's base value times the set multiplier. For example, an
        // Eclipse piece uses 40.
        super(set.material(), type, settings.method_7895(type.method_56690(set.durabilityMultiplier())));
        this.set = set;
        // The animation name must match the animation file. Eclipse, for example, loops
        // "animation.eclipse.idle".
        this.idle = RawAnimation.begin().thenLoop("animation." + set.id() + ".idle");
    }

    public ArmorSet getSet() {
        return set;
    }

    /** Lanternbearer chestplate: provides a carried light while worn in the chest slot. */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Inventory tick runs for this item anywhere in the inventory. The identity check against
        // the chest slot stack limits the light to the piece actually worn, and the server-world
        // check keeps it to the server.
        if (set == ArmorSet.LANTERNBEARER && method_48398() == class_1738.class_8051.field_41935
                && world instanceof class_3218 serverWorld && entity instanceof class_1309 wearer
                && wearer.method_6118(class_1304.field_6174) == stack) {
            CarriedLight.provide(serverWorld, wearer);
        }
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // Adds a blank spacer line, then the bonus header, then the set's bonus text indented by
        // one space.
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43471("armor_set.taltaro.bonus_header").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43470(" ")
                .method_10852(class_2561.method_43471(set.bonusTranslationKey()))
                .method_27692(class_124.field_1080));
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // The render provider is picked by set, so every piece of a set shares one provider.
        consumer.accept(TaltaroGeoRenderers.armorProvider(set));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Armor models loop a single idle animation.
        controllers.add(new AnimationController<>(this, "main", 0, state -> state.setAndContinue(idle)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
