/*
 * Defines an epic-rarity sword whose name is drawn in purple and whose tooltip has animated colors
 * on the client. The tooltip method checks the level once: only a non-null level with f_46443_ set
 * gets time-based colors, and every other case, including a null level, uses fixed RGB values. The
 * entity and block overrides return true without touching the stack, and m_5812_ and m_41465_
 * return false.
 */
package com.taltaro.item;

import com.taltaro.registry.ModTiers;
import com.taltaro.util.RainbowColors;

import java.util.List;

import net.minecraft.client.Minecraft;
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

public class ArkOfTheCosmosItem extends SwordItem {

    public ArkOfTheCosmosItem() {
        // 139 and 0.0F are the SwordItem damage and speed modifiers, applied on top of what the
        // ModTiers tier supplies.
        super(ModTiers.ARK_OF_THE_COSMOS, 139, 0.0F,
                new Item.Properties().m_41497_(Rarity.EPIC));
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
    public boolean m_41465_() {
        return false;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237119_()
                .m_7220_(Component.m_237115_("item.taltaro.ark_of_the_cosmos")
                        .m_130948_(Style.f_131099_.m_178520_(0x7C3AED)));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        boolean client = level != null && level.f_46443_;
        // The tick is read once, for the effect line only; the title line's pulse reads its own
        // time inside cycleColor.
        long tick = client ? RainbowColors.currentGameTick() : 0L;

        tooltip.add(Component.m_237115_("tooltip.taltaro.ark_of_the_cosmos")
                .m_130948_(Style.f_131099_.m_178520_(client ? cycleColor() : 0xFFD700)));
        tooltip.add(Component.m_237119_());

        tooltip.add(Component.m_237115_("tooltip.taltaro.ark_of_the_cosmos.effect")
                .m_130948_(Style.f_131099_.m_178520_(client
                        ? RainbowColors.cycle(0xC084FC, 0x6B21A8, tick)
                        : 0xC084FC)));
        tooltip.add(Component.m_237119_());

        tooltip.add(Component.m_237115_("tooltip.taltaro.ark_of_the_cosmos.lore")
                .m_130948_(Style.f_131099_.m_178520_(0x7C3AED)));

        super.m_7373_(stack, level, tooltip, flag);
    }

    // Pulses smoothly between two gold tones over a 100-tick period.
    private static int cycleColor() {
        // Without a current level, milliseconds divided by 50 give a tick-like count at 20 per
        // second, so the pulse still moves.
        Level level = Minecraft.m_91087_().f_91073_;
        long t;
        if (level != null) {
            t = level.m_46467_();
        } else {
            t = System.currentTimeMillis() / 50L;
        }
        // f follows a cosine from 0 up to 1 and back every 100 ticks: t=0 gives 0xFFD700, t=50
        // gives 0xDAA520, and t=25 gives f=0.5 with channels 237, 190, 16.
        double phase = (t % 100L) / 100.0;
        double f = 0.5 - 0.5 * Math.cos(phase * 2.0 * Math.PI);

        int r = lerp(0xFF, 0xDA, f);
        int g = lerp(0xD7, 0xA5, f);
        int b = lerp(0x00, 0x20, f);
        return (r << 16) | (g << 8) | b;
    }

    private static int lerp(int a, int b, double f) {
        // Math.round rounds halves up, so 236.5 becomes 237.
        return (int) Math.round(a + (b - a) * f);
    }
}
