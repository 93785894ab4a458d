/*
 * Defines an epic-rarity sword on the SYMBOL_II tier with a three-part name whose middle part is
 * yellow (0xFACC15). On the client, the tooltip shows a yellow line and a lore line whose colors
 * shift with the game tick, a fixed purple lore line between them, and a two-line credit under the
 * dev_weapon key. On other sides, the shifting lines use their first colors and the credit uses
 * red. The entity and block overrides return true without touching the stack, and m_41465_ returns
 * false.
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

public class SymbolIIItem extends SwordItem {

    public SymbolIIItem() {
        // A damage modifier of 0 leaves attack damage to the tier alone; -2.4F is the speed
        // modifier.
        super(ModTiers.SYMBOL_II, 0, -2.4F,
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
        // Only the mid key is colored, so the pre and post parts stay unstyled around it.
        return Component.m_237115_("item.taltaro.symbol_ii.name.pre")
                .m_7220_(Component.m_237115_("item.taltaro.symbol_ii.name.mid").m_130948_(Style.f_131099_.m_178520_(0xFACC15)))
                .m_7220_(Component.m_237115_("item.taltaro.symbol_ii.name.post"));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        boolean client = level != null && level.f_46443_;
        // One tick value feeds both RainbowColors.cycle calls, so the two lines shift together.
        long tick = client ? RainbowColors.currentGameTick() : 0L;

        // Off the client, the line uses 0xFEF08A, the first of its two colors.
        tooltip.add(Component.m_237115_("tooltip.taltaro.symbol_ii.block1")
                .m_130948_(Style.f_131099_.m_178520_(client
                        ? RainbowColors.cycle(0xFEF08A, 0xEAB308, tick)
                        : 0xFEF08A)));
        tooltip.add(Component.m_237119_());

        tooltip.add(Component.m_237115_("tooltip.taltaro.symbol_ii.lore1")
                .m_130948_(Style.f_131099_.m_178520_(0x7C3AED)));
        tooltip.add(Component.m_237115_("tooltip.taltaro.symbol_ii.lore2")
                .m_130948_(Style.f_131099_.m_178520_(client
                        ? RainbowColors.cycle(0xC084FC, 0x6B21A8, tick)
                        : 0xC084FC)));
        tooltip.add(Component.m_237119_());

        // A single style object keeps both credit lines the same color.
        Style rainbow = client
                ? RainbowColors.rainbowStyle()
                : Style.f_131099_.m_131140_(ChatFormatting.RED);
        tooltip.add(Component.m_237115_("tooltip.taltaro.dev_weapon")
                .m_130948_(rainbow));
        tooltip.add(Component.m_237113_("Tester_Gamma").m_130948_(rainbow));

        super.m_7373_(stack, level, tooltip, flag);
    }
}
