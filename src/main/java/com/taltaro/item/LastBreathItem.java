/*
 * Defines an epic-rarity item whose tooltip adds a gray description, an optional lore line and a
 * two-line credit. The credit uses RainbowColors.rainbowStyle() on a client-side level and plain
 * red otherwise.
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

public class LastBreathItem extends Item {

    public LastBreathItem() {
        super(new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.taltaro.last_breath.desc")
                .m_130940_(ChatFormatting.GRAY));

        // The lore line is only shown when a translation for it exists.
        String lore = Component.m_237115_("tooltip.taltaro.last_breath.lore").getString();
        // getString() returns the key itself when no translation is loaded, so equality with the
        // key means the lore line is left out instead of being shown as a raw key.
        if (!lore.equals("tooltip.taltaro.last_breath.lore")) {
            tooltip.add(Component.m_237113_(lore)
                    .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        }

        // One style is built and reused for both credit lines, so the two lines always match.
        Style rainbow = (level != null && level.f_46443_)
                ? RainbowColors.rainbowStyle()
                : Style.f_131099_.m_131140_(ChatFormatting.RED);
        tooltip.add(Component.m_237115_("tooltip.taltaro.early_tester").m_130948_(rainbow));
        tooltip.add(Component.m_237113_("Tester_Alpha").m_130948_(rainbow));

        super.m_7373_(stack, level, tooltip, flag);
    }
}
