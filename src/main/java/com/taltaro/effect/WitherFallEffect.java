/*
 * Harmful effect that registers a −0.2 MULTIPLY_TOTAL modifier on one attribute. Whenever duration
 * is a multiple of 20, it deals (amplifier + 1) × 4 damage from a damage source taken from the
 * entity's level.
 */
package com.taltaro.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * 凋零 — 每秒造成凋零伤害 (等级+1)×4；攻击力 -20%×(等级+1)。
 */
public class WitherFallEffect extends MobEffect
{
    private static final UUID ATTACK_DAMAGE_ID =
        UUID.fromString("3c8f2b6e-1a4d-4c5f-9e7a-b0d2c4e6f8a1");

    public WitherFallEffect()
    {
        super(MobEffectCategory.HARMFUL, 0x8E86A8);
        this.m_19472_(Attributes.f_22281_, ATTACK_DAMAGE_ID.toString(),
            -0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier)
    {
        // TaltaroBuffs.applyAll uses amplifier 2, which gives 12 damage per trigger.
        entity.m_6469_(entity.m_9236_().m_269111_().m_269251_(), (amplifier + 1) * 4);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier)
    {
        return duration % 20 == 0;
    }
}
