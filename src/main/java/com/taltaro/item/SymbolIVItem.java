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

/**
 * Symbol IV: an unbreakable sword whose name and tooltip are drawn in custom,
 * partly color-cycling styles.
 */
public class SymbolIVItem extends SwordItem {

    /**
     * All durability, enchantability and the 59 damage bonus come from the ModTiers.SYMBOL_IV
     * entry, so changing that entry changes this sword.
     */
    public SymbolIVItem() {
        // damage 0 so total = Tier attackDamageBonus (59) + 0 = 59
        // attackSpeedModifier -2.4f
        super(ModTiers.SYMBOL_IV, 0, -2.4F, new Item.Properties().m_41497_(Rarity.EPIC));
    }

    // Infinite durability — cancel break
    @Override
    public boolean m_41465_() {
        return false;
    }

    // Cancel durability loss on attack
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Returns true without calling super, so the base sword code for this hook never runs for
        // this item.
        return true;
    }

    // Cancel durability loss on mining
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        return true;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The name is built from three translation keys, and only the middle one gets the 0x2B6B3F
        // color. Each key needs an entry in the language files.
        return Component.m_237115_("item.taltaro.symbol_iv.name.pre")
                .m_7220_(Component.m_237115_("item.taltaro.symbol_iv.name.mid")
                        .m_130948_(Style.f_131099_.m_178520_(0x2B6B3F)))
                .m_7220_(Component.m_237115_("item.taltaro.symbol_iv.name.post"));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // A null level counts as not client side, so the tooltip then falls back to the fixed
        // first color of each pair.
        boolean clientSide = level != null && level.f_46443_;
        // The tick is read only on the client. The 0 on the other path is never used, because the
        // cycle calls are skipped there.
        long tick = clientSide ? RainbowColors.currentGameTick() : 0L;
        // First line: color cycles on the client
        tooltip.add(Component.m_237115_("tooltip.taltaro.symbol_iv.block1")
                .m_130948_(Style.f_131099_.m_178520_(clientSide
                        ? RainbowColors.cycle(0x4ADE80, 0x166534, tick)
                        : 0x4ADE80)));
        tooltip.add(Component.m_237119_());
        // Lore line 1: fixed color
        tooltip.add(Component.m_237115_("tooltip.taltaro.symbol_iv.lore1")
                .m_130948_(Style.f_131099_.m_178520_(0x7C3AED)));
        // Lore line 2: color cycles on the client
        tooltip.add(Component.m_237115_("tooltip.taltaro.symbol_iv.lore2")
                .m_130948_(Style.f_131099_.m_178520_(clientSide
                        ? RainbowColors.cycle(0xC084FC, 0x6B21A8, tick)
                        : 0xC084FC)));
        // Super is called last, so anything it adds appears below these lines.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
