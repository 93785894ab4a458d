/*
 * Harmful effect whose tick hook deals (amplifier + 1) × 5 damage from TaltaroDamage.lightning,
 * and m_6584_ lets that fire only when duration is a multiple of 20. The extra damage taken under
 * this effect comes from EffectEvents.onLivingHurt.
 */
package com.taltaro.effect;

import com.taltaro.util.TaltaroDamage;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * 雷环 — 每秒造成雷电伤害；带此效果的实体所受伤害提高。
 */
public class ElectricRingEffect extends MobEffect
{
    public ElectricRingEffect()
    {
        super(MobEffectCategory.HARMFUL, 0x7A1FA2);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier)
    {
        // 每秒造成 5×(等级+1) 雷电伤害
        entity.m_6469_(TaltaroDamage.lightning(entity.m_9236_(), null, null), (amplifier + 1) * 5);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier)
    {
        return duration % 20 == 0;
    }
}
