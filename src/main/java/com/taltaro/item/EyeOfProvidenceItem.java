/*
 * Defines an epic-rarity item whose only custom behavior is its tooltip. It adds four fixed lines
 * before the superclass adds its own: a gray description, a dark aqua equip line and two aqua
 * effect lines.
 */
package com.taltaro.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EyeOfProvidenceItem extends Item {

    public EyeOfProvidenceItem() {
        super(new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        // Every line has a fixed key and color, so the output is the same for a null level or any
        // side.
        tooltip.add(Component.m_237115_("tooltip.taltaro.eye_of_providence.desc")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.taltaro.eye_of_providence.equip")
                .m_130940_(ChatFormatting.DARK_AQUA));
        tooltip.add(Component.m_237115_("tooltip.taltaro.eye_of_providence.effect1")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_("tooltip.taltaro.eye_of_providence.effect2")
                .m_130940_(ChatFormatting.AQUA));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
