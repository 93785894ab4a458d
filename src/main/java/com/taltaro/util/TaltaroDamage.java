/*
 * Builds damage sources by walking from the given level through its registries to a
 * Holder<DamageType> for one fixed DamageTypes key, then pairing that holder with a direct and an
 * indirect entity. The four factories run the same lookup and differ only in the key.
 */
package com.taltaro.util;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Taltaro damage-source factories with direct and indirect source entities. */
public final class TaltaroDamage {

    private TaltaroDamage() {}

    /**
     * The entities go unchanged into the DamageSource constructor, direct first; the level is
     * dereferenced, so it cannot be null.
     */
    public static DamageSource frost(Level level, Entity direct, Entity indirect) {
        Holder<DamageType> holder = level.m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(DamageTypes.f_268444_);
        return new DamageSource(holder, direct, indirect);
    }

    /**
     * Same lookup as frost, with a different key.
     */
    public static DamageSource lightning(Level level, Entity direct, Entity indirect) {
        Holder<DamageType> holder = level.m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(DamageTypes.f_268450_);
        return new DamageSource(holder, direct, indirect);
    }

    /**
     * Same lookup as frost, with a different key.
     */
    public static DamageSource fire(Level level, Entity direct, Entity indirect) {
        Holder<DamageType> holder = level.m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(DamageTypes.f_268468_);
        return new DamageSource(holder, direct, indirect);
    }

    /**
     * Same lookup as frost, with a different key.
     */
    public static DamageSource wither(Level level, Entity direct, Entity indirect) {
        Holder<DamageType> holder = level.m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(DamageTypes.f_268493_);
        return new DamageSource(holder, direct, indirect);
    }
}
