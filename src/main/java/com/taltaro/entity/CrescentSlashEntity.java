/*
 * Launches a piercing slash from a player's view. initFromPlayer fixes the start point, a flat
 * forward/right frame for the particle shape, and a configured speed. Each server-side update then
 * moves the slash, draws the particles and damages entities it has not hit before. It is removed
 * after 600 updates, once it is CRESCENT_DISTANCE from startPos, when a move sets f_19862_ or
 * f_19863_, or on its third hit. Damage shrinks by a quarter per hit.
 */
package com.taltaro.entity;

import com.taltaro.TaltaRoConfig;
import com.taltaro.particle.ModParticles;
import com.taltaro.registry.ModEntities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CrescentSlashEntity extends Projectile {
    private static final int MAX_PIERCE = 2;
    private static final float DAMAGE_DECAY = 0.75F;
    private static final int MAX_LIFE = 600;
    /**
     * In each pair, the first value is an offset along crescentForward and the second along right,
     * both from the entity's coordinates.
     */
    private static final float[][] CRESCENT_POINTS = new float[][]{
        {0.5F, 0.0F},
        {0.410F, 0.287F},
        {-0.211F, 0.453F},
        {-0.211F, -0.453F},
        {0.410F, -0.287F},
        {0.106F, 0.109F},
        {0.106F, -0.109F},
        {-0.191F, 0.406F},
        {-0.191F, -0.406F},
        {0.3F, 0.0F},
        {0.05F, 0.28F},
        {0.05F, -0.28F}
    };

    private int life;
    /**
     * pierceCount is the number of hits so far; it serves both as the damage-decay exponent and as
     * the removal trigger.
     */
    private int pierceCount;
    private Vec3 startPos = Vec3.f_82478_;
    private Vec3 dir = new Vec3(0.0, 0.0, 1.0);
    private Vec3 crescentForward = new Vec3(0.0, 0.0, 1.0);
    private Vec3 right = new Vec3(1.0, 0.0, 0.0);
    /**
     * Holds entity ids already damaged, so an entity is hit once per slash even if it stays in the
     * box over several updates.
     */
    private final Set<Integer> hitEntities = new HashSet<>();

    public CrescentSlashEntity(EntityType<? extends CrescentSlashEntity> type, Level level) {
        super(type, level);
    }

    public CrescentSlashEntity(Level level, LivingEntity owner) {
        super(ModEntities.CRESCENT_SLASH.get(), level);
        m_5602_(owner);
        m_20242_(true);
        m_20331_(true);
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * Must run before the first update, because it sets startPos (which the distance cutoff
     * measures from) and the initial motion.
     */
    public void initFromPlayer(net.minecraft.world.entity.player.Player player) {
        Vec3 look = player.m_20154_();
        this.dir = look;

        double horiz = Math.sqrt(look.f_82479_ * look.f_82479_ + look.f_82481_ * look.f_82481_);
        Vec3 forward;
        // Looking almost straight up or down leaves too little horizontal part to normalize, so
        // the frame falls back to yaw: yaw 90 gives forward (-1, 0, 0).
        if (horiz > 1.0e-4) {
            forward = new Vec3(look.f_82479_ / horiz, 0.0, look.f_82481_ / horiz);
        } else {
            double rad = Math.toRadians(player.m_146908_());
            forward = new Vec3(-Math.sin(rad), 0.0, Math.cos(rad));
        }
        this.crescentForward = forward;
        // right is forward turned a quarter turn in the horizontal plane: forward (0.6, 0, 0.8)
        // gives right (-0.8, 0, 0.6).
        this.right = new Vec3(-forward.f_82481_, 0.0, forward.f_82479_);

        Vec3 eyePos = player.m_146892_();
        Vec3 spawnPos = eyePos.m_82549_(look.m_82490_(0.8));
        m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        m_146922_(player.m_146908_());
        m_5616_(player.m_146908_());

        // The config value is divided by 20, so 40 gives 2.0 times the full look vector per
        // update, vertical part included.
        double speedPerTick = TaltaRoConfig.CRESCENT_SPEED.get() / 20.0;
        m_20256_(look.m_82490_(speedPerTick));
        this.startPos = m_20182_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }

        life++;
        if (life > MAX_LIFE) {
            m_146870_();
            return;
        }

        double maxDistance = TaltaRoConfig.CRESCENT_DISTANCE.get();
        // This is checked before the move, so the slash can end one step past CRESCENT_DISTANCE
        // and still spawn particles and hit there.
        if (startPos.m_82554_(m_20182_()) >= maxDistance) {
            m_146870_();
            return;
        }

        m_6478_(MoverType.SELF, m_20184_());
        if (this.f_19862_ || this.f_19863_) {
            m_146870_();
            return;
        }

        spawnCrescentParticles();

        AABB box = m_20191_().m_82369_(m_20184_()).m_82400_(0.05);
        // Unlike isValidTarget in the other entities, this filter lets through players other than
        // the owner.
        List<LivingEntity> targets = m_9236_().m_6443_(LivingEntity.class, box, e ->
            e.m_6084_() && e != m_19749_() && !hitEntities.contains(e.m_19879_())
        );
        for (LivingEntity target : targets) {
            hitEntities.add(target.m_19879_());
            // Damage is base × 0.75^pierceCount. With a base of 20, the hits deal 20, 15 and
            // 11.25. The third hit raises pierceCount to 3, which exceeds MAX_PIERCE and removes
            // the slash mid-list, skipping any remaining targets.
            float damage = (float)(getBaseDamage() * Math.pow(DAMAGE_DECAY, pierceCount));
            target.m_6469_(damageSource(), damage);

            pierceCount++;
            if (pierceCount > MAX_PIERCE) {
                m_146870_();
                return;
            }
        }
    }

    private void spawnCrescentParticles() {
        // Runs only on a ServerLevel and spawns one particle per point with no spread, all at the
        // entity's y.
        if (m_9236_() instanceof ServerLevel serverLevel) {
            double px = m_20185_();
            double py = m_20186_();
            double pz = m_20189_();

            for (float[] point : CRESCENT_POINTS) {
                double x = px + crescentForward.f_82479_ * point[0] + right.f_82479_ * point[1];
                double y = py;
                double z = pz + crescentForward.f_82481_ * point[0] + right.f_82481_ * point[1];
                serverLevel.m_8767_(
                    ModParticles.CRESCENT_TRAIL.get(),
                    x, y, z,
                    1,
                    0.0, 0.0, 0.0,
                    0.0
                );
            }
        }
    }

    private double getBaseDamage() {
        return TaltaRoConfig.CRESCENT_DAMAGE.get();
    }

    /**
     * A Player owner gives a player-based source; any other owner, or none, gets the level's
     * fallback source.
     */
    private DamageSource damageSource() {
        Entity owner = m_19749_();
        if (owner instanceof net.minecraft.world.entity.player.Player player) {
            return m_9236_().m_269111_().m_269075_(player);
        }
        return m_9236_().m_269111_().m_269264_();
    }

    @Override
    public boolean m_6087_() {
        return false;
    }
}
