/*
 * Flies as a homing projectile, and all of its logic runs only where the level's f_46443_ flag is
 * false. For its first ten updates it keeps its launch direction at one unit per update. After
 * that it takes the nearest valid living entity in a box grown by HOMING_RANGE, keeps it until it
 * fails m_6084_, and re-aims straight at it each update. After every step it checks a one-unit
 * box: the nearest valid entity there takes owner-scaled damage plus TaltaroBuffs and CosmosBurn,
 * and the star removes itself. It lives at most 100 updates.
 */
package com.taltaro.entity;

import com.taltaro.effect.TaltaroBuffs;
import com.taltaro.event.CosmosBurn;
import com.taltaro.registry.ModEntities;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CosmosStarEntity extends Entity {
    private static final double FORWARD_SPEED = 20.0;
    private static final int FORWARD_TICKS = 10;
    private static final double HOMING_ACCEL = 10.0;
    private static final double HOMING_MAX_SPEED = 20.0;
    private static final double HOMING_RANGE = 50.0;
    private static final int MAX_LIFE = 100;
    private static final double HIT_RADIUS = 1.0;
    private static final float IMPACT_DAMAGE = 60.0F;

    private int age;
    /**
     * This is the real per-update step, also passed to m_20256_. Its length is 1.0 after a nonzero
     * launch direction, and homing never raises it above that.
     */
    private Vec3 velocity = Vec3.f_82478_;
    private net.minecraft.world.entity.player.Player owner;
    /**
     * Cached between updates, so the search runs only when there is none or it fails m_6084_; a
     * cached target is not checked against isValidTarget again.
     */
    private LivingEntity target;

    public CosmosStarEntity(EntityType<? extends CosmosStarEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Direction is normalized, so the length passed in never changes the launch speed of one unit
     * per update.
     */
    public CosmosStarEntity(Level level, net.minecraft.world.entity.player.Player owner, Vec3 spawnPos, Vec3 direction) {
        super(ModEntities.COSMOS_STAR.get(), level);
        this.owner = owner;
        m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        this.velocity = direction.m_82541_().m_82490_(1.0);
        m_20256_(velocity);
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * Neither CompoundTag override touches the tag, so age, velocity, owner and target are never
     * written to or read from one.
     */
    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }

        age++;
        // Because age is incremented first, updates 1 to 100 run and the 101st removes the star
        // before it moves; at one unit per update it covers at most about 100 units.
        if (age > MAX_LIFE) {
            m_146870_();
            return;
        }

        // Updates 1 to 10 skip steering entirely; homing starts on update 11.
        if (age > FORWARD_TICKS) {
            if (target == null || !target.m_6084_()) {
                target = findNearestTarget();
            }
            if (target != null) {
                Vec3 to = target.m_20191_().m_82399_().m_82546_(m_20182_());
                // A near-zero offset below 1.0e-6 leaves velocity as it was instead of normalizing
                // a vector with no direction.
                if (to.m_82556_() > 1.0e-6) {
                    Vec3 dir = to.m_82541_();
                    double speed = velocity.m_82553_();
                    // The whole direction is replaced, so the star turns instantly. The speed term
                    // only caps growth: from 1.0, min(1.5, 1.0) stays 1.0.
                    double newSpeed = Math.min(speed + 0.5, 1.0);
                    velocity = dir.m_82490_(newSpeed);
                }
            }
        }

        // Moving before the hit check means contact is tested at the new position, never at the
        // launch point.
        m_6034_(m_20185_() + velocity.f_82479_, m_20186_() + velocity.f_82480_, m_20189_() + velocity.f_82481_);
        m_20256_(velocity);

        LivingEntity hit = findHitTarget();
        if (hit != null) {
            applyImpact(hit);
            m_146870_();
        }
    }

    /**
     * Picks the valid entity with the smallest m_20280_ value; ties keep the first one listed, and
     * an empty query gives null.
     */
    private LivingEntity findNearestTarget() {
        AABB box = m_20191_().m_82400_(HOMING_RANGE);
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

    /**
     * Every Player is rejected, so neither the owner nor any other player is ever steered toward
     * or hit.
     */
    private boolean isValidTarget(LivingEntity e) {
        return e.m_6084_() && !(e instanceof net.minecraft.world.entity.player.Player) && e != owner;
    }

    private void applyImpact(LivingEntity target) {
        // f_19802_ is zeroed just before the damage call, and the buff and burn are applied
        // whatever that call returns.
        target.f_19802_ = 0;
        target.m_6469_(damageSource(), computeDamage(target));
        TaltaroBuffs.applyAll(target);
        CosmosBurn.apply(target);
    }

    /**
     * Starts at 60 and adds EnchantmentHelper.m_44833_ for the owner's m_21205_ stack against the
     * target's m_6336_ value. For a SwordItem it then scales by the owner's attribute over 1 plus
     * m_43299_. Example: bonus 0, m_43299_ 6 and attribute 14 give 60 × 14/7 = 120; with no owner
     * the damage stays 60.
     */
    private float computeDamage(LivingEntity target) {
        float damage = IMPACT_DAMAGE;
        if (owner != null) {
            ItemStack weapon = owner.m_21205_();
            damage += EnchantmentHelper.m_44833_(weapon, target.m_6336_());
            if (weapon.m_41720_() instanceof SwordItem sword) {
                double baseAttack = 1.0 + sword.m_43299_();
                double currentAttack = owner.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_);
                if (baseAttack > 0.0) {
                    // The enchantment bonus is added first, so it is scaled by the same ratio.
                    damage *= (float) (currentAttack / baseAttack);
                }
            }
        }
        return damage;
    }

    /**
     * With an owner the source is built from that player; without one the level's fallback source
     * is used.
     */
    private DamageSource damageSource() {
        if (owner != null) {
            return m_9236_().m_269111_().m_269075_(owner);
        }
        return m_9236_().m_269111_().m_269425_();
    }
}
