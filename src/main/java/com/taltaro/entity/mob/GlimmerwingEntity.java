/*
 * Defines a breedable flying mob whose server side counts down a random timer to drop glimmer
 * dust, while falls are softened each tick and a particle trail is drawn on the client. Movement
 * uses a custom move control set in the constructor and a navigation built in method_5965, with
 * goals registered by priority in method_5959. The dustCooldown field links the tick countdown,
 * feeding and saving: shedDust resets it, feeding shortens it, and method_5652 and method_5749
 * store it under DustCooldown. Two GeckoLib controllers keep looping body animations apart from
 * one-shot triggered actions.
 */
package com.taltaro.entity.mob;

import com.taltaro.entity.ModEntities;
import com.taltaro.entity.ai.CircleLightGoal;
import com.taltaro.item.ModItems;
import com.taltaro.particle.ModParticles;
import com.taltaro.sound.ModSounds;
import com.taltaro.tag.ModTags;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1331;
import net.minecraft.class_1341;
import net.minecraft.class_1347;
import net.minecraft.class_1353;
import net.minecraft.class_1361;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1391;
import net.minecraft.class_1395;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1429;
import net.minecraft.class_1432;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3481;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_7;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Glimmerwing — a small flying animal.
 *
 * <p>It breeds and is tempted with food from its item tag, leaves a trail of star motes, and, once grown,
 * periodically sheds glimmer dust. Feeding it makes it wiggle and shed again a little sooner.
 */
public class GlimmerwingEntity extends class_1429 implements class_1432, GeoEntity {

    private static final RawAnimation FLY = RawAnimation.begin().thenLoop("animation.glimmerwing.fly");
    /**
     * Plays the landing clip once, then loops resting until the main controller picks another
     * animation.
     */
    private static final RawAnimation LAND_AND_REST =
            RawAnimation.begin().thenPlay("animation.glimmerwing.land").thenLoop("animation.glimmerwing.rest");
    /**
     * Holds the last frame of the death clip instead of looping it.
     */
    private static final RawAnimation DEATH = RawAnimation.begin().thenPlayAndHold("animation.glimmerwing.death");
    private static final RawAnimation WIGGLE = RawAnimation.begin().thenPlay("animation.glimmerwing.wiggle");
    private static final RawAnimation HURT = RawAnimation.begin().thenPlay("animation.glimmerwing.hurt");

    /**
     * Together these give a cooldown of 6000 plus a random draw below 6000 ticks.
     */
    private static final int MIN_SHED_TICKS = 6000;
    private static final int SHED_TICKS_RANGE = 6000;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /** Ticks until the next dust shedding. Server-authoritative; saved. */
    private int dustCooldown;

    public GlimmerwingEntity(class_1299<? extends GlimmerwingEntity> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1331(this, 20, false);
        // Each new entity starts at its own random point in that range; for a saved entity,
        // method_5749 overwrites it with the stored value.
        this.dustCooldown = MIN_SHED_TICKS + this.field_5974.method_43048(SHED_TICKS_RANGE);
        // Block three node types from pathing entirely and make a fourth costly.
        this.method_5941(class_7.field_9, -1.0F);
        this.method_5941(class_7.field_3, -1.0F);
        this.method_5941(class_7.field_18, -1.0F);
        this.method_5941(class_7.field_4, 16.0F);
    }

    // ---------------------------------------------------------------------------------------------
    // Attributes & spawning
    // ---------------------------------------------------------------------------------------------

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 6.0D)
                .method_26868(class_5134.field_23720, 0.5D)
                .method_26868(class_5134.field_23719, 0.2D);
    }

    /** Natural spawning only on top of blocks from either of two block tags. */
    public static boolean canSpawn(class_1299<GlimmerwingEntity> type, class_1936 world, class_3730 reason,
            class_2338 pos, class_5819 random) {
        // Reads the block directly beneath the spawn position; spawning is allowed if that block
        // has either tag, and nothing else is checked here.
        class_2680 below = world.method_8320(pos.method_10074());
        return below.method_26164(class_3481.field_35567) || below.method_26164(class_3481.field_15503);
    }

    // ---------------------------------------------------------------------------------------------
    // Goals
    // ---------------------------------------------------------------------------------------------

    @Override
    protected void method_5959() {
        // Lower numbers take precedence when goals compete; CircleLightGoal sits at 5, after the
        // food-tempt goal at 3.
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(1, new class_1374(this, 1.25D));
        field_6201.method_6277(2, new class_1341(this, 1.0D));
        // Uses the same food tag as method_6481, so tempting and breeding accept the same items.
        field_6201.method_6277(3, new class_1391(this, 1.1D, stack -> stack.method_31573(ModTags.Items.GLIMMERWING_FOOD), false));
        field_6201.method_6277(4, new class_1353(this, 1.1D));
        field_6201.method_6277(5, new CircleLightGoal(this));
        field_6201.method_6277(6, new class_1395(this, 1.0D));
        field_6201.method_6277(7, new class_1361(this, class_1657.class, 6.0F));
        field_6201.method_6277(8, new class_1376(this));
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        // A new navigation is built on each call, and its three flags are set before it is
        // returned as this mob's navigation.
        class_1407 navigation = new class_1407(this, world);
        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);
        return navigation;
    }

    // ---------------------------------------------------------------------------------------------
    // Behaviour
    // ---------------------------------------------------------------------------------------------

    @Override
    public void method_6007() {
        super.method_6007();

        // Flying creatures should gently ease out of a fall, not drop like a stone.
        class_243 velocity = method_18798();
        // Scales only downward speed, by 0.6, while airborne: a vertical speed of -0.5 becomes
        // -0.3; upward motion and motion on the ground are left alone.
        if (!method_24828() && velocity.field_1351 < 0.0D) {
            method_18799(velocity.method_18805(1.0D, 0.6D, 1.0D));
        }

        class_1937 world = method_37908();
        if (world.method_8608()) {
            // Star-mote trail — denser at night, sparse by day.
            if (field_5974.method_43048(world.method_23886() ? 6 : 20) == 0) {
                // Spawns the mote at a random spot around the body with a small downward drift of
                // 0.01.
                world.method_8406(ModParticles.STAR_MOTE,
                        method_23322(0.6D), method_23319(), method_23325(0.6D), 0.0D, -0.01D, 0.0D);
            }
        } else if (!method_24828() && field_6012 % 14 == 0) {
            // Server side and airborne only: the flutter plays on every 14th tick of the age
            // counter at low volume, with pitch between 0.9 and 1.1.
            method_5783(ModSounds.GLIMMERWING_FLUTTER, 0.15F, 0.9F + field_5974.method_43057() * 0.2F);
        }
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // Young ones skip the countdown entirely, so the timer pauses rather than resets until
        // they grow up.
        if (method_6109()) {
            return;
        }
        // Because of the pre-decrement, a cooldown of 1 sheds on this tick; shedDust rearms the
        // timer at once, so it does not stay at or below zero.
        if (--dustCooldown <= 0) {
            shedDust();
        }
    }

    /**
     * Drops one dust item, plays the shed sound, emits a game event and rolls a fresh cooldown in
     * the same range the constructor uses.
     */
    private void shedDust() {
        method_5706(ModItems.GLIMMER_DUST);
        method_5783(ModSounds.GLIMMERWING_SHED, 1.0F, 0.9F + field_5974.method_43057() * 0.2F);
        method_32876(class_5712.field_28738);
        dustCooldown = MIN_SHED_TICKS + field_5974.method_43048(SHED_TICKS_RANGE);
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Checked before super runs, so it reflects the stack the player held when interacting.
        boolean food = method_6481(stack);

        class_1269 result = super.method_5992(player, hand);
        // Runs on the server only, and only when super accepted the interaction; a feed that super
        // rejects changes nothing here.
        if (food && result.method_23665() && !method_37908().method_8608()) {
            // Fed: wiggle happily, and shed again a little sooner.
            triggerAnim("action", "wiggle");
            method_5783(ModSounds.GLIMMERWING_HAPPY, 1.0F, 1.0F);
            // Removes 1200 ticks but never goes below 20: 5000 becomes 3800 and 900 becomes 20, so
            // shedding always comes at least 20 ticks after a feed.
            dustCooldown = Math.max(20, dustCooldown - 20 * 60);
        }
        return result;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        boolean damaged = super.method_5643(source, amount);
        // Skips the hurt clip if the hit killed it, which leaves the death animation in the main
        // controller.
        if (damaged && !method_37908().method_8608() && method_5805()) {
            triggerAnim("action", "hurt");
        }
        return damaged;
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        return stack.method_31573(ModTags.Items.GLIMMERWING_FOOD);
    }

    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        // The offspring is always a fresh Glimmerwing, whatever partner is passed in.
        return ModEntities.GLIMMERWING.method_5883(world);
    }

    /** Counts as airborne whenever it isn't on the ground. */
    @Override
    public boolean method_6581() {
        return !method_24828();
    }

    @Override
    protected boolean method_5776() {
        // Matches method_6581, so any time off the ground counts.
        return !method_24828();
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // Returning false means no fall damage from any height.
        return false; // feather-light
    }

    @Override
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        // No fall handling needed — they hover.
    }

    @Override
    protected class_3414 method_5994() {
        return ModSounds.GLIMMERWING_AMBIENT;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.GLIMMERWING_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.GLIMMERWING_DEATH;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // Wings, not feet.
    }

    // ---------------------------------------------------------------------------------------------
    // Persistence
    // ---------------------------------------------------------------------------------------------

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Saves the remaining ticks so that a reload resumes the countdown instead of rolling a
        // new one.
        nbt.method_10569("DustCooldown", dustCooldown);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // If the key is absent, the random cooldown from the constructor stays in place.
        if (nbt.method_10545("DustCooldown")) {
            dustCooldown = nbt.method_10550("DustCooldown");
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Animation
    // ---------------------------------------------------------------------------------------------

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Blends transitions over 4 ticks, and death overrides every other state.
        controllers.add(new AnimationController<>(this, "main", 4, state -> {
            if (method_29504()) {
                return state.setAndContinue(DEATH);
            }
            // Rests only when both grounded and still; any movement, even on the ground, keeps the
            // fly loop.
            return state.setAndContinue(method_24828() && !state.isMoving() ? LAND_AND_REST : FLY);
        }));
        // Returns STOP, so this controller plays only animations fired by triggerAnim; the names
        // wiggle and hurt must match those calls.
        controllers.add(new AnimationController<>(this, "action", 2, state -> PlayState.STOP)
                .triggerableAnim("wiggle", WIGGLE)
                .triggerableAnim("hurt", HURT));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
