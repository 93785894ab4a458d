/*
 * Harmful effect that registers a −0.15 MULTIPLY_TOTAL modifier on one attribute, and deals
 * amplifier + 1 damage from TaltaroDamage.frost whenever duration is a multiple of 20. Its flight
 * handling lives in EffectEvents.onPlayerTick.
 */
package com.taltaro.effect;

import com.taltaro.util.TaltaroDamage;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * 极寒 — 减速15%，每秒造成霜冻伤害，禁用飞行。
 */
public class ExtremeColdEffect extends MobEffect
{
    private static final UUID MOVEMENT_SPEED_ID =
        UUID.fromString("e9d3a1f0-4b2c-4d5e-a6f7-8b9c0d1e2f3a");

    public ExtremeColdEffect()
    {
        super(MobEffectCategory.HARMFUL, 0x4FC3F7);
        this.m_19472_(Attributes.f_22279_, MOVEMENT_SPEED_ID.toString(),
            -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier)
    {
        // At amplifier 4, as TaltaroBuffs.applyAll applies it, each trigger deals 5 damage.
        entity.m_6469_(TaltaroDamage.frost(entity.m_9236_(), null, null), amplifier + 1);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier)
    {
        return duration % 20 == 0;
    }
}
