/*
 * Armor piece that converts its EquipmentSlot into an ArmorItem type, keeps that type, and
 * converts it back with getMySlot to choose its slot-specific behaviour. onArmorTick skips one
 * side of the game and checks that all four armor slots hold a StarArmorItem. If they do, it adds
 * only the potion effect tied to this piece's own slot. The tooltip override appends one line
 * chosen the same way.
 */
package com.taltaro.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * 星辰武器系列盔甲物品
 * 穿满4件套后获得对应效果
 */
public class StarArmorItem extends ArmorItem {

    /**
     * Set from the same getArmorType result that is passed to super, so it always matches the type
     * ArmorItem was built with.
     */
    private final Type armorType;

    public StarArmorItem(ArmorMaterial material, EquipmentSlot slot, Properties properties) {
        // getArmorType is static because arguments to super run before the instance exists, when
        // no instance method or field can be used.
        super(material, getArmorType(slot), properties);
        this.armorType = getArmorType(slot);
    }

    private static Type getArmorType(EquipmentSlot slot) {
        switch (slot) {
            case HEAD: return Type.HELMET;
            case CHEST: return Type.CHESTPLATE;
            case LEGS: return Type.LEGGINGS;
            case FEET: return Type.BOOTS;
            // Any non-armor slot, such as a hand, falls back to HELMET, so such a piece behaves as
            // a helmet both here and in ArmorItem.
            default: return Type.HELMET;
        }
    }

    private EquipmentSlot getMySlot() {
        return switch (armorType) {
            case HELMET -> EquipmentSlot.HEAD;
            case CHESTPLATE -> EquipmentSlot.CHEST;
            case LEGGINGS -> EquipmentSlot.LEGS;
            case BOOTS -> EquipmentSlot.FEET;
        };
    }

    /**
     * 穿戴时每刻调用
     * 穿满套装时给予对应效果
     */
    public void onArmorTick(ItemStack stack, Level level, Player player) {
        if (level.f_46443_) return;

        // 检查是否穿满4件套
        if (hasFullSet(player)) {
            // Each piece adds only its own slot's effect, so the four effects come from four
            // separate pieces.
            switch (getMySlot()) {
                case HEAD:
                    // The effect is added when absent or down to its last 200 ticks, where night
                    // vision starts to flicker. A 400-tick effect (20 seconds at 20 ticks per
                    // second) is so renewed every 200 ticks, not on every tick.
                    if (!player.m_21023_(MobEffects.f_19611_)
                            || player.m_21124_(MobEffects.f_19611_).m_19557_() <= 200) {
                        // The two trailing false flags (ambient, visible) keep particles from
                        // showing for every effect added here.
                        player.m_7292_(new MobEffectInstance(
                                MobEffects.f_19611_, 400, 0, false, false));
                    }
                    break;
                case CHEST:
                    // Chest, legs and feet effects are added only when absent, so each runs its
                    // full 400 ticks and is re-added on the first call after it ends.
                    if (!player.m_21023_(MobEffects.f_19606_)) {
                        player.m_7292_(new MobEffectInstance(
                                MobEffects.f_19606_, 400, 0, false, false));
                    }
                    break;
                case LEGS:
                    if (!player.m_21023_(MobEffects.f_19596_)) {
                        player.m_7292_(new MobEffectInstance(
                                MobEffects.f_19596_, 400, 0, false, false));
                    }
                    break;
                case FEET:
                    if (!player.m_21023_(MobEffects.f_19603_)) {
                        // Amplifier 1 rather than 0, so this effect is level II while the other
                        // three are level I.
                        player.m_7292_(new MobEffectInstance(
                                MobEffects.f_19603_, 400, 1, false, false));
                    }
                    break;
            }
        }
    }

    private boolean hasFullSet(LivingEntity entity) {
        // Tests only the item class, not the material, so mixed DIAMOND and NETHERITE pieces
        // count. An empty slot holds an empty stack whose item is air, which fails the test.
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof StarArmorItem
                && entity.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof StarArmorItem
                && entity.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof StarArmorItem
                && entity.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof StarArmorItem;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // The line is added whatever the player wears, after ArmorItem's own lines, and names the
        // effect that the same slot grants in onArmorTick.
        switch (getMySlot()) {
            case HEAD:
                tooltip.add(Component.m_237113_("§6✦ 夜视效果").m_130940_(ChatFormatting.GOLD));
                break;
            case CHEST:
                tooltip.add(Component.m_237113_("§6✦ 抗性提升").m_130940_(ChatFormatting.GOLD));
                break;
            case LEGS:
                tooltip.add(Component.m_237113_("§6✦ 速度提升").m_130940_(ChatFormatting.GOLD));
                break;
            case FEET:
                tooltip.add(Component.m_237113_("§6✦ 跳跃提升").m_130940_(ChatFormatting.GOLD));
                break;
        }
    }
}
