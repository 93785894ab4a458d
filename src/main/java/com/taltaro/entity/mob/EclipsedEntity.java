/*
 * Runs a floating three-phase arena boss whose attacks are driven by a hand-written state machine
 * in the server-side mob tick, not by AI goals. Each tick the server updates the boss bar, glides
 * toward the arena, gathers the players in range, resolves pending hazards (marked strikes and
 * shockwaves) and then advances the current state. State, phase, core exposure, dived fragments
 * and the sweep's starting angle are written to synced tracked data, so client animations and
 * effects can time themselves from the state change. Health thresholds move it from phase 1 to 2
 * to 3 through timed transitions, and in phase 3 damage lands only while the core is exposed.
 * Static maps record where a living boss was last seen, so other code can ask whether one is
 * nearby.
 */
package com.taltaro.entity.mob;

import com.taltaro.advancement.ModCriteria;
import com.taltaro.block.ModBlocks;
import com.taltaro.block.custom.MirrorBlock;
import com.taltaro.block.custom.MirrorOrientation;
import com.taltaro.codex.CodexManager;
import com.taltaro.damage.ModDamageTypes;
import com.taltaro.entity.StarboltEntity;
import com.taltaro.item.ModItems;
import com.taltaro.network.BossFxPayload;
import com.taltaro.particle.ModParticles;
import com.taltaro.sound.ModSounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.class_1259;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2401;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_8103;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Eclipsed — a floating three-phase GeckoLib boss anchored to an arena.
 * Phase 1 fires volleys, calls down star strikes and slams the ground; phase 2
 * shatters into six orbiting fragments that bolt and dive; phase 3 only takes
 * damage while its core is exposed (see {@link #illuminate()}).
 */
public class EclipsedEntity extends class_1588 implements GeoEntity {

    // ===== Boss state machine ===================================================

    public enum State {
        /**
         * The ordinal is synced as a byte and read back through values(), so the order of these
         * constants is the wire format between server and client.
         */
        INTRO, IDLE, VOLLEY, RAIN, SLAM, SHATTER, STORM, DIVE, ECLIPSE_FORM, SWEEP, ORBS, PULSE
    }

    /** Which attack the boss is winding up / performing. */
    private static final class_2940<Byte> STATE = class_2945.method_12791(EclipsedEntity.class, class_2943.field_13319);
    /** Ticks of the current state — lets clients derive how far through the state they are. */
    private static final class_2940<Integer> STATE_LENGTH = class_2945.method_12791(EclipsedEntity.class, class_2943.field_13327);
    /** 1, 2 or 3 — which incarnation the boss is in. */
    private static final class_2940<Byte> PHASE = class_2945.method_12791(EclipsedEntity.class, class_2943.field_13319);
    /** True while the core is open to damage. */
    private static final class_2940<Boolean> EXPOSED = class_2945.method_12791(EclipsedEntity.class, class_2943.field_13323);
    /** Bitmask of fragments currently dived away from the body. */
    private static final class_2940<Byte> DIVING = class_2945.method_12791(EclipsedEntity.class, class_2943.field_13319);
    /** Where the current sweep begins (degrees); the arm rotates out from here. */
    private static final class_2940<Float> SWEEP_BASE = class_2945.method_12791(EclipsedEntity.class, class_2943.field_13320);

    // ===== Tuning ===============================================================

    public static final float MAX_HEALTH = 600f;
    /**
     * Scales every model-space point in modelToWorld, so fragment, palm and core positions stay in
     * line with the rendered model size.
     */
    public static final float MODEL_SCALE = 1.5f;
    /**
     * Length of the intro. It is also the default STATE_LENGTH, and during the intro the boss bar
     * fills with its progress.
     */
    public static final int INTRO_TICKS = 160;
    /**
     * The arm only deals damage between ticks 10 and 70 of these 80, the same window sweepAngle
     * rotates over.
     */
    public static final int SWEEP_TICKS = 80;
    /** Reach of the sweep arm. */
    public static final double ARENA_RADIUS = 24;
    /**
     * Shared by the shatter and the eclipse form; their effect timings at ticks 28 and 40 assume
     * this length.
     */
    private static final int TRANSITION_TICKS = 60;
    /**
     * Ticks of the death sequence before loot drops and the entity is removed.
     */
    private static final int DEATH_TICKS = 100;

    // ===== Animations ===========================================================

    private static final RawAnimation INTRO = RawAnimation.begin().thenPlayAndHold("animation.the_eclipsed.intro");
    /**
     * The idle loops differ per phase; the main controller picks one from the synced phase, and
     * the exposed loop replaces the phase-3 idle.
     */
    private static final RawAnimation IDLE1 = RawAnimation.begin().thenLoop("animation.the_eclipsed.idle1");
    private static final RawAnimation IDLE2 = RawAnimation.begin().thenLoop("animation.the_eclipsed.idle2");
    private static final RawAnimation IDLE3 = RawAnimation.begin().thenLoop("animation.the_eclipsed.idle3");
    private static final RawAnimation EXPOSED_ANIM = RawAnimation.begin().thenLoop("animation.the_eclipsed.exposed");
    private static final RawAnimation VOLLEY = RawAnimation.begin().thenPlay("animation.the_eclipsed.volley");
    private static final RawAnimation RAIN = RawAnimation.begin().thenPlay("animation.the_eclipsed.rain");
    private static final RawAnimation SLAM = RawAnimation.begin().thenPlay("animation.the_eclipsed.slam");
    /**
     * Held rather than looped so the last frame stays until the phase change swaps in the next
     * idle.
     */
    private static final RawAnimation SHATTER = RawAnimation.begin().thenPlayAndHold("animation.the_eclipsed.shatter");
    private static final RawAnimation STORM = RawAnimation.begin().thenPlay("animation.the_eclipsed.storm");
    private static final RawAnimation DIVE = RawAnimation.begin().thenPlay("animation.the_eclipsed.dive");
    private static final RawAnimation ECLIPSE_FORM = RawAnimation.begin().thenPlayAndHold("animation.the_eclipsed.eclipse_form");
    private static final RawAnimation SWEEP = RawAnimation.begin().thenPlay("animation.the_eclipsed.sweep");
    private static final RawAnimation PULSE = RawAnimation.begin().thenPlay("animation.the_eclipsed.pulse");
    private static final RawAnimation DEATH = RawAnimation.begin().thenPlayAndHold("animation.the_eclipsed.death");
    /**
     * Played only when triggered by name from the damage override, on the separate "action"
     * controller.
     */
    private static final RawAnimation HURT = RawAnimation.begin().thenPlay("animation.the_eclipsed.hurt");

    /** Per world: where and when a living phase-3 Eclipsed was last ticked. */
    private static final Map<class_1937, Seen> DRAINING = Collections.synchronizedMap(new WeakHashMap<>());

    /** Where and when an Eclipsed was seen. */
    private record Seen(long time, class_243 pos) {}

    /** A strike marked on the floor, and the tick it lands. */
    private record Strike(class_243 pos, int landsAt) {}

    /** A ground ring rolling outward from a slam. */
    private static final class Shockwave {
        /**
         * Ground-level point the ring expands from; distances to it are measured horizontally.
         */
        final class_243 centre;
        final float radius;
        /**
         * Ticks for the ring to reach its full radius; the wave is dropped once its age reaches
         * this.
         */
        final int duration;
        /**
         * Advanced once per server tick in tickHazards before the current radius is worked out.
         */
        int age;
        /**
         * Players already struck by this wave. Set.add returning false blocks a second hit from
         * the same ring.
         */
        final Set<UUID> hit = new HashSet<>();

        /**
         * Age starts at zero, so the first tickHazards pass sees age 1 and a radius of one step.
         */
        Shockwave(class_243 centre, float radius, int duration) {
            this.centre = centre;
            this.radius = radius;
            this.duration = duration;
        }
    }

    // ===== State ================================================================

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The title comes from the display name at construction; setCustomName and NBT loading refresh
     * it when the name changes.
     */
    private final class_3213 bossBar = new class_3213(this.method_5476(),
            class_1259.class_1260.field_5782, class_1259.class_1261.field_5791);

    /** Where the fight is staged; anchors the hover and the target range. */
    @Nullable
    private class_2338 arena;

    /**
     * Counts down once per server tick. Attack states end at zero, while IDLE is entered with zero
     * and keeps going negative.
     */
    private int stateTicks;
    /**
     * Starts at 40 so a freshly loaded boss waits two seconds in IDLE before attacking; the intro
     * and each attack's end overwrite it.
     */
    private int attackCooldown = 40;
    /**
     * Remembers the last chosen attack so chooseAttack can swap a back-to-back pick for the
     * phase's fallback.
     */
    private State lastAttack = State.IDLE;
    /** Ticks remaining that the core is open to damage. */
    private int exposure;
    /**
     * Beam hits since the last four-tick boundary, counted up by illuminate.
     */
    private int beamHits;
    /**
     * Snapshot of beamHits from the previous four-tick window; this is what scales phase-3 damage.
     */
    private int recentBeamHits;
    /**
     * Consecutive server ticks with no valid target; past 600 ticks (30 seconds) the boss
     * retreats.
     */
    private int withoutPlayers;
    /**
     * Phase-3 attack counter. Each choice decrements it and PULSE fires when it reaches zero, so
     * every third phase-3 attack is a pulse.
     */
    private int pulseCountdown = 3;

    /**
     * Pending star strikes. They outlive the RAIN state that queued them and are resolved by
     * landing time in tickHazards.
     */
    private final List<Strike> strikes = new ArrayList<>();
    /**
     * Active shockwaves, each aged and removed in tickHazards.
     */
    private final List<Shockwave> shockwaves = new ArrayList<>();
    /**
     * Tick at which each player was last hit by the sweep; cleared at the start of every sweep.
     */
    private final Map<UUID, Integer> sweptAt = new HashMap<>();

    /**
     * Landing points for the three divers chosen at dive tick 1. Each is set back to null once its
     * fragment launches at tick 17.
     */
    private final class_243[] diveTargets = new class_243[3];
    /**
     * Fragment index, 0 to 5, assigned to each of the three dive slots; it selects both the orbit
     * position and the DIVING bit.
     */
    private final int[] diveFragments = new int[3];
    /**
     * Tick at which dived fragments rejoin; 0 means nothing is pending.
     */
    private int reformAt;

    /**
     * Held from the moment of death until the end of the death sequence, when loot is dropped with
     * it.
     */
    @Nullable
    private class_1282 deathSource;
    /**
     * Built lazily by the first darkenArena call and reused afterwards; null means the arena has
     * not been scanned yet.
     */
    @Nullable
    private List<class_2338> levers;
    /**
     * Filled in the same scan as levers, so both lists are either null together or built together.
     */
    @Nullable
    private List<class_2338> mirrors;
    /** Client-side: the tick count when the current state began. */
    private int stateStartAge;

    /**
     * One value shared by every instance in the client process, written each client tick by
     * whichever living boss ticked last.
     */
    @Nullable
    private static volatile Seen clientSeen;

    /**
     * Grants 500 experience, turns off gravity and lets it pass through blocks, which hover()
     * relies on since it sets the position directly every tick.
     */
    public EclipsedEntity(class_1299<? extends EclipsedEntity> type, class_1937 level) {
        super(type, level);
        this.field_6194 = 500;
        this.method_5875(true);
        this.field_5960 = true;
    }

    /**
     * 600 health, 10 armour, 6 toughness, full knockback resistance, 64-block follow range and 10
     * attack damage.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23724, 10)
                .method_26868(class_5134.field_23725, 6)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23717, 64)
                .method_26868(class_5134.field_23721, 10);
    }

    // ===== Data =================================================================

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // The defaults describe a boss that has just entered the intro in phase 1, so a new entity
        // starts there even before awaken is called.
        super.method_5693(builder);
        builder.method_56912(STATE, (byte) State.INTRO.ordinal());
        builder.method_56912(STATE_LENGTH, INTRO_TICKS);
        builder.method_56912(PHASE, (byte) 1);
        builder.method_56912(EXPOSED, false);
        builder.method_56912(DIVING, (byte) 0);
        builder.method_56912(SWEEP_BASE, 0f);
    }

    @Override
    protected void method_5959() {
        // No goals: the AI runs in the server tick.
    }

    /** Sets the phase and an idle pose, for a static preview. */
    public void showAsPreview(int phase) {
        // Only touches synced data: no arena, no state ticks and no boss bar, so the preview
        // entity stays inert.
        this.field_6011.method_12778(PHASE, (byte) phase);
        this.field_6011.method_12778(STATE, (byte) State.IDLE.ordinal());
    }

    /** Anchors the fight at the given centre and starts the intro. */
    public void awaken(class_2338 arenaCentre) {
        // Restarts the intro even if a fight is already under way, since setState overwrites the
        // state and its tick budget.
        this.arena = arenaCentre;
        setState(State.INTRO, INTRO_TICKS);
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 reason, @Nullable class_1315 spawnData) {
        // A boss spawned without an arena is anchored to its own block position, which then
        // centres the hover, the target range and the boss bar radius.
        if (this.arena == null) {
            awaken(this.method_24515()); // no arena yet: stage the fight where it spawned
        }
        return super.method_5943(level, difficulty, reason, spawnData);
    }

    // ===== Accessors ============================================================

    public State getState() {
        // Indexes values() with the synced byte, so this relies on the ordinal order of State.
        return State.values()[this.field_6011.method_12789(STATE)];
    }

    /**
     * STATE_LENGTH is clamped to at least 1 because stateProgress divides by it; IDLE is set with
     * 0 ticks, which would otherwise divide by zero.
     */
    private void setState(State state, int ticks) {
        this.stateTicks = ticks;
        this.field_6011.method_12778(STATE_LENGTH, Math.max(1, ticks));
        this.field_6011.method_12778(STATE, (byte) state.ordinal());
    }

    /**
     * Synced phase, kept within 1 to 3 by every write in this class.
     */
    public int phase() {
        return this.field_6011.method_12789(PHASE);
    }

    /**
     * Mirrors exposure > 0, refreshed each server tick so clients can switch to the exposed
     * animation and particles.
     */
    public boolean isExposed() {
        return this.field_6011.method_12789(EXPOSED);
    }

    /**
     * Bit n set means fragment n is away from the body. For example, 21 (binary 10101) means
     * fragments 0, 2 and 4 are out.
     */
    public int diving() {
        return this.field_6011.method_12789(DIVING);
    }

    /**
     * Degrees in the atan2(z, x) convention that tickSweep and chooseAttack both use.
     */
    public float sweepBase() {
        return this.field_6011.method_12789(SWEEP_BASE);
    }

    /** How far into the current state we are, in ticks (fractional on the client) — for timing hazard FX to land. */
    public float stateElapsed(float partialTick) {
        // Clients do not receive stateTicks, so they count from the age recorded when the STATE
        // change arrived.
        if (this.method_37908().method_8608()) {
            return this.field_6012 - this.stateStartAge + partialTick;
        }
        // On the server, elapsed is the budget minus what remains. A state set with 24 ticks has
        // stateTicks 23 after its first decrement, which gives 1.
        return this.field_6011.method_12789(STATE_LENGTH) - this.stateTicks + partialTick;
    }

    /** Fraction of the current state elapsed, 0..1. */
    public float stateProgress(float partialTick) {
        // For example, 12 ticks into a 24-tick volley gives 0.5. Values outside the state's length
        // are clamped to 0 or 1.
        return class_3532.method_15363(stateElapsed(partialTick) / this.field_6011.method_12789(STATE_LENGTH), 0f, 1f);
    }

    /**
     * Runs whenever tracked data arrives; only STATE changes reset the client's timing origin.
     */
    @Override
    public void method_5674(class_2940<?> key) {
        super.method_5674(key);
        // Clients time the state from when the state change arrives.
        if (STATE.equals(key)) {
            this.stateStartAge = this.field_6012;
        }
    }

    /**
     * Covers INTRO and the two phase turns. During these, damage is refused, phase thresholds are
     * not checked and the hover stops circling.
     */
    private boolean inTransition() {
        State s = getState();
        return s == State.INTRO || s == State.SHATTER || s == State.ECLIPSE_FORM;
    }

    // ===== Geometry =============================================================

    /** Where the sweep arm points, in degrees, the given number of ticks into the sweep. */
    public float sweepAngle(float elapsed) {
        // The arm holds still for 10 ticks, then turns 180 degrees over 60. At elapsed 40, t is
        // (40 - 10) / 60 = 0.5, so the arm points 90 degrees past sweepBase.
        float t = class_3532.method_15363((elapsed - 10f) / 60f, 0f, 1f);
        return sweepBase() + t * 180f;
    }

    /**
     * Without an arena the floor is taken as half a block below the boss.
     */
    public double floorY() {
        return arena == null ? this.method_23318() - 0.5 : arena.method_10264();
    }

    /** Where a fragment hovers orbiting the core, in model space. */
    public class_243 fragmentLocal(int index, float partialTick) {
        // The six fragments sit 60 degrees apart and orbit at 3 degrees per tick, bobbing 0.4
        // blocks out of phase with each other.
        float t = this.field_6012 + partialTick;
        float radius = 3.4f;
        // During SHATTER the orbit opens from nothing after tick 28. At elapsed 44 the factor is
        // (44 - 28) / 32 = 0.5, giving a radius of 1.7.
        if (getState() == State.SHATTER) {
            radius *= class_3532.method_15363((stateElapsed(partialTick) - 28f) / 32f, 0f, 1f);
        } else if (getState() == State.ECLIPSE_FORM) {
            // During ECLIPSE_FORM the orbit closes to zero by tick 40, the same tick
            // tickEclipseForm fires its flash.
            radius *= 1f - class_3532.method_15363(stateElapsed(partialTick) / 40f, 0f, 1f);
        }
        double a = Math.toRadians(t * 3.0 + index * 60.0);
        return new class_243(Math.cos(a) * radius, 2.5 + 0.4 * Math.sin(t * 0.1 + index), Math.sin(a) * radius);
    }

    /**
     * Where a point on the boss's model sits in the world: scale, X-axis flip,
     * body yaw, translate.
     */
    public class_243 modelToWorld(class_243 local, float partialTick) {
        // The body yaw is interpolated by partialTick; server callers pass 1 to use the current
        // yaw.
        float yaw = class_3532.method_17821(partialTick, this.field_6220, this.field_6283);
        double theta = Math.toRadians(180.0 - yaw);
        local = local.method_1021(MODEL_SCALE);
        // X is negated before the yaw rotation. At yaw 0, theta is 180 degrees, so local (1, 0, 1)
        // scaled to (1.5, 0, 1.5) lands at offset (1.5, 0, -1.5).
        double flippedX = -local.field_1352, localZ = local.field_1350;
        double x = flippedX * Math.cos(theta) + localZ * Math.sin(theta);
        double z = -flippedX * Math.sin(theta) + localZ * Math.cos(theta);
        return this.method_30950(partialTick).method_1031(x, local.field_1351, z);
    }

    /** Where the boss's core sits in the world. */
    public class_243 coreWorld(float partialTick) {
        // In phase 3 the core is a fixed metre above the entity position, with no model rotation.
        if (phase() == 3) {
            return this.method_30950(partialTick).method_1031(0, 1.0, 0);
        }
        // Phase 1 uses the raised core point until SHATTER begins; the shatter and phase 2 use the
        // orbit centre at 2.5.
        class_243 local = phase() == 1 && getState() != State.SHATTER
                ? new class_243(0, 3.25, -0.4)
                : new class_243(0, 2.5, 0);
        return modelToWorld(local, partialTick);
    }

    // ===== Ticks ================================================================

    @Override
    public void method_5773() {
        // Runs on both sides, so the phase-3 drain marker is written into the client world's map
        // as well as the server world's.
        super.method_5773();

        class_1937 level = method_37908();
        // Written every tick while a living phase-3 boss exists, which is what the two-tick
        // freshness check in drainsLightNear depends on.
        if (phase() == 3 && method_5805()) {
            DRAINING.put(level, new Seen(level.method_8510(), this.method_19538()));
        }
        // Clients only: ambient particles, plus the marker read by awakeNearClient.
        if (level.method_8608()) {
            ambientParticles(level);
            if (method_5805()) {
                clientSeen = new Seen(level.method_8510(), this.method_19538());
            }
        }
    }

    /** Whether a living Eclipsed was seen near this client's listener within the last two seconds. */
    public static boolean awakeNearClient(class_1937 level, class_243 listener) {
        // Reads the volatile field once into a local so the null check and the later reads use the
        // same record.
        Seen seen = clientSeen;
        return seen != null && Math.abs(level.method_8510() - seen.time()) <= 40
                && listener.method_1025(seen.pos()) < 64 * 64;
    }

    @Override
    protected void method_5958() {
        // Everything below is server logic; clients return after the parent call.
        super.method_5958();
        if (!(method_37908() instanceof class_3218 server)) {
            return;
        }
        // Covers bosses loaded or spawned without an arena, the same fallback that initialization
        // uses.
        if (arena == null) {
            arena = this.method_24515();
        }

        // Hazards resolve before the state machine runs, so a strike or shockwave queued this tick
        // is first processed on the next one.
        updateBossBar(server);
        hover();

        List<class_3222> targets = targets(server);
        face(targets);
        tickHazards(server, targets);

        // illuminate resets this to 12, so the core stays open for 12 ticks after the last beam
        // hit.
        if (exposure > 0) {
            exposure--;
        }
        this.field_6011.method_12778(EXPOSED, exposure > 0);

        // Beam hits counted over the last four ticks.
        if (field_6012 % 4 == 0) {
            // Taken on ticks where age is a multiple of 4, so damage in the next four ticks uses
            // the count from the previous window.
            recentBeamHits = beamHits;
            beamHits = 0;
        }

        // Dived fragments rejoin the body.
        if (reformAt > 0 && field_6012 >= reformAt) {
            // Clearing DIVING sends every fragment back to its orbit at once, whichever ones
            // dived.
            reformAt = 0;
            this.field_6011.method_12778(DIVING, (byte) 0);
        }

        // From phase 2 on, its targets are kept in Darkness.
        if (phase() >= 2 && field_6012 % 40 == 0) {
            // A 90-tick effect reapplied every 40 ticks, so it never lapses while players stay in
            // the arena.
            for (class_3222 player : targets) {
                player.method_6092(new class_1293(class_1294.field_38092, 90, 0, true, false));
            }
        }

        // With no players in the arena for too long, it retreats.
        if (targets.isEmpty() && getState() != State.INTRO) {
            withoutPlayers++;
            // 600 ticks is 30 seconds; retreat discards the entity, so the rest of the tick is
            // skipped.
            if (withoutPlayers > 600) {
                retreat(server);
                return;
            }
        } else {
            withoutPlayers = 0;
        }

        // Phase turns.
        if (!inTransition()) {
            // 60% of 600 is 360 health. beginShatter enters SHATTER, which counts as a transition,
            // so this cannot fire again before the phase changes.
            if (phase() == 1 && method_6032() <= MAX_HEALTH * 0.6f) {
                beginShatter(server);
            } else if (phase() == 2 && method_6032() <= MAX_HEALTH * 0.3f) {
                // 30% of 600 is 180 health, checked only once phase 2 has been set at the end of
                // the shatter.
                beginEclipse(server);
            }
        }

        // State machine.
        stateTicks--;
        int elapsed = field_6011.method_12789(STATE_LENGTH) - stateTicks;
        switch (getState()) {
            case INTRO -> tickIntro(server, elapsed);
            case IDLE -> {
                // The cooldown drops on every IDLE tick even with nobody present, because the
                // decrement comes before the emptiness check.
                if (--attackCooldown <= 0 && !targets.isEmpty()) {
                    chooseAttack(server, targets);
                }
            }
            case VOLLEY -> tickVolley(server, targets, elapsed);
            case RAIN -> tickRain(server, targets, elapsed);
            case SLAM -> tickSlam(server, elapsed);
            case SHATTER -> tickShatter(server, elapsed);
            case STORM -> tickStorm(server, targets, elapsed);
            case DIVE -> tickDive(server, targets, elapsed);
            case ECLIPSE_FORM -> tickEclipseForm(server, elapsed);
            case SWEEP -> tickSweep(server, targets, elapsed);
            case ORBS -> tickOrbs(server, targets, elapsed);
            case PULSE -> tickPulse(server, targets, elapsed);
        }

        // Every state except IDLE ends when its tick budget reaches zero. IDLE is set with 0 ticks
        // and keeps counting below zero, so it is excluded here; it leaves only through
        // chooseAttack. The cooldown shortens by phase: 50, then 40, then 30 ticks; the intro
        // keeps the 20 it set itself.
        if (getState() != State.IDLE && stateTicks <= 0) {
            if (getState() != State.INTRO) attackCooldown = phase() == 3 ? 30 : phase() == 2 ? 40 : 50;
            setState(State.IDLE, 0);
        }
    }

    /**
     * Living players who are neither creative nor spectators, within 48 blocks of the arena
     * centre.
     */
    private List<class_3222> targets(class_3218 level) {
        class_243 centre = arenaCentre();
        return level.method_18766(p -> p.method_5805() && !p.method_7337() && !p.method_7325()
                && p.method_5707(centre) < 48 * 48);
    }

    private class_243 arenaCentre() {
        // The arena block position is turned into a point and raised half a block; without an
        // arena the boss's own position is used.
        return arena == null ? this.method_19538() : class_243.method_24955(arena).method_1031(0, 0.5, 0);
    }

    // ===== Movement =============================================================

    /** Glides toward the arena centre, slowly circling it outside phase 3 and the transitions. */
    private void hover() {
        // With a radius of 4 and 0.012 radians per tick, one lap takes about 524 ticks. The boss
        // closes 6% of the gap to that point each tick.
        class_243 centre = arenaCentre();
        class_243 want = centre;
        if (phase() < 3 && !inTransition()) {
            double a = field_6012 * 0.012;
            want = centre.method_1031(Math.cos(a) * 4, 0, Math.sin(a) * 4);
        }
        class_243 next = this.method_19538().method_35590(want, 0.06);
        this.method_5814(next.field_1352, next.field_1351, next.field_1350);
        // Velocity is zeroed so only this lerp moves the boss, never physics or knockback.
        this.method_18799(class_243.field_1353);
    }

    /** Turns toward the nearest target. */
    private void face(List<class_3222> targets) {
        // Picks the target with the smallest squared distance; with no targets the boss keeps its
        // current facing.
        class_3222 nearest = null;
        double best = Double.MAX_VALUE;
        for (class_3222 player : targets) {
            double d = player.method_5858(this);
            if (d < best) {
                best = d;
                nearest = player;
            }
        }
        if (nearest == null) {
            return;
        }
        float yaw = (float) (class_3532.method_15349(nearest.method_23321() - this.method_23321(),
                nearest.method_23317() - this.method_23317()) * (180.0F / (float) Math.PI)) - 90;
        // Turns at most 6 degrees per tick toward that yaw, then applies the same value to the
        // entity, body and head yaw.
        float turned = class_3532.method_15388(this.method_36454(), yaw, 6f);
        this.method_36456(turned);
        this.method_5636(turned);
        this.method_5847(turned);
    }

    // ===== Attacks ==============================================================

    @Nullable
    private class_3222 pick(List<class_3222> targets) {
        // Uniformly random; null only when the list is empty, which every caller checks.
        return targets.isEmpty() ? null : targets.get(field_5974.method_43048(targets.size()));
    }

    private void chooseAttack(class_3218 level, List<class_3222> targets) {
        // Phase 1 with a player within 7 blocks horizontally gives SLAM 50%, VOLLEY 25% and RAIN
        // 25%; otherwise VOLLEY and RAIN are 50/50.
        State next = switch (phase()) {
            case 1 -> {
                // Close players may draw the slam.
                boolean close = targets.stream().anyMatch(p -> horizontalDistance(p.method_19538(), method_19538()) < 7);
                yield close && field_5974.method_43056() ? State.SLAM : (field_5974.method_43056() ? State.VOLLEY : State.RAIN);
            }
            // Each phase-2 attack has an equal one-in-three chance.
            case 2 -> new State[]{State.STORM, State.DIVE, State.RAIN}[field_5974.method_43048(3)];
            default -> {
                // A countdown at 3 yields PULSE on the third phase-3 choice and then resets to 3.
                if (--pulseCountdown <= 0) {
                    pulseCountdown = 3;
                    yield State.PULSE; // every third attack
                }
                yield field_5974.method_43056() ? State.SWEEP : State.ORBS;
            }
        };
        // A pick equal to the previous attack, PULSE excepted, is replaced by the phase's fallback
        // attack.
        if (next == lastAttack && next != State.PULSE) {
            next = phase() == 1 ? State.VOLLEY : (phase() == 2 ? State.STORM : State.ORBS);
        }
        lastAttack = next;

        // The second argument is the state's tick budget, which sets both how long it runs and the
        // timings each tick method checks against.
        switch (next) {
            case VOLLEY -> begin(level, State.VOLLEY, 24, ModSounds.ECLIPSED_CAST);
            case RAIN -> begin(level, State.RAIN, 32, ModSounds.ECLIPSED_CAST);
            case SLAM -> begin(level, State.SLAM, 24, null);
            case STORM -> begin(level, State.STORM, 20, ModSounds.ECLIPSED_CAST);
            case DIVE -> begin(level, State.DIVE, 18, null);
            case SWEEP -> {
                class_3222 target = pick(targets);
                // Same atan2(z, x) degree convention as tickSweep; with no target the sweep starts
                // from 0 degrees plus the offset.
                float toward = target == null ? 0 : (float) Math.toDegrees(Math.atan2(target.method_23321() - this.method_23321(), target.method_23317() - this.method_23317()));
                this.field_6011.method_12778(SWEEP_BASE, toward + 45f); // start 45 degrees past the target
                sweptAt.clear();
                begin(level, State.SWEEP, SWEEP_TICKS, ModSounds.ECLIPSED_SWEEP);
            }
            case ORBS -> begin(level, State.ORBS, 30, ModSounds.ECLIPSED_CAST);
            case PULSE -> begin(level, State.PULSE, 30, ModSounds.ECLIPSED_PULSE);
        }
    }

    /**
     * The sound plays at the boss with volume 3, and null means a silent start.
     */
    private void begin(class_3218 level, State state, int ticks, @Nullable class_3414 sound) {
        setState(state, ticks);
        if (sound != null) {
            level.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), sound, class_3419.field_15251, 3f, 1f);
        }
    }

    // --- Intro ------------------------------------------------------------------

    private void tickIntro(class_3218 level, int t) {
        // Timeline: awakening sound, pillar and shake at tick 1; converging motes until tick 100;
        // roar, flash, ring and strong shake at tick 108.
        class_243 centre = arenaCentre();
        if (t == 1) {
            level.method_43128(null, centre.field_1352, centre.field_1351, centre.field_1350, ModSounds.ECLIPSED_AWAKEN, class_3419.field_15251, 6f, 0.8f);
            BossFxPayload.send(level, BossFxPayload.PILLAR, centre, centre.method_1031(0, 16, 0), 1.6f, 100);
            BossFxPayload.send(level, BossFxPayload.SHAKE, centre, 0.4f, 100);
        }
        // Motes converging on the core.
        if (t < 100 && t % 3 == 0) {
            for (int i = 0; i < 6; i++) {
                class_243 from = centre.method_1031(field_5974.method_43059() * 8, 1 + field_5974.method_43058() * 10, field_5974.method_43059() * 8);
                // Each mote moves 6% of its offset to the core per tick, given as the particle's
                // velocity with count 0.
                class_243 v = centre.method_1031(0, 2.5, 0).method_1020(from).method_1021(0.06);
                level.method_14199(class_2398.field_11207, from.field_1352, from.field_1351, from.field_1350, 0, v.field_1352, v.field_1351, v.field_1350, 1.0);
            }
        }
        if (t == 108) {
            level.method_43128(null, centre.field_1352, centre.field_1351, centre.field_1350, ModSounds.ECLIPSED_ROAR, class_3419.field_15251, 6f, 0.8f);
            BossFxPayload.send(level, BossFxPayload.FLASH, coreWorld(1f), 8f, 14);
            BossFxPayload.send(level, BossFxPayload.RING, centre.method_1023(0, 0.4, 0), 22f, 26);
            BossFxPayload.send(level, BossFxPayload.SHAKE, centre, 1.6f, 30);
        }
        // True on the last intro tick; the state machine then switches to IDLE without overwriting
        // this 20-tick cooldown.
        if (stateTicks <= 0) {
            attackCooldown = 20;
        }
    }

    // --- Volley ------------------------------------------------------------------

    private void tickVolley(class_3218 level, List<class_3222> targets, int t) {
        // Fires on ticks 6, 9, 12, 15 and 18, which is five bolts, each at a freshly picked
        // target.
        if (t < 6 || t > 18 || (t - 6) % 3 != 0) {
            return;
        }
        class_3222 target = pick(targets);
        if (target == null) {
            return;
        }
        // The bolt leaves from a point on the model's hand, so it follows the body's yaw.
        class_243 palm = modelToWorld(new class_243(-1, 3.1, -1.6), 1f);
        class_243 aim = target.method_33571().method_1020(palm).method_1029();
        // Gaussian jitter scaled by 0.25, with a 0.15 upward bias, added to the unit aim and
        // normalised again to speed 0.55.
        class_243 spread = new class_243(field_5974.method_43059(), field_5974.method_43059() * 0.5 + 0.6, field_5974.method_43059()).method_1021(0.25);
        level.method_8649(new StarboltEntity(level, this, StarboltEntity.Kind.STAR, palm,
                aim.method_1019(spread).method_1029().method_1021(0.55), target));
        level.method_43128(null, palm.field_1352, palm.field_1351, palm.field_1350, ModSounds.ECLIPSED_BOLT, class_3419.field_15251, 2f, 0.9f + field_5974.method_43057() * 0.3f);
    }

    // --- Rain of stars -----------------------------------------------------------

    private void tickRain(class_3218 level, List<class_3222> targets, int t) {
        // All marks are placed once at tick 10; they land 30 ticks later, at tick 40, after the
        // 32-tick RAIN state has already ended.
        if (t != 10) {
            return;
        }
        class_243 centre = arenaCentre();
        // Under every player, two more near each, and a few scattered across the arena.
        List<class_243> spots = new ArrayList<>();
        for (class_3222 player : targets) {
            spots.add(ground(player.method_19538()));
            for (int i = 0; i < 2; i++) {
                spots.add(ground(player.method_19538().method_1031(field_5974.method_43059() * 3, 0, field_5974.method_43059() * 3)));
            }
        }
        for (int i = 0; i < 4; i++) {
            // A uniform angle and a radius of 4 to 20 blocks around the arena centre.
            double a = field_5974.method_43058() * (float) (Math.PI * 2);
            double r = 4 + field_5974.method_43058() * 16;
            spots.add(ground(centre.method_1031(Math.cos(a) * r, 0, Math.sin(a) * r)));
        }
        for (class_243 spot : spots) {
            BossFxPayload.send(level, BossFxPayload.MARK, spot, 1.8f, 30);
            // Stores an absolute age, so landing is unaffected by state changes; only beginShatter
            // clears pending strikes.
            strikes.add(new Strike(spot, field_6012 + 30));
        }
    }

    /**
     * Keeps X and Z and puts the point 0.05 above the floor so markers sit on top of it.
     */
    private class_243 ground(class_243 at) {
        return new class_243(at.field_1352, floorY() + 0.05, at.field_1350);
    }

    // --- Slam --------------------------------------------------------------------

    private void tickSlam(class_3218 level, int t) {
        // The slam lands once, at tick 14 of 24.
        if (t != 14) {
            return;
        }
        class_243 feet = ground(method_19538());
        // 18 blocks over 24 ticks, so the ring advances 0.75 blocks per tick.
        shockwaves.add(new Shockwave(feet, 18f, 24));
        BossFxPayload.send(level, BossFxPayload.RING, feet, 18f, 24);
        BossFxPayload.send(level, BossFxPayload.SHAKE, feet, 1.2f, 14);
        level.method_14199(new class_2388(class_2398.field_11217, ModBlocks.POLISHED_SKYWRIGHT_STONE.method_9564()),
                feet.field_1352, feet.field_1351 + 0.2, feet.field_1350, 80, 2.5, 0.1, 2.5, 0.2);
        level.method_43128(null, feet.field_1352, feet.field_1351, feet.field_1350, ModSounds.ECLIPSED_SLAM, class_3419.field_15251, 4f, 0.8f);
    }

    // --- Shatter (phase 1 -> 2) --------------------------------------------------

    private void beginShatter(class_3218 level) {
        // The phase stays 1 until the shatter's last tick, so coreWorld keeps the phase-2 centre
        // because the state is SHATTER.
        setState(State.SHATTER, TRANSITION_TICKS);
        strikes.clear(); // pending strikes are cancelled by the phase turn
        level.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), ModSounds.ECLIPSED_ROAR, class_3419.field_15251, 5f, 1.1f);
    }

    private void tickShatter(class_3218 level, int t) {
        // Debris bursts every 4 ticks until tick 28, then the burst with sound, flash and ring at
        // tick 28, when the fragment orbit starts to open.
        class_243 core = coreWorld(1f);
        if (t < 28) {
            if (t % 4 == 0) {
                level.method_14199(new class_2388(class_2398.field_11217, class_2246.field_27159.method_9564()),
                        core.field_1352, core.field_1351, core.field_1350, 20, 1.2, 1.5, 1.2, 0.1);
            }
        }
        if (t == 28) {
            level.method_43128(null, core.field_1352, core.field_1351, core.field_1350, ModSounds.ECLIPSED_SHATTER, class_3419.field_15251, 5f, 0.7f);
            BossFxPayload.send(level, BossFxPayload.FLASH, core, 7f, 12);
            BossFxPayload.send(level, BossFxPayload.SHAKE, core, 1.5f, 22);
            BossFxPayload.send(level, BossFxPayload.RING, ground(method_19538()), 20f, 20);
            level.method_14199(class_2398.field_11207, core.field_1352, core.field_1351, core.field_1350, 50, 1, 1, 1, 0.12);
            level.method_14199(new class_2388(class_2398.field_11217, class_2246.field_27159.method_9564()),
                    core.field_1352, core.field_1351, core.field_1350, 120, 2.5, 2.5, 2.5, 0.15);
        }
        // Last shatter tick: switch to phase 2, recolour the bar and darken the sky for its
        // players.
        if (stateTicks <= 0) {
            this.field_6011.method_12778(PHASE, (byte) 2);
            bossBar.method_5416(class_1259.class_1260.field_5783);
            bossBar.method_5406(true);
        }
    }

    // --- Starstorm ---------------------------------------------------------------

    private void tickStorm(class_3218 level, List<class_3222> targets, int t) {
        // One bolt from each of the six fragments in turn.
        if (t < 2 || (t - 2) % 3 != 0 || t > 17) {
            return;
        }
        // Ticks 2, 5, 8, 11, 14 and 17 map to fragments 0 to 5.
        int i = (t - 2) / 3;
        class_3222 target = pick(targets);
        if (target == null) {
            return;
        }
        if ((diving() & (1 << i)) != 0) {
            return; // a fragment that is currently out can't bolt
        }
        // Fired from the fragment's current orbit point in world space.
        class_243 from = modelToWorld(fragmentLocal(i, 1f), 1f);
        class_243 aim = target.method_33571().method_1020(from).method_1029();
        level.method_8649(new StarboltEntity(level, this, StarboltEntity.Kind.SHARD, from, aim.method_1021(0.75), target));
        level.method_43128(null, from.field_1352, from.field_1351, from.field_1350, ModSounds.ECLIPSED_BOLT, class_3419.field_15251, 1.6f, 1.4f);
    }

    // --- Fragment dive -----------------------------------------------------------

    private void tickDive(class_3218 level, List<class_3222> targets, int t) {
        // On tick 1 three slots are filled. With no targets the method returns before setting any
        // slot, so they stay null.
        if (t == 1) {
            for (int k = 0; k < 3; k++) {
                class_3222 target = pick(targets);
                if (target == null) {
                    return;
                }
                // Spaced two apart from a base that changes every 7 ticks. At age 70 the base is
                // 10, giving fragments 4, 0 and 2.
                diveFragments[k] = ((field_6012 / 7) + k * 2) % 6;
                diveTargets[k] = ground(target.method_19538().method_1031(field_5974.method_43059() * 1.5, 0, field_5974.method_43059() * 1.5));
                class_243 from = modelToWorld(fragmentLocal(diveFragments[k], 1f), 1f);
                BossFxPayload.send(level, BossFxPayload.LINE, from, diveTargets[k], 0.12f, 16);
                BossFxPayload.send(level, BossFxPayload.MARK, diveTargets[k], 3f, 18);
            }
        }
        // Launch tick. Each diver becomes a fragment projectile aimed at its mark at speed 1.3,
        // and its bit is set in the mask.
        if (t == 17) {
            int mask = 0;
            for (int k = 0; k < 3; k++) {
                // Slots left null on tick 1 launch nothing and set no bit.
                if (diveTargets[k] == null) {
                    continue;
                }
                class_243 from = modelToWorld(fragmentLocal(diveFragments[k], 1f), 1f);
                class_243 velocity = diveTargets[k].method_1020(from).method_1029().method_1021(1.3);
                level.method_8649(new StarboltEntity(level, this, StarboltEntity.Kind.FRAGMENT, from, velocity, null));
                mask |= 1 << diveFragments[k];
                diveTargets[k] = null;
            }
            // The synced mask hides the divers and keeps them out of STORM volleys until reformAt,
            // 50 ticks later.
            this.field_6011.method_12778(DIVING, (byte) mask);
            reformAt = field_6012 + 50;
            level.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), ModSounds.ECLIPSED_BOLT, class_3419.field_15251, 3f, 0.5f);
        }
    }

    // --- Eclipse form (phase 2 -> 3) ---------------------------------------------

    private void beginEclipse(class_3218 level) {
        // Fragments rejoin at once because the eclipse form collapses the whole orbit.
        setState(State.ECLIPSE_FORM, TRANSITION_TICKS);
        this.field_6011.method_12778(DIVING, (byte) 0);
        level.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), ModSounds.ECLIPSED_FORM, class_3419.field_15251, 5f, 0.7f);
    }

    /**
     * Particles converge every other tick until tick 40, then flash, shake and ring as the
     * fragment orbit reaches zero.
     */
    private void tickEclipseForm(class_3218 level, int t) {
        class_243 core = coreWorld(1f);
        if (t < 40 && t % 2 == 0) {
            // Particles drawn in toward the core.
            for (int i = 0; i < 8; i++) {
                class_243 from = core.method_1031(field_5974.method_43059() * 10, field_5974.method_43059() * 4, field_5974.method_43059() * 10);
                class_243 v = core.method_1020(from).method_1021(0.08);
                level.method_14199(class_2398.field_11251, from.field_1352, from.field_1351, from.field_1350, 0, v.field_1352, v.field_1351, v.field_1350, 1.0);
            }
        }
        if (t == 40) {
            BossFxPayload.send(level, BossFxPayload.FLASH, core, 9f, 16);
            BossFxPayload.send(level, BossFxPayload.SHAKE, core, 1.8f, 26);
            BossFxPayload.send(level, BossFxPayload.RING, ground(method_19538()), 24f, 22);
        }
        // Last tick of the form: phase 3, new bar colour, the pulse count restarts, and every
        // mirror in the arena is turned.
        if (stateTicks <= 0) {
            this.field_6011.method_12778(PHASE, (byte) 3);
            bossBar.method_5416(class_1259.class_1260.field_5784);
            pulseCountdown = 3;
            darkenArena(level, true);
            level.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), ModSounds.ECLIPSED_ROAR, class_3419.field_15251, 5f, 0.6f);
        }
    }

    // --- Scourging sweep ---------------------------------------------------------

    private void tickSweep(class_3218 level, List<class_3222> targets, int t) {
        // Same window as sweepAngle's rotation: the arm is held before tick 10 and after tick 70.
        if (t < 10 || t > 70) {
            return;
        }
        class_243 centre = this.method_19538();
        float angle = sweepAngle(t);
        for (class_3222 player : targets) {
            class_243 rel = player.method_19538().method_1020(centre);
            double r = Math.sqrt(rel.field_1352 * rel.field_1352 + rel.field_1350 * rel.field_1350);
            // Players within 1.5 blocks of the axis, beyond the arm's reach, or more than 0.9
            // above the floor are skipped.
            if (r < 1.5 || r > ARENA_RADIUS || player.method_23318() > floorY() + 0.9) {
                continue; // airborne players jump it
            }
            // Player bearing in degrees, in the same atan2(z, x) convention as the sweep base.
            double playerAngle = Math.toDegrees(Math.atan2(rel.field_1350, rel.field_1352));
            for (int k = 0; k < 4; k++) { // four arms, 90 degrees apart
                double arm = angle + 90f * k;
                // The difference is wrapped to within ±180 degrees before conversion, so arms on
                // either side of the seam compare correctly.
                double diff = Math.toRadians(class_3532.method_15338(playerAngle - arm));
                // The cosine keeps only the half-line in front of the arm; the sine term is the
                // player's perpendicular distance from it. At r 10, that allows about 4 degrees of
                // error.
                if (Math.cos(diff) > 0 && Math.abs(Math.sin(diff)) * r < 0.7) {
                    Integer last = sweptAt.get(player.method_5667());
                    if (last == null || field_6012 - last > 10) { // the arm moves on, so guard re-striking
                        sweptAt.put(player.method_5667(), field_6012);
                        // The push is applied only if the damage went through.
                        if (player.method_5643(ModDamageTypes.starlight(level, this), 10f)) {
                            // Pushed away from the boss horizontally at 0.7, with a 0.35 lift.
                            class_243 push = new class_243(rel.field_1352, 0, rel.field_1350).method_1029().method_1021(0.7).method_1031(0, 0.35, 0);
                            player.method_5762(push.field_1352, push.field_1351, push.field_1350);
                            player.field_6037 = true;
                        }
                    }
                }
            }
        }
    }

    // --- Orbs --------------------------------------------------------------------

    private void tickOrbs(class_3218 level, List<class_3222> targets, int t) {
        // Three slow orbs, at ticks 8, 16 and 24.
        if (t != 8 && t != 16 && t != 24) {
            return;
        }
        class_3222 target = pick(targets);
        if (target == null) {
            return;
        }
        class_243 from = coreWorld(1f);
        class_243 aim = target.method_33571().method_1020(from).method_1029();
        // Spawned 1.5 blocks in front of the core so they clear the body, moving at 0.32 per tick.
        level.method_8649(new StarboltEntity(level, this, StarboltEntity.Kind.VOID,
                from.method_1019(aim.method_1021(1.5)), aim.method_1021(0.32), target));
    }

    // --- Gravity pulse -----------------------------------------------------------

    private void tickPulse(class_3218 level, List<class_3222> targets, int t) {
        // For ticks 1 to 20, players between 2 and 18 blocks away are pulled horizontally toward
        // the boss by 0.06 per tick.
        class_243 centre = this.method_19538();
        if (t <= 20) {
            for (class_3222 player : targets) {
                class_243 to = centre.method_1020(player.method_19538());
                if (to.method_1027() < 18 * 18 && to.method_1027() > 2 * 2) {
                    class_243 pull = to.method_1029().method_1021(0.06);
                    player.method_5762(pull.field_1352, 0, pull.field_1350);
                    player.field_6037 = true;
                }
            }
        }
        // On the pull's last tick, players within 7 blocks take 10 damage and are thrown out at
        // 1.4 with a 0.5 lift.
        if (t == 20) {
            for (class_3222 player : targets) {
                double d = player.method_19538().method_1022(centre);
                if (d < 7 && player.method_5643(ModDamageTypes.starlight(level, this), 10f)) {
                    class_243 out = player.method_19538().method_1020(centre).method_1029().method_1021(1.4).method_1031(0, 0.5, 0);
                    player.method_5762(out.field_1352, out.field_1351, out.field_1350);
                    player.field_6037 = true;
                }
            }
            BossFxPayload.send(level, BossFxPayload.RING, ground(centre), 14f, 16);
            BossFxPayload.send(level, BossFxPayload.SHAKE, centre, 1.4f, 16);
            level.method_14199(class_2398.field_11233, centre.field_1352, centre.field_1351 + 1, centre.field_1350, 24, 1.2, 0.8, 1.2, 0.05);
            // The pulse turns two random mirrors, while the eclipse form turns them all.
            darkenArena(level, false);
        }
    }

    // --- Arena darkening -----------------------------------------------------------

    /** Switches off every powered lever in the arena and turns all mirrors, or two random ones. */
    private void darkenArena(class_3218 level, boolean allMirrors) {
        // Without an arena there is no scan box, so nothing changes.
        if (arena == null) {
            return;
        }
        // The lists are built on the first call only. Later calls reuse them and re-check each
        // stored block's current state.
        if (levers == null) {
            levers = new ArrayList<>();
            mirrors = new ArrayList<>();
            // A 53 by 13 by 53 box around the arena, 36,517 positions, scanned once.
            for (class_2338 pos : class_2338.method_10097(arena.method_10069(-26, -2, -26), arena.method_10069(26, 10, 26))) {
                class_2680 state = level.method_8320(pos);
                if (state.method_27852(class_2246.field_10363)) {
                    // The iteration hands out a reused mutable position, so each stored one is
                    // copied to an immutable value.
                    levers.add(pos.method_10062());
                } else if (state.method_27852(ModBlocks.MIRROR)) {
                    mirrors.add(pos.method_10062());
                }
            }
        }
        // Switch off the powered levers, then turn the mirrors.
        for (class_2338 pos : levers) {
            class_2680 state = level.method_8320(pos);
            // Only still-powered levers are switched; positions that no longer hold a lever are
            // passed over.
            if (state.method_27852(class_2246.field_10363) && state.method_11654(class_2401.field_11265)) {
                level.method_8652(pos, state.method_11657(class_2401.field_11265, false), 3);
                // Notifies neighbours so the redstone the lever powered turns off as well.
                level.method_8408(pos, class_2246.field_10363);
                level.method_14199(class_2398.field_11251, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 6, 0.1, 0.1, 0.1, 0.01);
            }
        }
        // Shuffles a copy so the cached list keeps its scan order.
        List<class_2338> turn = new ArrayList<>(mirrors);
        Collections.shuffle(turn, new Random(field_5974.method_43055()));
        // With allMirrors false, only the first two shuffled mirrors turn, or fewer if fewer
        // exist.
        for (class_2338 pos : allMirrors ? turn : turn.subList(0, Math.min(2, turn.size()))) {
            class_2680 state = level.method_8320(pos);
            if (!state.method_27852(ModBlocks.MIRROR)) {
                continue;
            }
            MirrorOrientation now = state.method_11654(MirrorBlock.ORIENTATION);
            MirrorOrientation next = now;
            // Rotates one, two or three steps from the current orientation.
            for (int i = 1 + field_5974.method_43048(3); i > 0; i--) { // one to three steps
                next = next.rotated();
            }
            level.method_8652(pos, state.method_11657(MirrorBlock.ORIENTATION, next), 3);
            level.method_8396(null, pos, ModSounds.MIRROR_TURN, class_3419.field_15245, 1f, 0.6f);
        }
    }

    // ===== Damage ===============================================================

    /** In phase 3, opens the core to damage for a short window and counts a beam hit. */
    public void illuminate() {
        // Ignored outside phase 3 and during transitions, so beam hits neither open the core nor
        // count then.
        if (phase() != 3 || inTransition()) {
            return;
        }
        // The sound, particles and criterion fire only when the core opens from closed, not when
        // an open window is extended.
        if (exposure == 0 && method_37908() instanceof class_3218 level) {
            level.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), ModSounds.ECLIPSED_EXPOSED, class_3419.field_15251, 3f, 1f);
            class_243 core = coreWorld(1f);
            level.method_14199(class_2398.field_11207, core.field_1352, core.field_1351, core.field_1350, 30, 0.8, 0.8, 0.8, 0.2);
            ModCriteria.eventNear(level, method_19538(), 48, ModCriteria.ECLIPSE_EXPOSED);
        }
        // Each hit restarts the 12-tick window and adds to the four-tick hit count.
        exposure = 12;
        beamHits++;
    }

    private void tickHazards(class_3218 level, List<class_3222> targets) {
        // Marked strikes land.
        Iterator<Strike> strikeIt = strikes.iterator();
        while (strikeIt.hasNext()) {
            Strike strike = strikeIt.next();
            if (field_6012 < strike.landsAt()) {
                continue;
            }
            strikeIt.remove();
            class_243 p = strike.pos();
            BossFxPayload.send(level, BossFxPayload.PILLAR, p, p.method_1031(0, 30, 0), 1.3f, 12);
            level.method_14199(class_2398.field_11207, p.field_1352, p.field_1351 + 0.1, p.field_1350, 8, 0.7, 0.05, 0.7, 0.03);
            level.method_43128(null, p.field_1352, p.field_1351, p.field_1350, ModSounds.ECLIPSED_STRIKE, class_3419.field_15251, 2f, 1f + field_5974.method_43057() * 0.3f);
            for (class_3222 player : targets) {
                // A strike hits players within 1.9 blocks horizontally for 10 damage, at any
                // height.
                if (horizontalDistance(player.method_19538(), p) < 1.9) {
                    player.method_5643(ModDamageTypes.starlight(level, this), 10f);
                }
            }
        }

        // Shockwaves roll outward, once per player, only along the ground they walk.
        Iterator<Shockwave> waveIt = shockwaves.iterator();
        while (waveIt.hasNext()) {
            Shockwave wave = waveIt.next();
            // Age goes up before the radius is worked out. For the slam's wave at age 12, the
            // radius is 18 × 12 / 24 = 9.
            wave.age++;
            float radius = wave.radius * wave.age / wave.duration;
            for (class_3222 player : targets) {
                double d = horizontalDistance(player.method_19538(), wave.centre);
                // Hits players within 1.1 blocks of the ring's edge who stand below floor + 0.6;
                // the hit set keeps it to one hit per player per wave.
                if (Math.abs(d - radius) < 1.1 && player.method_23318() < floorY() + 0.6 && wave.hit.add(player.method_5667())) {
                    // 12 damage as an ordinary mob attack; knockback only if the damage was
                    // applied.
                    if (player.method_5643(level.method_48963().method_48812(this), 12f)) {
                        class_243 push = player.method_19538().method_1020(wave.centre).method_18805(1, 0, 1).method_1029().method_1021(0.9).method_1031(0, 0.45, 0);
                        player.method_5762(push.field_1352, push.field_1351, push.field_1350);
                        player.field_6037 = true;
                    }
                }
            }
            // Removed once its full duration has elapsed, after that tick's checks.
            if (wave.age >= wave.duration) {
                waveIt.remove();
            }
        }
    }

    /**
     * Ignores height, so the checks that use it depend only on X and Z.
     */
    private static double horizontalDistance(class_243 a, class_243 b) {
        double dx = a.field_1352 - b.field_1352, dz = a.field_1350 - b.field_1350;
        return Math.sqrt(dx * dx + dz * dz);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Damage in this tag skips every rule below: transition immunity, the closed core, the
        // beam bonus and the cap.
        if (source.method_48789(class_8103.field_42242)) {
            return super.method_5643(source, amount);
        }
        // No damage during the intro, the phase turns, or once dead.
        if (inTransition() || method_29504()) {
            return false;
        }
        if (phase() == 3 && exposure <= 0) {
            // Closed core: the hit is absorbed.
            if (method_37908() instanceof class_3218 level && field_6012 % 5 == 0) {
                level.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), ModSounds.ECLIPSED_ABSORB, class_3419.field_15251, 1.5f, 1f);
                class_243 core = coreWorld(1f);
                level.method_14199(class_2398.field_11233, core.field_1352, core.field_1351, core.field_1350, 10, 0.6, 0.6, 0.6, 0.02);
            }
            return false;
        }
        if (phase() == 3) {
            // Several recent beam hits raise the damage taken.
            amount *= 1f + 0.25f * Math.max(0, recentBeamHits - 1);
        }
        // A single hit is capped at 50.
        boolean damaged = super.method_5643(source, Math.min(amount, 50f));
        // Triggered from the server, only when damage was actually applied.
        if (damaged && !method_37908().method_8608()) {
            triggerAnim("action", "hurt");
        }
        return damaged;
    }

    /**
     * Stores the source instead of dropping loot here; the death sequence drops it at tick 100.
     */
    @Override
    protected void method_16080(class_3218 level, class_1282 source) {
        // Loot is dropped at the end of the death sequence instead.
        this.deathSource = source;
    }

    /**
     * Replaces the default death handling with a 100-tick sequence: a shake at tick 1, rings every
     * 20 ticks, a burst at 72, then loot and removal.
     */
    @Override
    protected void method_6108() {
        // Advanced on both sides, so clients time their particles by it too.
        this.field_6213++;
        class_1937 level = method_37908();
        class_243 core = coreWorld(1f);
        if (level instanceof class_3218 server) {
            // Holds the bar at zero for the whole sequence.
            bossBar.method_5408(0f);
            if (field_6213 == 1) {
                server.method_43128(null, core.field_1352, core.field_1351, core.field_1350, ModSounds.ECLIPSED_DEATH, class_3419.field_15251, 6f, 0.7f);
                BossFxPayload.send(server, BossFxPayload.SHAKE, core, 1.2f, 100);
            }
            // Rings on ticks 10, 30, 50, 70 and 90, growing from radius 12 to 28.
            if (field_6213 % 20 == 10) {
                BossFxPayload.send(server, BossFxPayload.RING, ground(method_19538()), 10 + field_6213 / 5f, 18);
            }
            if (field_6213 == 72) {
                BossFxPayload.send(server, BossFxPayload.FLASH, core, 10f, 24);
                BossFxPayload.send(server, BossFxPayload.PILLAR, ground(method_19538()), core.method_1031(0, 40, 0), 3f, 60);
                server.method_14199(class_2398.field_11207, core.field_1352, core.field_1351, core.field_1350, 80, 1.5, 1.5, 1.5, 0.15);
                server.method_14199(class_2398.field_11221, core.field_1352, core.field_1351, core.field_1350, 1, 0, 0, 0, 0);
            }
            // The isRemoved check keeps the finale from running twice on the tick the entity is
            // removed.
            if (field_6213 >= DEATH_TICKS && !this.method_31481()) {
                if (deathSource != null) {
                    // Loot drops only if a death source was stored; the codex event and removal
                    // happen either way.
                    super.method_16080(server, deathSource);
                }
                CodexManager.event(server, arenaCentre(), 64, "eclipse_defeated");
                server.method_8421(this, (byte) 60); // death poof
                this.method_5650(class_1297.class_5529.field_26998);
            }
        } else if (field_6213 < 72) {
            level.method_8406(class_2398.field_11251, core.field_1352 + field_5974.method_43059(), core.field_1351 + field_5974.method_43059(), core.field_1350 + field_5974.method_43059(), 0.0, 0.05, 0.0);
        }
    }

    /** Out of targets: leaves the key behind and vanishes. */
    private void retreat(class_3218 level) {
        // Leaves a star key at the arena centre and clears the bar before the entity is discarded,
        // without the death sequence or loot.
        class_243 centre = arenaCentre();
        level.method_14199(class_2398.field_11237, centre.field_1352, centre.field_1351 + 2, centre.field_1350, 60, 1.5, 2, 1.5, 0.05);
        level.method_8649(new class_1542(level, centre.field_1352, centre.field_1351 + 0.5, centre.field_1350,
                new class_1799(ModItems.STAR_KEY)));
        bossBar.method_14094();
        method_31472();
    }

    // ===== Boss bar =============================================================

    private void updateBossBar(class_3218 level) {
        // During the intro the bar fills with intro progress; after that it shows the health
        // fraction.
        bossBar.method_5408(getState() == State.INTRO ? stateProgress(0f) : method_6032() / method_6063());
        // Membership is refreshed every 10 ticks: players within 64 blocks of the centre are
        // added, the rest removed.
        if (field_6012 % 10 != 0) {
            return;
        }
        class_243 centre = arenaCentre();
        for (class_3222 player : level.method_18456()) {
            if (player.method_5707(centre) < 64 * 64) {
                bossBar.method_14088(player);
            } else {
                bossBar.method_14089(player);
            }
        }
    }

    @Override
    public void method_5742(class_3222 player) {
        // Players who stop tracking the boss drop off the bar at once, without waiting for the
        // ten-tick refresh.
        super.method_5742(player);
        bossBar.method_14089(player);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Clears every viewer from the bar whatever the removal reason.
        super.method_5650(reason);
        bossBar.method_14094();
    }

    @Override
    public void method_5665(@Nullable class_2561 name) {
        // Keeps the bar title in step with the display name.
        super.method_5665(name);
        bossBar.method_5413(this.method_5476());
    }

    // ===== Interplay with the rest of the mod ===================================

    /** Whether a living phase-3 Eclipsed was within 48 blocks of the entity in the last two ticks. */
    public static boolean drainsLightNear(class_1297 entity) {
        // Looks up by the entity's own world. The two-tick limit means a boss that stops ticking
        // counts only briefly.
        Seen seen = DRAINING.get(entity.method_37908());
        return seen != null && entity.method_37908().method_8510() - seen.time() <= 2
                && entity.method_5707(seen.pos()) < 48 * 48;
    }

    // ===== Client effects ========================================================

    private void ambientParticles(class_1937 level) {
        // Particles appear on about one tick in three, and none while dead.
        if (method_29504() || field_5974.method_43048(3) != 0) {
            return;
        }
        class_243 core = coreWorld(1f);
        // Phase 1 gives rising motes, phase 2 a drifting jitter, phase 3 particles drawn into the
        // core.
        switch (phase()) {
            case 1 -> level.method_8406(ModParticles.STAR_MOTE, core.field_1352 + field_5974.method_43059() * 1.5,
                    core.field_1351 + field_5974.method_43059() * 1.5, core.field_1350 + field_5974.method_43059() * 1.5, 0.0, 0.02, 0.0);
            case 2 -> level.method_8406(class_2398.field_11207, core.field_1352 + field_5974.method_43059() * 0.5,
                    core.field_1351 + field_5974.method_43059() * 0.5, core.field_1350 + field_5974.method_43059() * 0.5,
                    field_5974.method_43059() * 0.05, field_5974.method_43059() * 0.05, field_5974.method_43059() * 0.05);
            default -> {
                class_243 from = core.method_1031(field_5974.method_43059() * 3, field_5974.method_43059() * 2, field_5974.method_43059() * 3);
                class_243 v = core.method_1020(from).method_1021(0.1);
                // The particle type switches with the synced exposed flag, so players can see when
                // the core is open.
                level.method_8406(isExposed() ? class_2398.field_11207 : class_2398.field_11251,
                        from.field_1352, from.field_1351, from.field_1350, v.field_1352, v.field_1351, v.field_1350);
            }
        }
    }

    // ===== Behaviour overrides ====================================================

    @Override
    public boolean method_17326() {
        return true;
    }

    @Override
    public boolean method_5822(boolean allowVehicles) {
        return false;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false; // no fall damage
    }

    @Override
    public boolean method_6121(class_1297 target) {
        return false; // no melee attacks
    }

    @Override
    public boolean method_18395(class_1309 target) {
        return target instanceof class_1657; // only players are targets
    }

    // ===== Sounds ===============================================================

    @Override
    protected class_3414 method_5994() {
        return ModSounds.ECLIPSED_AMBIENT;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.ECLIPSED_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.ECLIPSED_DEATH;
    }

    @Override
    protected float method_6107() {
        // Volume 3 for the boss's ambient, hurt and death sounds.
        return 3f;
    }

    // ===== Persistence ===========================================================

    @Override
    public void method_5652(class_2487 tag) {
        // Only the arena and the phase are saved; the state, hazards and counters start fresh on
        // load.
        super.method_5652(tag);
        if (arena != null) {
            tag.method_10566("Arena", class_2512.method_10692(arena));
        }
        tag.method_10567("Phase", (byte) phase());
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // A missing arena loads as null, and the server tick then re-anchors it at the boss's
        // position.
        arena = class_2512.method_10691(tag, "Arena").orElse(null);
        // Clamped to 1 to 3; a tag without Phase reads 0 and loads as phase 1.
        int phase = class_3532.method_15340(tag.method_10571("Phase"), 1, 3);
        this.field_6011.method_12778(PHASE, (byte) phase);
        // A loaded boss skips any saved intro or transition and waits in IDLE for the default
        // 40-tick cooldown.
        setState(State.IDLE, 0);
        // Restores the bar colour per phase, with sky darkening from phase 2 on, matching what the
        // phase turns set.
        bossBar.method_5416(phase == 3 ? class_1259.class_1260.field_5784
                : (phase == 2 ? class_1259.class_1260.field_5783 : class_1259.class_1260.field_5782));
        bossBar.method_5406(phase >= 2);
        // Only a custom name replaces the title the bar was built with.
        if (method_16914()) {
            bossBar.method_5413(this.method_5476());
        }
    }

    // ===== Animation ===============================================================

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Main loop with a 6-tick blend. Death takes priority, then the synced state picks the
        // clip.
        controllers.add(new AnimationController<>(this, "main", 6, state -> {
            if (method_29504()) {
                return state.setAndContinue(DEATH);
            }
            RawAnimation animation = switch (getState()) {
                case INTRO -> INTRO;
                case VOLLEY -> VOLLEY;
                case RAIN -> RAIN;
                case SLAM -> SLAM;
                case SHATTER -> SHATTER;
                case STORM -> STORM;
                case DIVE -> DIVE;
                case ECLIPSE_FORM -> ECLIPSE_FORM;
                case SWEEP -> SWEEP;
                case PULSE -> PULSE;
                // IDLE and ORBS fall through here, so the orb attack plays the phase's idle or
                // exposed loop.
                default -> phase() == 1 ? IDLE1 : (phase() == 2 ? IDLE2 : (isExposed() ? EXPOSED_ANIM : IDLE3));
            };
            return state.setAndContinue(animation);
        }));

        // Plays nothing until the damage override triggers "hurt", which then blends over 2 ticks
        // on top of the main controller.
        controllers.add(new AnimationController<>(this, "action", 2, state -> PlayState.STOP)
                .triggerableAnim("hurt", HURT));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // The same cache is returned on every call; it was created once when the entity was built.
        return cache;
    }
}
