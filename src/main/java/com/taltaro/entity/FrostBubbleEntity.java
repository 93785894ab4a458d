/*
 * Flies like CosmosStarEntity. It goes straight along its launch direction at one unit per update
 * for ten updates, then re-aims fully at the nearest valid non-player each update, and is removed
 * after 100 updates. On contact within one unit it deals a flat 5 damage (through a frost source
 * when it has an owner), applies TaltaroBuffs.applyExtremeCold with 2, and removes itself. Its
 * homing search accepts only m_20280_ values below HOMING_RANGE squared.
 */
package com.taltaro.entity;

import com.taltaro.effect.TaltaroBuffs;
import com.taltaro.registry.ModEntities;
import com.taltaro.util.TaltaroDamage;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FrostBubbleEntity extends Entity {
    private static final double FORWARD_SPEED = 20.0;
    private static final int FORWARD_TICKS = 10;
    private static final double HOMING_ACCEL = 10.0;
    private static final double HOMING_MAX_SPEED = 20.0;
    private static final double HOMING_RANGE = 50.0;
    private static final int MAX_LIFE = 100;
    private static final double HIT_RADIUS = 1.0;
    private static final float IMPACT_DAMAGE = 5.0F;

    private int age;
    /**
     * Stays at length 1.0 after a nonzero launch direction; the homing step never raises it above
     * that.
     */
    private Vec3 velocity = Vec3.f_82478_;
    private Player owner;
    private LivingEntity target;

    public FrostBubbleEntity(EntityType<? extends FrostBubbleEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Direction is normalized, so its length never changes the launch speed.
     */
    public FrostBubbleEntity(Level level, Player owner, Vec3 spawnPos, Vec3 direction) {
        super(ModEntities.FROST_BUBBLE.get(), level);
        this.owner = owner;
        m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        this.velocity = direction.m_82541_().m_82490_(1.0);
        m_20256_(velocity);
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * Neither CompoundTag override touches the tag, so no field here is written or restored
     * through it.
     */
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
        if (age > MAX_LIFE) {
            m_146870_();
            return;
        }

        // Updates 1 to 10 fly straight. Steering starts on update 11 and keeps the cached target
        // until it fails m_6084_.
        if (age > FORWARD_TICKS) {
            if (target == null || !target.m_6084_()) {
                target = findNearestTarget();
            }
            if (target != null) {
                Vec3 to = target.m_20191_().m_82399_().m_82546_(m_20182_());
                if (to.m_82556_() > 1.0e-6) {
                    Vec3 dir = to.m_82541_();
                    double speed = velocity.m_82553_();
                    // From speed 1.0, min(1.5, 1.0) stays 1.0, so homing changes only the
                    // direction, and does so fully each update.
                    double newSpeed = Math.min(speed + 0.5, 1.0);
                    velocity = dir.m_82490_(newSpeed);
                }
            }
        }

        m_6034_(m_20185_() + velocity.f_82479_, m_20186_() + velocity.f_82480_, m_20189_() + velocity.f_82481_);
        m_20256_(velocity);

        LivingEntity hit = findHitTarget();
        if (hit != null) {
            // f_19802_ is zeroed before the flat IMPACT_DAMAGE call, and the cold effect is
            // applied whatever that call returns.
            hit.f_19802_ = 0;
            hit.m_6469_(damageSource(), IMPACT_DAMAGE);
            TaltaroBuffs.applyExtremeCold(hit, 2);
            m_146870_();
        }
    }

    private LivingEntity findNearestTarget() {
        AABB box = m_20191_().m_82400_(HOMING_RANGE);
        LivingEntity nearest = null;
        // Starting at the range squared leaves out the box's corners, farther than 50 blocks.
        double best = HOMING_RANGE * HOMING_RANGE;
        for (LivingEntity e : m_9236_().m_6443_(LivingEntity.class, box, this::isValidTarget)) {
            double d = e.m_20280_(this);
            // The comparison is strict, so an entity whose m_20280_ value is exactly 2500 is not
            // chosen.
            if (d < best) {
                best = d;
                nearest = e;
            }
        }
        return nearest;
    }

    private LivingEntity findHitTarget() {
        AABB box = m_20191_().m_82400_(HIT_RADIUS);
        List<LivingEntity> list = m_9236_().m_6443_(LivingEntity.class, box, this::isValidTarget);
        if (list.isEmpty()) {
            return null;
        }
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
        // Any Player is rejected, which covers the owner as well.
        return e.m_6084_() && !(e instanceof Player) && e != owner;
    }

    /**
     * With an owner, the source comes from TaltaroDamage.frost with this entity and the owner;
     * without one, the level's fallback source is used.
     */
    private DamageSource damageSource() {
        if (owner != null) {
            return TaltaroDamage.frost(m_9236_(), this, owner);
        }
        return m_9236_().m_269111_().m_269109_();
    }
}
