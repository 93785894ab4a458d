/*
 * Runs a boss mob as a tick-driven state machine: the server AI tick switches on the synced State,
 * each timed state counts stateTicks down, and setState moves it on while also pushing the state
 * and its length into tracked data. Clients do not run that machine. They watch tracked-data
 * changes to record the age at which a state or shot began, and use those ages for progress
 * values, beam fading, particles and the GeckoLib controllers. fireBeam casts a ray against blocks
 * and then entities, and either hurts the victim or, on a perfect mirror block, damages and
 * staggers the sentinel. The boss bar follows health and is shown only while not dormant. Saved
 * data keeps just the dormant and overcharged flags.
 */
package com.taltaro.entity.mob;

import com.taltaro.damage.ModDamageTypes;
import com.taltaro.item.custom.MirrorShieldItem;
import com.taltaro.sound.ModSounds;

import java.util.List;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_1309;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A boss guardian that sleeps until a player comes near, then charges and fires a starlight beam. The server
 * records the beam's end point and syncs it so clients can draw it. A perfectly-timed mirror shield block reflects
 * the shot back and leaves the sentinel staggered, taking extra damage. Targets close by get a ground slam. Below
 * half health it overcharges: faster charges, harder hits, and a follow-up shot. With no target for a while it
 * falls dormant again.
 */
public class AstralSentinelEntity extends class_1588 implements GeoEntity {

    /**
     * getState indexes values() with the synced byte, so the order of these constants is the
     * encoding sent to clients.
     */
    public enum State {
        DORMANT,
        AWAKENING,
        ACTIVE,
        CHARGING,
        FIRING,
        SLAMMING,
        STAGGERED
    }

    /**
     * Holds the current State's ordinal as a byte.
     */
    private static final class_2940<Byte> STATE = class_2945.method_12791(AstralSentinelEntity.class, class_2943.field_13319);
    /**
     * Length in ticks of the current state, used as the divisor in stateProgress; setState never
     * lets it drop below 1.
     */
    private static final class_2940<Integer> STATE_LENGTH = class_2945.method_12791(AstralSentinelEntity.class, class_2943.field_13327);
    /**
     * While charging this is the live aim point; after a shot it is the actual impact point.
     */
    private static final class_2940<Vector3f> BEAM_END = class_2945.method_12791(AstralSentinelEntity.class, class_2943.field_42237);
    /**
     * Its value means nothing: each shot adds one so that clients see a change and record
     * beamFiredAge, even when two shots end at the same point.
     */
    private static final class_2940<Integer> BEAM_SHOT = class_2945.method_12791(AstralSentinelEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> REFLECTED = class_2945.method_12791(AstralSentinelEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> OVERCHARGED = class_2945.method_12791(AstralSentinelEntity.class, class_2943.field_13323);

    /**
     * Limits the distance at which a charge may start; the ray itself is cast BEAM_RANGE + 4 = 32
     * blocks.
     */
    public static final double BEAM_RANGE = 28.0;
    /** Ticks the beam stays visible after firing. */
    public static final int BEAM_VISIBLE_TICKS = 10;

    private static final double WAKE_RANGE = 12.0;
    private static final int AWAKEN_TICKS = 40;
    private static final int CHARGE_TICKS = 40;
    /**
     * Aim tracks while the countdown is above AIM_LOCK_TICKS, so a 26-tick charge tracks for 18
     * ticks and locks for 8, and a 40-tick charge tracks for 32.
     */
    private static final int OVERCHARGED_CHARGE_TICKS = 26;
    /**
     * With 14 ticks only 6 are tracking before the 8-tick lock.
     */
    private static final int FOLLOW_UP_CHARGE_TICKS = 14;
    /** During the last this-many ticks of a charge the aim stops tracking — the dodge window. */
    private static final int AIM_LOCK_TICKS = 8;
    private static final int FIRE_TICKS = 10;
    private static final int SLAM_TICKS = 24;
    /**
     * The slam lands when the countdown hits 24 - 15 = 9, that is 15 ticks in, leaving 9 ticks of
     * recovery.
     */
    private static final int SLAM_HIT_TICK = 15;
    private static final int STAGGER_TICKS = 70;

    private static final float BEAM_DAMAGE = 10.0f;
    private static final float OVERCHARGED_BEAM_DAMAGE = 13.0f;
    /**
     * Applied while the state is still CHARGING, so the stagger multiplier in the damage override
     * does not raise it.
     */
    private static final float REFLECTED_DAMAGE = 24.0f;
    private static final float SLAM_DAMAGE = 12.0f;
    /**
     * Horizontal reach of the slam's search box; a squared-distance check of 24 (about 4.9 blocks)
     * then trims the box corners.
     */
    private static final double SLAM_RADIUS = 4.0;

    private static final RawAnimation SPIN = RawAnimation.begin().thenLoop("animation.astral_sentinel.spin");
    private static final RawAnimation DORMANT = RawAnimation.begin().thenLoop("animation.astral_sentinel.dormant");
    /**
     * Hold variants freeze on their last frame, so the awaken, charge and death poses stay until
     * the state changes.
     */
    private static final RawAnimation AWAKEN = RawAnimation.begin().thenPlayAndHold("animation.astral_sentinel.awaken");
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.astral_sentinel.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.astral_sentinel.walk");
    private static final RawAnimation CHARGE = RawAnimation.begin().thenPlayAndHold("animation.astral_sentinel.charge");
    private static final RawAnimation FIRE = RawAnimation.begin().thenPlay("animation.astral_sentinel.fire");
    private static final RawAnimation SLAM = RawAnimation.begin().thenPlay("animation.astral_sentinel.slam");
    private static final RawAnimation STAGGER = RawAnimation.begin().thenLoop("animation.astral_sentinel.stagger");
    private static final RawAnimation DEATH = RawAnimation.begin().thenPlayAndHold("animation.astral_sentinel.death");
    private static final RawAnimation HURT = RawAnimation.begin().thenPlay("animation.astral_sentinel.hurt");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Starts with the current display name; the name is refreshed on rename and on load, and its
     * colour is changed by overcharge.
     */
    private final class_3213 bossBar =
            new class_3213(this.method_5476(), class_1259.class_1260.field_5780, class_1259.class_1261.field_5791);

    /**
     * Server-only countdown for the current state; clients use STATE_LENGTH and stateStartAge
     * instead.
     */
    private int stateTicks;
    /**
     * Goes down on every server AI tick in every state, dormant included, and keeps going
     * negative; only the check for zero or below matters.
     */
    private int beamCooldown = 20;
    private int slamCooldown;
    private int idleTicks;
    /**
     * Set during the single follow-up charge an overcharged volley allows, and cleared when the
     * volley ends or a reflection staggers the sentinel.
     */
    private boolean followUpShot;
    /**
     * Last aim point on the server; fireBeam takes its direction from here, so it stays at the
     * last tracked spot during the aim lock.
     */
    private class_243 aim = class_243.field_1353;

    // Animation bookkeeping, updated from synced data.
    private int stateStartAge;
    /**
     * Begins far in the past so ticksSinceBeam is already well past BEAM_VISIBLE_TICKS before any
     * shot.
     */
    private int beamFiredAge = -100;

    public AstralSentinelEntity(class_1299<? extends AstralSentinelEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 60;
    }

    public static class_5132.class_5133 createAttributes() {
        // Takes the parent class's attribute builder and overrides eight base values.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 160.0)
                .method_26868(class_5134.field_23724, 12.0)
                .method_26868(class_5134.field_23725, 4.0)
                .method_26868(class_5134.field_23721, 12.0)
                .method_26868(class_5134.field_23719, 0.2)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_47761, 1.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Every tracked key needs a default: the sentinel starts dormant, with length 1, its beam
        // end at the origin and the shot counter at 0.
        builder.method_56912(STATE, (byte) State.DORMANT.ordinal());
        builder.method_56912(STATE_LENGTH, 1);
        builder.method_56912(BEAM_END, new Vector3f());
        builder.method_56912(BEAM_SHOT, 0);
        builder.method_56912(REFLECTED, false);
        builder.method_56912(OVERCHARGED, false);
    }

    @Override
    protected void method_5959() {
        // Only targeting goals: movement and attacks are driven from method_5958.
        this.field_6185.method_6277(1, new class_1399(this));
        // Only players are chosen as targets; tickDormant clears any target on each dormant tick,
        // so targets only hold once the sentinel is awake.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    // ===== Synced state =====

    public State getState() {
        return State.values()[this.field_6011.method_12789(STATE)];
    }

    private void setState(State state, int ticks) {
        this.stateTicks = ticks;
        // Calls with 0, used for ACTIVE and DORMANT, become length 1, so stateProgress reaches 1
        // one tick after entry.
        this.field_6011.method_12778(STATE_LENGTH, Math.max(1, ticks));
        this.field_6011.method_12778(STATE, (byte) state.ordinal());
    }

    public boolean isOvercharged() {
        return this.field_6011.method_12789(OVERCHARGED);
    }

    public boolean isAwake() {
        State state = this.getState();
        // AWAKENING counts as not awake, so the overcharge check waits until the wake-up has
        // finished.
        return state != State.DORMANT && state != State.AWAKENING;
    }

    /** 0..1 progress through the current timed state. */
    public float stateProgress(float partialTick) {
        // Age since the state change plus partialTick, divided by the length. For example, 10
        // ticks into a 40-tick charge at partialTick 0.5 gives 10.5 / 40 = 0.2625, clamped to
        // 0..1.
        return class_3532.method_15363((this.field_6012 - this.stateStartAge + partialTick)
                / this.field_6011.method_12789(STATE_LENGTH), 0.0f, 1.0f);
    }

    public float ticksSinceBeam(float partialTick) {
        // Not clamped; callers compare it with BEAM_VISIBLE_TICKS to decide whether the beam is
        // still drawn.
        return this.field_6012 - this.beamFiredAge + partialTick;
    }

    public class_243 getBeamEnd() {
        return new class_243(this.field_6011.method_12789(BEAM_END));
    }

    public boolean wasReflected() {
        return this.field_6011.method_12789(REFLECTED);
    }

    @Override
    public void method_5674(class_2940<?> key) {
        // Records the local age whenever the state or the shot counter changes; stateProgress and
        // ticksSinceBeam both depend on these ages.
        super.method_5674(key);
        if (STATE.equals(key)) {
            this.stateStartAge = this.field_6012;
        } else if (BEAM_SHOT.equals(key)) {
            this.beamFiredAge = this.field_6012;
        }
    }

    /** The lit core's position — beams and charge particles anchor here. Uses the interpolated body yaw. */
    public class_243 corePos(float partialTick) {
        // Interpolates yaw between the previous and current body yaw, then offsets the position
        // 2.2 × method_55693 up and 0.6 × method_55693 forward along that yaw.
        float yaw = class_3532.method_17821(partialTick, this.field_6220, this.field_6283);
        return this.method_30950(partialTick)
                .method_1031(0, 2.2 * this.method_55693(), 0)
                .method_1019(class_243.method_1030(0, yaw).method_1021(0.6 * this.method_55693()));
    }

    // ===== Server AI =====

    @Override
    protected void method_5958() {
        super.method_5958();
        // Both cooldowns and the boss bar update before the state switch, on every tick whatever
        // the state.
        this.beamCooldown--;
        this.slamCooldown--;
        this.updateBossBar();

        // The target is read once here and passed to each state handler.
        class_1309 target = this.method_5968();
        switch (this.getState()) {
            case DORMANT -> this.tickDormant();
            case AWAKENING -> {
                if (--this.stateTicks <= 0) {
                    this.setState(State.ACTIVE, 0);
                }
            }
            case ACTIVE -> this.tickActive(target);
            case CHARGING -> this.tickCharging(target);
            case FIRING -> {
                if (--this.stateTicks <= 0) {
                    this.afterFiring(target);
                }
            }
            case SLAMMING -> {
                this.method_5942().method_6340();
                // The counter is decremented before the compare, so the slam fires exactly once,
                // when it reaches 9.
                if (--this.stateTicks == SLAM_TICKS - SLAM_HIT_TICK) {
                    this.slam();
                }
                if (this.stateTicks <= 0) {
                    // The slam cooldown only starts once the animation is finished, so the next
                    // slam needs at least 50 ticks in ACTIVE or other states.
                    this.slamCooldown = 50;
                    this.setState(State.ACTIVE, 0);
                }
            }
            case STAGGERED -> {
                // A staggered sentinel stands still for 70 ticks, and any damage it takes then is
                // multiplied by 1.5.
                this.method_5942().method_6340();
                if (--this.stateTicks <= 0) {
                    this.setState(State.ACTIVE, 0);
                }
            }
        }

        // Runs after the switch, on the first awake tick that health is under half of max. With
        // max health 160 that is the first tick below 80. The flag then stays set, so this happens
        // once.
        if (!this.isOvercharged() && this.method_6032() < this.method_6063() * 0.5f && this.isAwake()) {
            this.overcharge();
        }
    }

    private void tickDormant() {
        // Stops moving and drops any target on every dormant tick.
        this.method_5942().method_6340();
        this.method_5980(null);
        // Regains health slowly while dormant.
        if (this.field_6012 % 20 == 0 && this.method_6032() < this.method_6063()) {
            // Heals 2 every 20 ticks of age until full.
            this.method_6025(2.0f);
        }
        // Wakes on the nearest player within 12 blocks that passes the class_1301 predicate.
        class_1657 player = this.method_37908().method_8604(this.method_23317(), this.method_23318(), this.method_23321(),
                WAKE_RANGE, class_1301.field_6156);
        if (player != null) {
            this.awaken(player);
        }
    }

    private void awaken(@Nullable class_1309 target) {
        // Both the proximity check and the damage override call this; the guard keeps a hit during
        // AWAKENING from restarting the 40-tick timer.
        if (this.getState() != State.DORMANT) {
            return;
        }
        this.setState(State.AWAKENING, AWAKEN_TICKS);
        this.method_5783(ModSounds.SENTINEL_AWAKEN, 3.0f, 1.0f);
        if (target != null) {
            this.method_5980(target);
        }
    }

    private void tickActive(@Nullable class_1309 target) {
        if (target == null || !target.method_5805()) {
            this.method_5942().method_6340();
            // After 201 straight ticks with no living target it returns to DORMANT, which also
            // hides the boss bar at the next 10-tick check.
            if (++this.idleTicks > 200) {
                this.idleTicks = 0;
                this.setState(State.DORMANT, 0); // settles into sleep once nothing is in reach
            }
            return;
        }
        this.idleTicks = 0;
        this.method_5988().method_6226(target, 30.0f, 30.0f);
        double distance = this.method_5739(target);

        // The order gives priority: slam under 3.5 blocks, then a beam if it is off cooldown, in
        // range and in sight, then walking up when beyond 5 blocks, otherwise standing still. At a
        // distance of 4 with the beam on cooldown, it just waits.
        if (this.slamCooldown <= 0 && distance < 3.5) {
            this.method_5942().method_6340();
            this.setState(State.SLAMMING, SLAM_TICKS);
        } else if (this.beamCooldown <= 0 && distance < BEAM_RANGE && this.method_6057(target)) {
            this.startCharge(target, this.isOvercharged() ? OVERCHARGED_CHARGE_TICKS : CHARGE_TICKS);
        } else if (distance > 5.0) {
            // The path is requested again only every 10 ticks instead of on every tick.
            if (this.field_6012 % 10 == 0) {
                this.method_5942().method_6335(target, 1.0);
            }
        } else {
            this.method_5942().method_6340();
        }
    }

    private void startCharge(class_1309 target, int length) {
        this.method_5942().method_6340();
        // Aims once at the start so BEAM_END is valid even if the target dies before the first
        // tracking tick.
        this.aimAt(target);
        this.setState(State.CHARGING, length);
        this.method_5783(ModSounds.SENTINEL_CHARGE, 2.0f, this.isOvercharged() ? 1.25f : 1.0f);
    }

    private void aimAt(class_1309 target) {
        // Aims at 0.6 of the target's height above its feet; BEAM_END is updated at the same time
        // so clients can draw the aim while charging.
        this.aim = target.method_19538().method_1031(0.0, target.method_17682() * 0.6, 0.0);
        this.field_6011.method_12778(BEAM_END, this.aim.method_46409());
    }

    private void tickCharging(@Nullable class_1309 target) {
        this.method_5942().method_6340();
        // Track the target until the last beats, so the dodge window rewards movement and perfect-block timing.
        if (target != null && target.method_5805() && this.stateTicks > AIM_LOCK_TICKS) {
            this.method_5988().method_6226(target, 30.0f, 30.0f);
            this.aimAt(target);
        }
        // Fires when the countdown reaches zero even if the target is gone, using the last aim.
        if (--this.stateTicks <= 0) {
            this.fireBeam();
        }
    }

    private void fireBeam() {
        // Hit detection and damage happen only on the server; clients learn of the shot through
        // tracked data.
        if (!(this.method_37908() instanceof class_3218 world)) {
            return;
        }
        class_243 from = this.corePos(1.0f);
        class_243 direction = this.aim.method_1020(from).method_1029();
        class_243 to = from.method_1019(direction.method_1021(BEAM_RANGE + 4.0));

        // Blocks stop the beam.
        class_3965 blockHit = world.method_17742(new class_3959(from, to,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        // On a block hit the beam is shortened to the impact point, so the entity search below
        // cannot reach past walls.
        if (blockHit.method_17783() != class_239.class_240.field_1333) {
            to = blockHit.method_17784();
        }

        // Looks for one entity along the shortened segment, in a box grown by 1. Only living,
        // non-self, alive entities that pass method_7325's negation count; the last argument is
        // the squared segment length.
        class_3966 hit = class_1675.method_18075(this, from, to,
                new class_238(from, to).method_1014(1.0), candidate -> candidate instanceof class_1309
                        && candidate != this && candidate.method_5805() && !candidate.method_7325(),
                from.method_1025(to));
        boolean reflected = false;
        if (hit != null && hit.method_17782() instanceof class_1309 victim) {
            to = hit.method_17784();
            // A reflection needs both the perfect-block state and the player facing the core; a
            // block from the side is hit normally.
            if (victim instanceof class_1657 player && MirrorShieldItem.isPerfectBlocking(player)
                    && isFacing(player, from)) {
                // The mirror turns the beam around: it strikes the sentinel instead.
                reflected = true;
                MirrorShieldItem.onPerfectBlock(world, player);
                world.method_14199(class_2398.field_17909, from.field_1352, from.field_1351, from.field_1350,
                        1, 0, 0, 0, 0.0);
                // The damage is credited to the blocking player and is applied before the state
                // leaves CHARGING, so it stays at 24.
                this.method_5643(ModDamageTypes.starlight(world, player), REFLECTED_DAMAGE);
            } else {
                victim.method_5643(ModDamageTypes.starlight(world, this),
                        this.isOvercharged() ? OVERCHARGED_BEAM_DAMAGE : BEAM_DAMAGE);
            }
        }

        this.field_6011.method_12778(BEAM_END, to.method_46409());
        this.field_6011.method_12778(REFLECTED, reflected);
        // The counter goes up after the end point and reflected flag are set, in the same tick, so
        // clients record the shot together with its final data.
        this.field_6011.method_12778(BEAM_SHOT, this.field_6011.method_12789(BEAM_SHOT) + 1);
        world.method_14199(class_2398.field_17909, to.field_1352, to.field_1351, to.field_1350, 1, 0, 0, 0, 0.0);
        world.method_14199(class_2398.field_11207, to.field_1352, to.field_1351, to.field_1350, 10, 0.2, 0.2, 0.2, 0.08);
        this.method_5783(ModSounds.SENTINEL_FIRE, 3.0f, this.isOvercharged() ? 1.15f : 1.0f);

        // Counts from the moment of the shot, so the 10 FIRING ticks use part of it: a normal shot
        // leaves about 50 ticks in ACTIVE before the next charge.
        this.beamCooldown = this.isOvercharged() ? 30 : 60;
        // If the reflected hit killed the sentinel, it skips the stagger and enters FIRING.
        if (reflected && this.method_5805()) {
            this.followUpShot = false;
            this.setState(State.STAGGERED, STAGGER_TICKS);
            this.method_5783(ModSounds.SENTINEL_STAGGER, 2.0f, 1.0f);
        } else {
            this.setState(State.FIRING, FIRE_TICKS);
        }
    }

    private static boolean isFacing(class_1657 player, class_243 source) {
        class_243 toSource = source.method_1020(player.method_33571()).method_1029();
        // A dot product above 0.3 means the direction to the source lies within about 72.5 degrees
        // of the player's look vector.
        return player.method_5828(1.0f).method_1026(toSource) > 0.3;
    }

    private void afterFiring(@Nullable class_1309 target) {
        // The follow-up ignores beamCooldown but needs the overcharge flag, a living target in
        // sight and no earlier follow-up. After the follow-up fires, followUpShot is true, so the
        // next call takes the else branch and resets it.
        if (this.isOvercharged() && !this.followUpShot && target != null && target.method_5805()
                && this.method_6057(target)) {
            this.followUpShot = true;
            this.startCharge(target, FOLLOW_UP_CHARGE_TICKS);
        } else {
            this.followUpShot = false;
            this.setState(State.ACTIVE, 0);
        }
    }

    private void slam() {
        if (!(this.method_37908() instanceof class_3218 world)) {
            return;
        }
        // Other sentinels are left out, so several sentinels never slam each other.
        List<class_1309> victims = world.method_8390(class_1309.class,
                this.method_5829().method_1009(SLAM_RADIUS, 1.0, SLAM_RADIUS),
                entity -> entity != this && entity.method_5805() && !(entity instanceof AstralSentinelEntity));
        for (class_1309 victim : victims) {
            // 24 is a squared distance, which rounds the square search box down to about 4.9
            // blocks.
            if (victim.method_5858(this) > 24.0) {
                continue;
            }
            // The upward push of 0.5 is only applied when the damage actually landed.
            if (victim.method_5643(this.method_48923().method_48812(this), SLAM_DAMAGE)) {
                victim.method_5762(0, 0.5, 0);
                victim.field_6037 = true;
            }
        }
        class_2680 ground = world.method_8320(this.method_24515().method_10074());
        // Skips block-dust particles when the block under the sentinel is empty.
        if (!ground.method_26215()) {
            world.method_14199(new class_2388(class_2398.field_11217, ground),
                    this.method_23317(), this.method_23318() + 0.1, this.method_23321(), 60, 1.6, 0.1, 1.6, 0.2);
        }
        world.method_14199(class_2398.field_11236, this.method_23317(), this.method_23318() + 0.2, this.method_23321(),
                2, 0.8, 0.1, 0.8, 0.0);
        this.method_5783(ModSounds.SENTINEL_SLAM, 2.0f, 1.0f);
    }

    private void overcharge() {
        // Only the slammed-into-half check in the AI tick calls this; the flag is saved, so a
        // reloaded sentinel stays overcharged.
        this.field_6011.method_12778(OVERCHARGED, true);
        this.bossBar.method_5416(class_1259.class_1260.field_5782);
        this.method_5783(ModSounds.SENTINEL_AWAKEN, 3.0f, 1.4f);
        if (this.method_37908() instanceof class_3218 world) {
            class_243 core = this.corePos(1.0f);
            world.method_14199(class_2398.field_11207, core.field_1352, core.field_1351, core.field_1350,
                    40, 0.2, 0.2, 0.2, 0.25);
        }
    }

    // ===== Hurt handling =====

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // While staggered, everything lands harder.
        if (this.getState() == State.STAGGERED) {
            // For example, a 10-point hit lands as 15 while staggered.
            amount *= 1.5f;
        }
        boolean damaged = super.method_5643(source, amount);
        // Only server-side successful damage wakes the sentinel or triggers the hurt animation;
        // the attacker becomes the target only when it is a living entity.
        if (damaged && !this.method_37908().method_8608()) {
            if (this.getState() == State.DORMANT) {
                this.awaken(source.method_5529() instanceof class_1309 entity ? entity : null);
            }
            if (this.method_5805()) {
                // Plays on the "action" controller so it overlays the main state animation instead
                // of replacing it.
                this.triggerAnim("action", "hurt");
            }
        }
        return damaged;
    }

    // ===== Client effects =====

    @Override
    public void method_5773() {
        super.method_5773();
        class_1937 world = this.method_37908();
        // The effects below run only on the client and only while the sentinel is alive.
        if (!world.method_8608() || this.method_29504()) {
            return;
        }
        class_243 core = this.corePos(1.0f);
        if (this.getState() == State.CHARGING) {
            for (int i = 0; i < 2; i++) {
                // Two particles per charging tick start on a sphere of radius 1.6 around the core
                // and move inward 0.144 blocks per tick.
                class_243 offset = new class_243(this.field_5974.method_43059(), this.field_5974.method_43059(),
                        this.field_5974.method_43059()).method_1029().method_1021(1.6);
                class_243 velocity = offset.method_1021(-0.09);
                world.method_8406(class_2398.field_11207,
                        core.field_1352 + offset.field_1352, core.field_1351 + offset.field_1351,
                        core.field_1350 + offset.field_1350,
                        velocity.field_1352, velocity.field_1351, velocity.field_1350);
            }
        }
        // Adds one particle on about one tick in four while overcharged.
        if (this.isOvercharged() && this.field_5974.method_43048(4) == 0) {
            world.method_8406(class_2398.field_29644, core.field_1352, core.field_1351, core.field_1350,
                    this.field_5974.method_43059() * 0.1, this.field_5974.method_43059() * 0.1,
                    this.field_5974.method_43059() * 0.1);
        }
    }

    @Override
    protected void method_6108() {
        // Keeps its own death counter, with core particles on the client for the first 23 ticks.
        this.field_6213++;
        class_1937 world = this.method_37908();
        if (world.method_8608() && this.field_6213 < 24) {
            class_243 core = this.corePos(1.0f);
            world.method_8406(class_2398.field_11207, core.field_1352, core.field_1351, core.field_1350,
                    this.field_5974.method_43059() * 0.15, this.field_5974.method_43059() * 0.15,
                    this.field_5974.method_43059() * 0.15);
        }
        // The server sends status byte 60 and removes the entity once the counter reaches 40.
        if (this.field_6213 >= 40 && !world.method_8608() && !this.method_31481()) {
            world.method_8421(this, (byte) 60);
            this.method_5650(class_1297.class_5529.field_26998);
        }
    }

    // ===== Boss bar =====

    private void updateBossBar() {
        // Progress updates every tick; which players see the bar is decided only every 10 ticks.
        this.bossBar.method_5408(this.method_6032() / this.method_6063());
        if (this.field_6012 % 10 == 0 && this.method_37908() instanceof class_3218 world) {
            boolean show = this.getState() != State.DORMANT;
            for (class_3222 player : world.method_18456()) {
                // 40 * 40 compares squared distance, so players within 40 blocks see the bar while
                // it is not dormant.
                if (show && player.method_5858(this) < 40 * 40) {
                    this.bossBar.method_14088(player);
                } else {
                    this.bossBar.method_14089(player);
                }
            }
        }
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        // Takes a player off the bar as soon as they stop tracking this entity, without waiting
        // for the 10-tick check.
        this.bossBar.method_14089(player);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        // Clears every player from the bar on any removal, so a death or unload leaves no bar
        // behind.
        this.bossBar.method_14094();
    }

    @Override
    public void method_5665(@Nullable class_2561 name) {
        super.method_5665(name);
        // Keeps the bar's title in step with a custom name.
        this.bossBar.method_5413(this.method_5476());
    }

    @Override
    public boolean method_17326() {
        return true;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    /**
     * Returns false for every target; all of the sentinel's own damage comes from fireBeam and
     * slam.
     */
    @Override
    public boolean method_6121(class_1297 target) {
        return false;
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // A dormant sentinel makes no ambient sound.
        return this.getState() == State.DORMANT ? null : ModSounds.SENTINEL_AMBIENT;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.SENTINEL_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.SENTINEL_DEATH;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        this.method_5783(ModSounds.SENTINEL_STEP, 1.0f, 1.0f);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Only the two flags are saved; a sentinel saved mid-attack loads as ACTIVE, and its
        // cooldowns go back to their field initialisers.
        nbt.method_10556("Dormant", this.getState() == State.DORMANT);
        nbt.method_10556("Overcharged", this.isOvercharged());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Sets the state through setState so tracked data and the state length stay consistent
        // with stateTicks.
        this.setState(nbt.method_10577("Dormant") ? State.DORMANT : State.ACTIVE, 0);
        this.field_6011.method_12778(OVERCHARGED, nbt.method_10577("Overcharged"));
        // The bar was built before the saved name was loaded, so it is renamed here.
        if (this.method_16914()) {
            this.bossBar.method_5413(this.method_5476());
        }
    }

    // ===== Animation =====

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The body spins whenever it is awake.
        controllers.add(new AnimationController<>(this, "spin", 10, state ->
                this.getState() == State.DORMANT || this.method_29504()
                        ? PlayState.STOP
                        : state.setAndContinue(SPIN)));
        // Death takes priority over every state; ACTIVE chooses between walk and idle by movement.
        controllers.add(new AnimationController<>(this, "main", 5, state -> {
            if (this.method_29504()) {
                return state.setAndContinue(DEATH);
            }
            return state.setAndContinue(switch (this.getState()) {
                case DORMANT -> DORMANT;
                case AWAKENING -> AWAKEN;
                case ACTIVE -> state.isMoving() ? WALK : IDLE;
                case CHARGING -> CHARGE;
                case FIRING -> FIRE;
                case SLAMMING -> SLAM;
                case STAGGERED -> STAGGER;
            });
        }));
        // This controller plays nothing on its own and only runs the triggered "hurt" animation.
        controllers.add(new AnimationController<>(this, "action", 2, state -> PlayState.STOP)
                .triggerableAnim("hurt", HURT));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
