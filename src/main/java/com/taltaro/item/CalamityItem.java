/*
 * Defines an epic-rarity item whose tooltip reports bonuses scaled by a count read from the local
 * player's Calamity capability. On a client-side level where Screen.m_96638_() is true, it shows
 * five gray italic lore lines instead of the stats. Otherwise it shows a greeting, the rule, the
 * current attack and health bonuses, and a hint line. Off the client, the count is 0, so the
 * bonuses read "+0%" and "+0".
 */
package com.taltaro.item;

import com.taltaro.capability.CalamityCapability;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class CalamityItem extends Item {

    /**
     * Attack bonus per counted kill, as a fraction; the tooltip prints this rate as kills * 3
     * percent.
     */
    public static final float ATTACK_BONUS_PER_KILL = 0.03f;
    /**
     * Health added per counted kill; the tooltip prints it as kills * 2.
     */
    public static final double HEALTH_BONUS_PER_KILL = 2.0;

    public CalamityItem() {
        super(new Item.Properties()
                .m_41497_(Rarity.EPIC)
                .m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
            List<Component> tooltip, TooltipFlag flag) {
        boolean isShiftDown = level != null && level.f_46443_
                && Screen.m_96638_();

        if (isShiftDown) {
            tooltip.add(Component.m_237115_("tooltip.taltaro.calamity.lore1")
                    .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
            tooltip.add(Component.m_237115_("tooltip.taltaro.calamity.lore2")
                    .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
            tooltip.add(Component.m_237115_("tooltip.taltaro.calamity.lore3")
                    .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
            tooltip.add(Component.m_237115_("tooltip.taltaro.calamity.lore4")
                    .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
            tooltip.add(Component.m_237115_("tooltip.taltaro.calamity.lore5")
                    .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        } else {
            // Example: a count of 5 gives "+15%" on the attack line and "+10" on the health line
            // below.
            int kills = getClientKills(level);
            tooltip.add(Component.m_237115_("tooltip.taltaro.calamity.greeting")
                    .m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("tooltip.taltaro.calamity.rule")
                    .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltip.taltaro.calamity.current")
                    .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237110_("tooltip.taltaro.calamity.attack",
                            "+" + kills * 3 + "%")
                    .m_130940_(ChatFormatting.AQUA));
            tooltip.add(Component.m_237110_("tooltip.taltaro.calamity.health",
                            "+" + kills * 2)
                    .m_130940_(ChatFormatting.AQUA));
            tooltip.add(Component.m_237115_("tooltip.taltaro.calamity.hold_shift")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }

        super.m_7373_(stack, level, tooltip, flag);
    }

    /**
     * Returns 0 for a null or unflagged level, and also when Minecraft.m_91087_().f_91074_ is
     * null, so the tooltip can be built before a player exists.
     */
    private static int getClientKills(@Nullable Level level) {
        if (level != null && level.f_46443_) {
            Player player = Minecraft.m_91087_().f_91074_;
            return player == null ? 0 : CalamityCapability.getSpeciesCount(player);
        }
        return 0;
    }
}
