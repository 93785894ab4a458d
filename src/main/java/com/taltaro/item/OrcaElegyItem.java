/*
 * Defines an epic-rarity item whose tooltip is made of a color-shifting first line, a purple
 * italic lore line, four aqua effect lines and a two-line credit, with separator components
 * between the groups. A single check on the level decides between animated colors from
 * RainbowColors and fixed fallbacks. The check passes only for a non-null level with f_46443_ set.
 */
package com.taltaro.item;

import com.taltaro.util.RainbowColors;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class OrcaElegyItem extends Item {

    public OrcaElegyItem() {
        super(new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        boolean client = level != null && level.f_46443_;
        // The tick is taken once for the whole tooltip; off the client it is 0 and is never passed
        // on.
        long tick = client ? RainbowColors.currentGameTick() : 0L;

        // Off the client, the first of the two colors, 0x0EA5E9, is used as it is.
        tooltip.add(Component.m_237115_("tooltip.taltaro.orca_elegy.line1")
                .m_130948_(Style.f_131099_.m_178520_(client
                        ? RainbowColors.cycle(0x0EA5E9, 0x1E3A8A, tick)
                        : 0x0EA5E9)));

        tooltip.add(Component.m_237115_("tooltip.taltaro.orca_elegy.lore")
                .m_130948_(Style.f_131099_.m_178520_(0x7C3AED))
                .m_130940_(ChatFormatting.ITALIC));
        tooltip.add(Component.m_237119_());

        tooltip.add(Component.m_237115_("tooltip.taltaro.orca_elegy.effect1")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_("tooltip.taltaro.orca_elegy.effect2")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_("tooltip.taltaro.orca_elegy.effect3")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_("tooltip.taltaro.orca_elegy.effect4")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237119_());

        // Both credit lines share one style, so they change color together; red is the fallback
        // for a null or non-client level.
        Style rainbow = client
                ? RainbowColors.rainbowStyle()
                : Style.f_131099_.m_131140_(ChatFormatting.RED);
        tooltip.add(Component.m_237115_("tooltip.taltaro.dev")
                .m_130948_(rainbow));
        tooltip.add(Component.m_237113_("DeepSeek V4").m_130948_(rainbow));

        super.m_7373_(stack, level, tooltip, flag);
    }
}
