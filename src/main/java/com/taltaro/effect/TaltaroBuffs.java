/*
 * Applies the mod's on-hit debuffs for BUFF_DURATION ticks, and every public method goes through
 * addOnce. applyAll applies four effects at fixed amplifiers, while the single-effect methods take
 * the amplifier from the caller.
 */
package com.taltaro.effect;

import com.taltaro.registry.ModEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

/**
 * 集中管理命中时施加的"一次性 Buff"。
 *
 * 给目标挂上对应负效果 100 刻(5s)。
 *
 * 设计要点：
 *   - 若目标已有同名 Buff，跳过（不刷新持续时间）。
 *   - 仅在服务端生效。
 *   - amplifier 由调用方传入。
 */
public final class TaltaroBuffs
{
    /** 效果持续 100 刻（5 秒）。 */
    public static final int BUFF_DURATION = 100;

    private TaltaroBuffs() {}

    /** 一键挂 4 种基础 Buff（极寒 / 凋零 / 烙炎 / 雷环）。 */
    public static void applyAll(LivingEntity target)
    {
        // The amplifiers here are 4, 2, 2 and 4. For scorch, amplifier 2 means 9 damage every 5
        // duration ticks.
        addOnce(target, ModEffects.EXTREME_COLD, 4);
        addOnce(target, ModEffects.WITHER_FALL, 2);
        addOnce(target, ModEffects.SCORCH, 2);
        addOnce(target, ModEffects.ELECTRIC_RING, 4);
    }

    /** 极寒 — 减速 + 每秒伤 amplifier+1。 */
    public static void applyExtremeCold(LivingEntity target, int amplifier)
    {
        addOnce(target, ModEffects.EXTREME_COLD, amplifier);
    }

    /** 雷环 — 每秒伤 5×(amplifier+1) + 所受伤害 +20%×(amplifier+1)。 */
    public static void applyElectricRing(LivingEntity target, int amplifier)
    {
        addOnce(target, ModEffects.ELECTRIC_RING, amplifier);
    }

    /** 烙炎 — 每次跳伤 3×(amplifier+1)，等级越高越频繁。 */
    public static void applyScorch(LivingEntity target, int amplifier)
    {
        addOnce(target, ModEffects.SCORCH, amplifier);
    }

    private static void addOnce(LivingEntity target, RegistryObject<MobEffect> effect, int amplifier)
    {
        // Returns at once when the level's f_46443_ flag is set, so nothing is applied on that
        // side.
        if (target.m_9236_().f_46443_) return;
        // An existing instance of the effect, at any amplifier, blocks the new one, so a hit
        // neither refreshes it nor upgrades it.
        if (target.m_21124_(effect.get()) != null) return;
        target.m_7292_(new MobEffectInstance(effect.get(), BUFF_DURATION, amplifier));
    }
}
