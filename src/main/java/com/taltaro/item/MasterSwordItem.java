/*
 * Defines an epic-rarity sword built on the MASTER_SWORD tier, with a two-line tooltip. m_41465_
 * and m_5812_ return false. The entity and block overrides return true without calling the
 * superclass or changing the stack.
 */
package com.taltaro.item;

import com.taltaro.registry.ModTiers;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class MasterSwordItem extends SwordItem {

    public MasterSwordItem() {
        // 20 and -1.6F are the SwordItem damage and speed modifiers, added to what the tier
        // supplies.
        super(ModTiers.MASTER_SWORD, 20, -1.6F, new Item.Properties().m_41497_(Rarity.EPIC));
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
    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.taltaro.master_sword").m_130940_(ChatFormatting.GRAY));
        // The condition line is green to set it apart from the gray description; both lines are
        // fixed, so side and level do not matter.
        tooltip.add(Component.m_237115_("tooltip.taltaro.master_sword.cond").m_130940_(ChatFormatting.GREEN));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
