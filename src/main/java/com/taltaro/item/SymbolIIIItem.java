/*
 * Defines an epic-rarity sword on the SYMBOL_III tier whose name and tooltip are built from
 * several translated parts. The name joins the pre, mid and post keys, and only the middle part is
 * colored blue (0x2563EB). On the client, the tooltip shows two lines whose colors shift with the
 * game tick, a fixed purple lore line and a two-line credit. On other sides, each shifting line
 * falls back to its first color and the credit to red. The entity and block overrides return true
 * without touching the stack, and m_41465_ returns false.
 */
package com.taltaro.item;

import com.taltaro.registry.ModTiers;
import com.taltaro.util.RainbowColors;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class SymbolIIIItem extends SwordItem {

    public SymbolIIIItem() {
        // A damage modifier of 0 leaves attack damage to the tier alone; -2.4F is the speed
        // modifier.
        super(ModTiers.SYMBOL_III, 0, -2.4F,
                new Item.Properties().m_41497_(Rarity.EPIC));
    }

    @Override
    public boolean m_41465_() {
        return false;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return true;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        return true;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // Only the mid part gets a style, so the pre and post parts stay unstyled around it.
        return Component.m_237115_("item.taltaro.symbol_iii.name.pre")
                .m_7220_(Component.m_237115_("item.taltaro.symbol_iii.name.mid")
                        .m_130948_(Style.f_131099_.m_178520_(0x2563EB)))
                .m_7220_(Component.m_237115_("item.taltaro.symbol_iii.name.post"));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        boolean client = level != null && level.f_46443_;
        // Both animated lines receive this one tick value, so they stay in step within a single
        // tooltip.
        long tick = client ? RainbowColors.currentGameTick() : 0L;

        tooltip.add(Component.m_237115_("tooltip.taltaro.symbol_iii.block1")
                .m_130948_(Style.f_131099_.m_178520_(client
                        ? RainbowColors.cycle(0x0EA5E9, 0x1E3A8A, tick)
                        : 0x0EA5E9)));
        tooltip.add(Component.m_237119_());
        tooltip.add(Component.m_237115_("tooltip.taltaro.symbol_iii.lore1")
                .m_130948_(Style.f_131099_.m_178520_(0x7C3AED)));
        tooltip.add(Component.m_237115_("tooltip.taltaro.symbol_iii.lore2")
                .m_130948_(Style.f_131099_.m_178520_(client
                        ? RainbowColors.cycle(0xC084FC, 0x6B21A8, tick)
                        : 0xC084FC)));
        tooltip.add(Component.m_237119_());

        // The credit style is chosen once and shared by both lines below.
        Style rainbow = client
                ? RainbowColors.rainbowStyle()
                : Style.f_131099_.m_131140_(ChatFormatting.RED);
        tooltip.add(Component.m_237115_("tooltip.taltaro.early_tester")
                .m_130948_(rainbow));
        tooltip.add(Component.m_237113_("Tester_Beta").m_130948_(rainbow));

        super.m_7373_(stack, level, tooltip, flag);
    }
}
