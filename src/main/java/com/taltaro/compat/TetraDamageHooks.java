package com.taltaro.compat;

import net.minecraftforge.eventbus.api.SubscribeEvent;

import se.mickelus.tetra.event.ModularItemDamageEvent;

/**
 * 仅在 Tetra 加载时才由 {@link TetraCompat#init()} 注册到事件总线。
 * 主之剑不消耗耐久，直接将事件 amount 置 0。
 */
public class TetraDamageHooks
{
    @SubscribeEvent
    public void onModularItemDamage(ModularItemDamageEvent event)
    {
        if (TetraCompat.isTetraMasterSword(event.getItemStack()))
        {
            // Zero damage means a matching sword loses no durability from this event.
            event.setAmount(0);
        }
    }
}
