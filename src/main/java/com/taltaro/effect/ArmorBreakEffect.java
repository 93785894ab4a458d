/*
 * Defines a harmful effect that passes two attributes to m_19472_. Each gets its own fixed UUID
 * string, the negated REDUCTION_PER_LEVEL and MULTIPLY_BASE, so each modifier takes a share of the
 * attribute's base value rather than of its running total.
 */
package com.taltaro.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * 碎甲效果 — 每级 -5% 护甲与护甲韧性。
 */
public class ArmorBreakEffect extends MobEffect
{
    /**
     * Fixed UUIDs give each modifier the same identity every time the effect is constructed, and
     * keep the two entries distinct from each other.
     */
    private static final UUID ARMOR_ID =
        UUID.fromString("7f1c2a94-3b6d-4e58-9a10-5c2d8e4f6b73");
    private static final UUID ARMOR_TOUGHNESS_ID =
        UUID.fromString("9d3e5b17-6c2f-4a83-b471-8e6d0f2c5a94");

    /** 每级减少 5% */
    public static final double REDUCTION_PER_LEVEL = 0.05;

    public ArmorBreakEffect()
    {
        super(MobEffectCategory.HARMFUL, 0xFFFFFF);
        this.m_19472_(Attributes.f_22284_, ARMOR_ID.toString(),
            -REDUCTION_PER_LEVEL, AttributeModifier.Operation.MULTIPLY_BASE);
        this.m_19472_(Attributes.f_22285_, ARMOR_TOUGHNESS_ID.toString(),
            -REDUCTION_PER_LEVEL, AttributeModifier.Operation.MULTIPLY_BASE);
    }
}
