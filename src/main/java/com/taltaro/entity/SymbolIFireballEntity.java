/*
 * Drops a fireball onto a living target from above. The constructor places it over the target's
 * box with random horizontal jitter and aims it at the box center. Every server update re-aims it
 * at a constant 0.85 per update; a lost or dead target is replaced by the nearest valid one, or
 * the fireball falls straight down if there is none. Contact with any valid entity within 0.9
 * applies fire damage and scorch to it, falloff damage to others in a small blast, particles and a
 * sound, then removes the fireball. It lasts at most 80 updates.
 */
package com.taltaro.entity;

import com.taltaro.effect.TaltaroBuffs;
import com.taltaro.registry.ModEntities;
import com.taltaro.util.TaltaroDamage;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SymbolIFireballEntity extends Entity {
    private static final int MAX_LIFE = 80;
    private static final double HIT_RADIUS = 0.9;
    private static final float IMPACT_DAMAGE = 30.0F;
    private static final float BLAST_RADIUS = 0.5F;
    private static final double FALL_SPEED = 0.85;

    private int age;
    private Vec3 velocity = Vec3.f_82478_;
    private Player owner;
    private LivingEntity primaryTarget;

    public SymbolIFireballEntity(EntityType<? extends SymbolIFireballEntity> type, Level level) {
        super(type, level);
    }

    /**
     * target must be non-null, since its box is read at once. x and z are jittered by (draw - 0.5)
     * × 6 around the box center, so a draw of 0.75 lands 1.5 off. y adds 12 plus
     * f_19796_.m_188503_(5) to a box bound.
     */
    public SymbolIFireballEntity(Level level, Player owner, LivingEntity target) {
        super(ModEntities.SYMBOL_I_FIREBALL.get(), level);
        this.owner = owner;
        this.primaryTarget = target;
        AABB box = target.m_20191_();
        double cx = (box.f_82288_ + box.f_82291_) / 2.0;
        double cz = (box.f_82290_ + box.f_82293_) / 2.0;
        double x = cx + (f_19796_.m_188500_() - 0.5) * 6.0;
        double z = cz + (f_19796_.m_188500_() - 0.5) * 6.0;
        double y = box.f_82292_ + 12.0 + f_19796_.m_188503_(5);
        m_6034_(x, y, z);
        velocity = aimVelocity();
        m_20256_(velocity);
    }

    /**
     * Reads the current coordinates and primaryTarget, so both must be set first. A near-zero
     * offset falls back to straight down before scaling to FALL_SPEED.
     */
    private Vec3 aimVelocity() {
        Vec3 here = m_20182_();
        Vec3 there = targetCenter(primaryTarget);
        Vec3 dir = there.m_82546_(here);
        if (dir.m_82556_() < 1.0e-6) {
            dir = new Vec3(0.0, -1.0, 0.0);
        }
        return dir.m_82541_().m_82490_(FALL_SPEED);
    }

    /**
     * Averages each pair of opposite box bounds; bounds 2 and 4 on one axis give 3.
     */
    private Vec3 targetCenter(LivingEntity target) {
        AABB box = target.m_20191_();
        return new Vec3(
            (box.f_82288_ + box.f_82291_) / 2.0,
            (box.f_82289_ + box.f_82292_) / 2.0,
            (box.f_82290_ + box.f_82293_) / 2.0
        );
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }

        age++;
        // Updates 1 to 80 run; at 0.85 per update the fireball covers at most 68 units.
        if (age > MAX_LIFE) {
            m_146870_();
            return;
        }

        // The 50-box search reruns on every update while there is no live target; until one turns
        // up, the velocity is a pure downward fall.
        if (primaryTarget == null || !primaryTarget.m_6084_()) {
            primaryTarget = findNearestTarget();
            if (primaryTarget == null) {
                velocity = new Vec3(0.0, -FALL_SPEED, 0.0);
            }
        }
        // Re-aiming every update makes the fireball track a moving target at a fixed speed rather
        // than follow a ballistic path.
        if (primaryTarget != null) {
            velocity = aimVelocity();
        }

        m_6034_(m_20185_() + velocity.f_82479_, m_20186_() + velocity.f_82480_, m_20189_() + velocity.f_82481_);
        m_20256_(velocity);

        if (m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123744_, m_20185_(), m_20186_(), m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
        }

        // The hit may be any valid entity near the fireball, not only primaryTarget; with none,
        // the update ends and the fireball flies on.
        LivingEntity hit = findHitTarget();
        if (hit != null) {
            impact(hit);
        }
    }

    private LivingEntity findNearestTarget() {
        AABB box = m_20191_().m_82400_(50.0);
        LivingEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (LivingEntity e : m_9236_().m_6443_(LivingEntity.class, box, this::isValidTarget)) {
            double d = e.m_20280_(this);
            if (d < best) {
                best = d;
                nearest = e;
            }
        }
        return nearest;
    }

    /**
     * An empty list gives null, because nearest is never replaced.
     */
    private LivingEntity findHitTarget() {
        AABB box = m_20191_().m_82400_(HIT_RADIUS);
        List<LivingEntity> list = m_9236_().m_6443_(LivingEntity.class, box, this::isValidTarget);
        LivingEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (LivingEntity e : list) {
            double d = e.m_20280_(this);
            if (d < best) {
                best = d;
                nearest = e;
            }
        }
        return nearest;
    }

    private boolean isValidTarget(LivingEntity e) {
        return e.m_6084_() && !(e instanceof Player) && e != owner;
    }

    /**
     * The struck entity gets the full 30 and scorch. It is excluded from the blast query, so it is
     * not damaged twice.
     */
    private void impact(LivingEntity target) {
        target.f_19802_ = 0;
        target.m_6469_(TaltaroDamage.fire(m_9236_(), this, owner), IMPACT_DAMAGE);
        TaltaroBuffs.applyScorch(target, 1);

        AABB blast = m_20191_().m_82400_(BLAST_RADIUS);
        for (LivingEntity e : m_9236_().m_6443_(LivingEntity.class, blast, ent ->
                ent.m_6084_() && !(ent instanceof Player) && ent != owner && ent != target)) {
            double dist = Math.sqrt(e.m_20280_(this));
            // Falloff is linear over BLAST_RADIUS 0.5: an entity 0.25 away takes 30 × (1 - 0.5) =
            // 15, and one at 0.5 or more gets 0 and is skipped.
            float damage = (float)(IMPACT_DAMAGE * Math.max(0.0, 1.0 - (dist / BLAST_RADIUS)));
            if (damage > 0.0F) {
                e.f_19802_ = 0;
                e.m_6469_(TaltaroDamage.fire(m_9236_(), this, owner), damage);
            }
        }

        if (m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_(), m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
            serverLevel.m_8767_(ParticleTypes.f_123744_, m_20185_(), m_20186_(), m_20189_(), 8, 0.4, 0.4, 0.4, 0.02);
            serverLevel.m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                net.minecraft.sounds.SoundEvents.f_11913_,
                net.minecraft.sounds.SoundSource.PLAYERS,
                1.0F, 1.0F);
        }

        // Removal happens inside impact, after the damage, particles and sound.
        m_146870_();
    }
}
