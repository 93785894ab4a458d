package com.taltaro.event;

import com.taltaro.entity.TargetEntity;
import com.taltaro.registry.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Last Breath curio mechanics.
 *
 * While worn, the first living entity on the wearer's look ray (not behind a
 * block) becomes the marked target. An invisible {@link TargetEntity} follows
 * the marked entity at an offset on its bounding box. Arrows shot by the
 * wearer that hit this marker deal double arrow damage to the marked entity
 * and are then removed.
 *
 * The mark is cleared when:
 *  - The curio is no longer worn
 *  - The wearer dies or logs out
 *  - The marked entity is no longer alive or loaded
 */
@Mod.EventBusSubscriber(modid = "taltaro")
public class LastBreathEvents {

    /** Length of the look ray used to pick the marked entity. */
    private static final double MARK_RANGE = 64.0;
    /** Ticks between re-aims of the mark while a mark is held. */
    private static final int REFRESH_TICKS = 100;

    /**
     * Per-player mark state, stored in MARKS under the wearer's UUID. A null markedUuid means no
     * mark is held. markedId is kept with markedUuid so the impact handler can look the entity up
     * by id and then confirm it by UUID.
     */
    private static class MarkData {
        UUID ownerUuid;
        UUID markedUuid;
        UUID targetUuid;
        int markedId = -1;
        /** Ticks until the mark may be re-aimed. */
        int cooldown = 0;
        /** Offset of the marker from the marked entity's bounding-box centre. */
        Vec3 offset = Vec3.f_82478_;
    }

    /**
     * Read and written only from the server-side handlers in this class. Entries are removed only
     * on logout, so a death keeps the entry and only clears its fields.
     */
    private static final Map<UUID, MarkData> MARKS = new HashMap<>();

    /** Server end-of-tick: update the wearer's mark and keep the marker entity on it. */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per player tick, at END, and only on the server.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.side.isClient()) return;

        Player player = event.player;
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;

        // The entry is created on first tick. ownerUuid is set once so that findMarkData's result can
        // be resolved back to the shooting player.
        MarkData data = MARKS.computeIfAbsent(player.m_20148_(), uuid -> new MarkData());
        if (data.ownerUuid == null) data.ownerUuid = player.m_20148_();

        // Death or unequipping discards the marker entity too, so no invisible marker is left
        // behind.
        if (player.m_21224_() || !isWearing(player)) {
            clearMark(serverLevel, data);
            return;
        }

        // Validate current mark (should still be alive, may have despawned)
        if (getMarked(serverLevel, data) == null) {
            // clearMark also resets cooldown to 0, so the branch below can pick up a fresh mark
            // from the gaze in this same tick.
            clearMark(serverLevel, data);
        }

        // Aim-targeting logic
        LivingEntity gazed = findGazed(serverLevel, player);
        // The gaze is only used freely while nothing is marked. Once a mark is held, it can change
        // only when the cooldown reaches zero, every REFRESH_TICKS (100) ticks.
        if (data.markedUuid == null) {
            // First mark acquisition from the entity on the look ray
            if (gazed != null) {
                setMark(data, player, gazed, serverLevel.f_46441_);
                data.cooldown = REFRESH_TICKS;
            }
        } else if (data.cooldown > 0) {
            data.cooldown--;
        } else {
            // Cooldown expired — re-aim to refresh the offset position
            LivingEntity current = getMarked(serverLevel, data);
            if (current != null) {
                // Recomputing the offset re-rolls the random jitter, so the marker jumps to a new
                // point on the same entity every 100 ticks.
                setMark(data, player, current, serverLevel.f_46441_);
            }
            // Switch the mark to the gazed target if it's a different entity
            if (gazed != null && !gazed.m_20148_().equals(data.markedUuid)) {
                // Runs after the refresh above, so a different gazed entity overrides it. Looking
                // at empty space keeps the current mark.
                setMark(data, player, gazed, serverLevel.f_46441_);
            }
            // Reset even when neither setMark ran, so the next re-aim is again 100 ticks away.
            data.cooldown = REFRESH_TICKS;
        }

        // Spawn the marker if missing and move it to the marked entity plus the offset.
        LivingEntity marked = getMarked(serverLevel, data);
        // Reached with no mark when nothing was gazed at. clearMark then also discards any stale
        // marker.
        if (marked == null) {
            clearMark(serverLevel, data);
            return;
        }

        // A missing or non-TargetEntity marker is replaced by a newly spawned one. Its UUID is
        // recorded for findMarkData and discardTarget.
        TargetEntity marker = getMarker(serverLevel, data);
        if (marker == null) {
            Vec3 c = marked.m_20191_().m_82399_();
            marker = new TargetEntity(serverLevel, c.f_82479_, c.f_82480_, c.f_82481_);
            serverLevel.m_7967_(marker);
            data.targetUuid = marker.m_20148_();
        }
        // The offset stays fixed between re-aims, so the marker follows the entity's movement at
        // the same relative point.
        Vec3 pos = marked.m_20191_().m_82399_().m_82549_(data.offset);
        marker.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /**
     * Server-side: an arrow shot by the mark's owner that hits the marker
     * damages the marked entity directly and is then removed.
     */
    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        HitResult hit = event.getRayTraceResult();
        if (hit.m_6662_() != HitResult.Type.ENTITY) return;
        if (!(hit instanceof EntityHitResult entityHit)) return;
        // Only entity hits on a marker are handled; every other impact keeps its default
        // behaviour.
        if (!(entityHit.m_82443_() instanceof TargetEntity marker)) return;

        Projectile proj = event.getProjectile();
        if (proj.m_9236_().f_46443_) return;

        MarkData data = findMarkData(marker);
        if (data == null || data.markedUuid == null) return;

        Entity ownerEntity = getEntity(proj.m_9236_(), data.ownerUuid);
        // Only the mark's own owner triggers the bonus. Any other shooter's hit on the marker
        // falls through to default handling.
        if (!(ownerEntity instanceof Player) || proj.m_19749_() != ownerEntity) return;

        // Non-arrow projectiles from the owner are left to default handling.
        if (proj instanceof AbstractArrow arrow) {
            // Looked up by numeric id and then checked by UUID, because the id alone may belong to
            // a different entity.
            Entity marked = proj.m_9236_().m_6815_(data.markedId);
            if (marked instanceof LivingEntity target && target.m_6084_()
                    && target.m_20148_().equals(data.markedUuid)) {
                // Double arrow damage, ignoring the target's invulnerability frames.
                float damage = computeArrowDamage(arrow) * 2f;
                target.f_19802_ = 0;
                target.m_6469_(proj.m_269291_().m_269418_(arrow, ownerEntity), damage);
                // Pitch is 1.2 / (r × 0.2 + 0.9). For example, r = 0 gives about 1.33 and r near 1
                // gives about 1.09.
                proj.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                        SoundEvents.f_11685_, SoundSource.PLAYERS, 1.0f,
                        1.2f / (proj.m_9236_().f_46441_.m_188501_() * 0.2f + 0.9f));
            }
            // The arrow is removed and the impact stopped even when the marked entity is gone, so
            // arrows never stick in or damage the invisible marker.
            proj.m_146870_();
            event.setImpactResult(ProjectileImpactEvent.ImpactResult.STOP_AT_CURRENT_NO_DAMAGE);
        }
    }

    /** Damage a vanilla arrow would deal on hit, from its speed, base damage and crit flag. */
    private static float computeArrowDamage(AbstractArrow arrow) {
        // ceil(speed × base damage), clamped to [0, Integer.MAX_VALUE]. Example: speed 3.0 with
        // base 2.0 gives 6; the caller then doubles it.
        float speed = (float) arrow.m_20184_().m_82553_();
        int damage = Mth.m_14165_(Mth.m_14008_(
                speed * arrow.m_36789_(), 0.0, Integer.MAX_VALUE));
        if (arrow.m_36792_()) {
            // The crit bonus bound is damage / 2 + 2; for 6 damage the bound is 5.
            long bonus = arrow.m_9236_().f_46441_.m_188503_(damage / 2 + 2);
            // Adding as long and capping keeps a near-maximal damage value from wrapping negative.
            damage = (int) Math.min(bonus + damage, Integer.MAX_VALUE);
        }
        return damage;
    }

    /** Player logout: forget the mark and discard the marker entity. */
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removes the whole entry, unlike death, which only clears the mark.
        if (event.getEntity() instanceof ServerPlayer player
                && player.m_9236_() instanceof ServerLevel level) {
            MarkData data = MARKS.remove(player.m_20148_());
            if (data != null) {
                discardTarget(level, data);
            }
        }
    }

    // ── Helpers ──────────────────────────────────────────────────────

    private static boolean isWearing(Player player) {
        // Treated as not worn when the player has no curios inventory.
        return CuriosApi.getCuriosInventory(player)
                .map(handler -> handler.findFirstCurio(ModItems.LAST_BREATH.get()).isPresent())
                .orElse(false);
    }

    /**
     * Finds the first living entity along the player's look ray.
     * Uses block clipping as a distance limiter so entities behind
     * solid blocks are never selected.
     */
    private static LivingEntity findGazed(ServerLevel level, Player player) {
        Vec3 eye = player.m_20299_(1.0f);
        Vec3 look = player.m_20154_().m_82541_();
        // Segment end is MARK_RANGE (64) blocks along the normalised look direction.
        Vec3 end = eye.m_82549_(look.m_82490_(MARK_RANGE));

        // Block clipping: only search entities closer than the first solid wall
        double maxDist = MARK_RANGE;
        net.minecraft.world.phys.BlockHitResult blockCheck = level.m_45547_(
                new ClipContext(
                        eye, end,
                        ClipContext.Block.COLLIDER,
                        ClipContext.Fluid.NONE,
                        player));
        // The first block hit caps the search distance, so entities behind it can never be the
        // closest.
        if (blockCheck.m_6662_() == HitResult.Type.BLOCK) {
            maxDist = eye.m_82554_(blockCheck.m_82450_());
        }

        // Grown by 2 so entities whose boxes cross the ray near the segment's edges are still
        // collected as candidates.
        AABB box = new AABB(eye, end).m_82400_(2.0);
        LivingEntity gazed = null;
        double closest = maxDist;
        for (LivingEntity e : level.m_6443_(LivingEntity.class, box,
                ent -> ent.m_6084_() && ent != player && !ent.m_5833_())) {
            Optional<Vec3> hit = e.m_20191_().m_82371_(eye, end);
            if (hit.isPresent()) {
                double dist = eye.m_82554_(hit.get());
                // Strict comparison: an entity exactly at the wall distance is rejected, and on a
                // tie the first one found is kept.
                if (dist < closest) {
                    closest = dist;
                    gazed = e;
                }
            }
        }
        return gazed;
    }

    /** Registers a new mark: stores UUID/ID and computes a hit-ray offset. */
    private static void setMark(MarkData data, Player player, LivingEntity marked, RandomSource random) {
        data.markedUuid = marked.m_20148_();
        data.markedId = marked.m_19879_();
        data.offset = computeOffset(player, marked, random);
    }

    /**
     * Computes where the marker sits on the marked entity: the point where the
     * wearer's look ray enters the bounding box (or the box centre if it
     * doesn't), shifted by a random lateral jitter of up to 50 % of the
     * projected half-extent along the camera's right / up axes.
     *
     * @return offset in world coordinates relative to the entity's bbox centre.
     */
    private static Vec3 computeOffset(Player player, LivingEntity marked, RandomSource random) {
        AABB box = marked.m_20191_();
        Vec3 eye = player.m_20299_(1.0f);
        Vec3 dir = player.m_20154_().m_82541_();
        Vec3 center = box.m_82399_();

        // ── Find the point on the bbox surface where the ray enters ─────────
        Vec3 anchor;
        // t <= 0 covers a miss (-1), an eye inside the box, and a box behind the eye; all of these
        // use the centre.
        double t = rayEnter(box, eye, dir);
        if (t > 0) {
            anchor = eye.m_82549_(dir.m_82490_(t));
        } else {
            // fallback: just use the bbox centre
            anchor = center;
        }

        // ── Build small lateral jitter ──────────────────────────────────────
        Vec3 right = dir.m_82537_(new Vec3(0, 1, 0));
        // When looking almost straight up or down, the right axis degenerates to near zero, so a
        // fixed x axis is used instead of normalising a zero vector.
        if (right.m_82556_() < 1e-6) right = new Vec3(1, 0, 0);
        right = right.m_82541_();
        Vec3 up = right.m_82537_(dir).m_82541_();

        // jitter extent: the projected bbox half-size along the
        // camera's right / up axes.
        double hw = box.m_82362_() * 0.5 * Math.abs(right.f_82479_)
                 + box.m_82376_() * 0.5 * Math.abs(right.f_82480_)
                 + box.m_82385_() * 0.5 * Math.abs(right.f_82481_);
        double hh = box.m_82362_() * 0.5 * Math.abs(up.f_82479_)
                 + box.m_82376_() * 0.5 * Math.abs(up.f_82480_)
                 + box.m_82385_() * 0.5 * Math.abs(up.f_82481_);

        // Each factor lies within ±0.5, so the jitter stays within half of hw and hh.
        double fx = (random.m_188500_() * 2.0 - 1.0) * 0.5;
        double fy = (random.m_188500_() * 2.0 - 1.0) * 0.5;

        // Stored relative to the box centre so the tick handler can re-apply it as the entity
        // moves.
        return anchor.m_82546_(center)
                .m_82549_(right.m_82490_(fx * hw))
                .m_82549_(up.m_82490_(fy * hh));
    }

    /**
     * Ray–AABB slab intersection.
     * @return parametric entry distance t, or −1 on a miss; t is negative if
     *         the origin is inside the box or the box lies behind the origin.
     */
    private static double rayEnter(AABB box, Vec3 o, Vec3 d) {
        // ±1e8 act as unbounded starting limits for the slab intersection.
        double tmin = -1e8, tmax = 1e8;
        for (int axis = 0; axis < 3; axis++) {
            double origin = axis == 0 ? o.f_82479_ : axis == 1 ? o.f_82480_ : o.f_82481_;
            double dir = axis == 0 ? d.f_82479_ : axis == 1 ? d.f_82480_ : d.f_82481_;
            double min = axis == 0 ? box.f_82288_ : axis == 1 ? box.f_82289_ : box.f_82290_;
            double max = axis == 0 ? box.f_82291_ : axis == 1 ? box.f_82292_ : box.f_82293_;
            // A ray parallel to this slab hits only if its origin already lies between the slab's
            // faces.
            if (Math.abs(dir) < 1e-8) {
                if (origin < min || origin > max) return -1; // parallel miss
            } else {
                double t1 = (min - origin) / dir;
                double t2 = (max - origin) / dir;
                // Ordered so that t1 is the near face even for a negative direction component.
                if (t1 > t2) { double tmp = t1; t1 = t2; t2 = tmp; }
                tmin = Math.max(tmin, t1);
                tmax = Math.min(tmax, t2);
                if (tmin > tmax) return -1; // miss
            }
        }
        // tmin is returned even if tmax < 0, so a box behind the origin yields a negative value,
        // which the caller treats as no entry.
        return tmin; // entry distance (could be < 0 if origin inside)
    }

    private static LivingEntity getMarked(ServerLevel level, MarkData data) {
        if (data.markedUuid == null) return null;
        // Looked up only in this level, so a marked entity in another level counts as gone and the
        // mark is cleared.
        Entity e = level.m_8791_(data.markedUuid);
        return (e instanceof LivingEntity le && le.m_6084_()) ? le : null;
    }

    private static TargetEntity getMarker(ServerLevel level, MarkData data) {
        if (data.targetUuid == null) return null;
        Entity e = level.m_8791_(data.targetUuid);
        return (e instanceof TargetEntity marker) ? marker : null;
    }

    /** Locate the owner player's MarkData by matching the marker entity's UUID. */
    private static MarkData findMarkData(TargetEntity marker) {
        for (MarkData data : MARKS.values()) {
            if (marker.m_20148_().equals(data.targetUuid)) return data;
        }
        return null;
    }

    /**
     * Returns null for any level that is not a ServerLevel.
     */
    private static Entity getEntity(Level level, UUID uuid) {
        if (level instanceof ServerLevel sl) return sl.m_8791_(uuid);
        return null;
    }

    /**
     * The marker is discarded before targetUuid is nulled; the other order would orphan it.
     * ownerUuid and offset are kept.
     */
    private static void clearMark(ServerLevel level, MarkData data) {
        discardTarget(level, data);
        data.markedUuid = null;
        data.markedId = -1;
        data.targetUuid = null;
        data.cooldown = 0;
    }

    private static void discardTarget(ServerLevel level, MarkData data) {
        if (data.targetUuid != null) {
            // Every level is searched, so a marker left behind when the wearer changed dimension
            // is discarded too.
            for (ServerLevel each : level.m_7654_().m_129785_()) {
                Entity existing = each.m_8791_(data.targetUuid);
                if (existing != null) existing.m_146870_();
            }
        }
    }
}
