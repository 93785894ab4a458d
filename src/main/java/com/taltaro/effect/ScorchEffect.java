/*
 * Harmful effect that deals (amplifier + 1) × 3 damage from a damage source taken from the
 * entity's level, whenever m_6584_ allows it.
 */
package com.taltaro.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * 烙炎 — 燃烧伤害 (等级+1)×3；等级越高跳伤越频繁（每级间隔减半）。
 */
public class ScorchEffect extends MobEffect
{
    public ScorchEffect()
    {
        super(MobEffectCategory.HARMFUL, 0xFF7A2F);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier)
    {
        // 造成 燃烧伤害 (等级+1)×3
        entity.m_6469_(entity.m_9236_().m_269111_().m_269549_(), (amplifier + 1) * 3);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier)
    {
        // The interval halves with each amplifier step: 0 gives 20, 2 gives 5 and 4 gives 1. From
        // 5 the shift yields 0, which the next line treats as firing on every call.
        int interval = 20 >> amplifier;
        return interval == 0 || duration % interval == 0;
    }
}
