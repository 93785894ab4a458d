/*
 * Appends a gray line built from "tooltip.taltaro.master_sword.fuse" to the tooltip of any stack
 * that TetraCompat.isTetraMasterSword accepts. The handler is static, so the class itself is what
 * gets registered on an event bus.
 */
package com.taltaro.compat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * 为融入 Tetra 的主之剑添加提示文本。检查委托至 {@link TetraCompat}。
 */
public class TetraTooltipEvents
{
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event)
    {
        if (TetraCompat.isTetraMasterSword(event.getItemStack()))
        {
            event.getToolTip().add(Component.m_237115_("tooltip.taltaro.master_sword.fuse")
                .m_130940_(ChatFormatting.GRAY));
        }
    }
}
