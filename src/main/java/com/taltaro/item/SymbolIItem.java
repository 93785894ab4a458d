/*
 * Defines an epic-rarity sword on the SYMBOL_I tier with a three-part name whose middle part is
 * red (0xDC2626). On the client, the tooltip shows a line shifting between 0xFF4500 and 0xFFD700,
 * a fixed purple lore line and a second shifting lore line. On other sides, both shifting lines
 * use their first colors. No credit lines are added. The entity and block overrides return true
 * without touching the stack, and m_41465_ returns false.
 */
package com.taltaro.item;

import com.taltaro.registry.ModTiers;
import com.taltaro.util.RainbowColors;

import java.util.List;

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

public class SymbolIItem extends SwordItem {

    public SymbolIItem() {
        // A damage modifier of 0 leaves attack damage to the tier alone; -2.4F is the speed
        // modifier.
        super(ModTiers.SYMBOL_I, 0, -2.4F,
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
        // Only the mid part gets a color; the pre and post parts stay unstyled around it.
        return Component.m_237115_("item.taltaro.symbol_i.name.pre")
                .m_7220_(Component.m_237115_("item.taltaro.symbol_i.name.mid")
                        .m_130948_(Style.f_131099_.m_178520_(0xDC2626)))
                .m_7220_(Component.m_237115_("item.taltaro.symbol_i.name.post"));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        boolean client = level != null && level.f_46443_;
        // The tick is read once, so both shifting lines use the same moment; off the client it
        // stays 0 and is not used.
        long tick = client ? RainbowColors.currentGameTick() : 0L;

        tooltip.add(Component.m_237115_("tooltip.taltaro.symbol_i.block1")
                .m_130948_(Style.f_131099_.m_178520_(client
                        ? RainbowColors.cycle(0xFF4500, 0xFFD700, tick)
                        : 0xFF4500)));
        tooltip.add(Component.m_237119_());

        tooltip.add(Component.m_237115_("tooltip.taltaro.symbol_i.lore1")
                .m_130948_(Style.f_131099_.m_178520_(0x7C3AED)));
        tooltip.add(Component.m_237115_("tooltip.taltaro.symbol_i.lore2")
                .m_130948_(Style.f_131099_.m_178520_(client
                        ? RainbowColors.cycle(0xC084FC, 0x6B21A8, tick)
                        : 0xC084FC)));

        // Unlike the other two symbol swords, this tooltip ends with no separator or credit lines
        // before the superclass adds its own.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
