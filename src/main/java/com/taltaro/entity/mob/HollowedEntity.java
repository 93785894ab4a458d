/*
 * Defines a hostile mob that samples the light at its position on the server every 10 ticks,
 * stores it in a synced byte and rescales its movement speed from it, while clients use the same
 * value to ease a visibility factor for rendering. The LIGHT tracker entry links the two sides:
 * method_5958 writes it, and light() and darkness() read it on either side. A landed hit
 * broadcasts STATUS_REVEAL, which method_5711 turns into a short client-side window of full
 * visibility, and random flickers dim it further.
 */
package com.taltaro.entity.mob;

import com.taltaro.Taltaro;
import com.taltaro.entity.ai.StalkTargetGoal;
import com.taltaro.sound.ModSounds;
import com.taltaro.util.LightHelper;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Hollowed — a hostile mob that fades in the dark. It tracks the light level around itself, moves faster
 * in darkness and slower in bright light, flickers on the client, and briefly reveals itself when it lands
 * a hit.
 */
public class HollowedEntity extends class_1588 implements GeoEntity {

    /** Light level at the Hollowed, synced so clients can fade it. */
    private static final class_2940<Byte> LIGHT =
            class_2945.method_12791(HollowedEntity.class, class_2943.field_13319);
    /**
     * Identifier of the speed modifier; the same id is reused on every update so the old modifier
     * can be removed before the new one is added.
     */
    private static final class_2960 LIGHT_SPEED = Taltaro.id("hollowed_light_speed");
    /**
     * Custom status value sent from method_6121 and caught in method_5711; any other status falls
     * through to super.
     */
    public static final byte STATUS_REVEAL = 70;

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.hollowed.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.hollowed.walk");
    private static final RawAnimation DEATH = RawAnimation.begin().thenPlayAndHold("animation.hollowed.death");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("animation.hollowed.attack");
    private static final RawAnimation HURT = RawAnimation.begin().thenPlay("animation.hollowed.hurt");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /** 0 = gone into the dark .. 1 = fully revealed; updated each tick on the client. */
    private float visibility = 1.0F;
    /**
     * Visibility from the previous tick, kept for interpolation in getVisibility.
     */
    private float prevVisibility = 1.0F;
    /**
     * Remaining ticks of a dimming flicker, counted on the client only.
     */
    private int flickerTicks;
    /**
     * Remaining ticks of forced full visibility after a landed hit.
     */
    private int revealTicks;

    public HollowedEntity(class_1299<? extends HollowedEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 8;
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 24.0D)
                .method_26868(class_5134.field_23721, 5.0D)
                .method_26868(class_5134.field_23719, 0.25D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23724, 2.0D);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Starts at 15, so a new entity counts as fully lit until the first server sample arrives.
        builder.method_56912(LIGHT, (byte) 15);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(2, new StalkTargetGoal(this, 1.0D));
        field_6201.method_6277(6, new class_1394(this, 0.8D));
        field_6201.method_6277(7, new class_1361(this, class_1657.class, 12.0F));
        field_6201.method_6277(8, new class_1376(this));

        field_6185.method_6277(1, new class_1399(this));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /** Synced light level at this Hollowed. */
    public int light() {
        return field_6011.method_12789(LIGHT);
    }

    /** 1 at light 3 or below .. 0 at light 10 or above. */
    public float darkness() {
        // A linear ramp: light 3 or less gives 1, light 6 gives 1 - 3/7 ≈ 0.57, and light 10 or
        // more gives 0.
        return 1.0F - class_3532.method_15363((light() - 3) / 7.0F, 0.0F, 1.0F);
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // The light work runs only on every 10th tick, so speed and the fade sound can trail the
        // real light by up to 9 ticks.
        if (field_6012 % 10 != 0) {
            return;
        }
        // The old sample is read before it is overwritten so that a drop in light can be detected
        // below.
        int prev = light();
        int now = LightHelper.lightAt(this);
        field_6011.method_12778(LIGHT, (byte) now);

        // Faster in the dark, slower in bright light.
        class_1324 speed = method_5996(class_5134.field_23719);
        if (speed != null) {
            // bonus is 0.35 at light 0, 0.025 at light 6 and -0.30 at light 12 or above.
            double bonus = 0.35D - 0.65D * class_3532.method_15350(now / 12.0D, 0.0D, 1.0D);
            // Removing by id before adding keeps a single light modifier in place at a time.
            speed.method_6200(LIGHT_SPEED);
            speed.method_26835(new class_1322(
                    LIGHT_SPEED, bonus, class_1322.class_1323.field_6331));
        }

        // Fires only when light crosses from above 6 to 4 or below between two samples, such as 8
        // then 3; staying dark does not repeat it.
        if (prev > 6 && now <= 4) {
            method_5783(ModSounds.HOLLOWED_FADE, 0.6F, 0.9F + field_5974.method_43057() * 0.2F);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Visibility is purely visual, so only clients compute it; on the server these fields stay
        // at their starting values.
        if (method_37908().method_8608()) {
            tickFade();
        }
    }

    private void tickFade() {
        prevVisibility = visibility;
        // Maps darkness 0 to 1.0 and darkness 1 to 0.15, so the light-based target never reaches
        // zero.
        float target = 0.15F + 0.85F * (1.0F - darkness());
        if (revealTicks > 0) {
            revealTicks--;
            // A reveal overrides the light-based target, though a flicker below can still dim it.
            target = 1.0F;
        }
        if (flickerTicks > 0) {
            flickerTicks--;
            // A flicker cuts the target to a quarter, for example from 1.0 to 0.25.
            target *= 0.25F;
        } else if (field_5974.method_43048(darkness() > 0.5F ? 40 : 120) == 0) {
            // Starts a flicker of 2 to 5 ticks, with a chance of 1 in 40 when darkness is above
            // 0.5 and 1 in 120 otherwise; it dims the target from the next tick.
            flickerTicks = 2 + field_5974.method_43048(4);
        }
        // Eases a quarter of the remaining gap each tick: moving from 1.0 toward 0.15, it reaches
        // 0.7875, then about 0.628.
        visibility += (target - visibility) * 0.25F;
    }

    public float getVisibility(float partialTick) {
        // Interpolates between the last two ticks by partialTick so the fade looks smooth between
        // ticks.
        return class_3532.method_16439(partialTick, prevVisibility, visibility);
    }

    @Override
    public void method_5711(byte status) {
        if (status == STATUS_REVEAL) {
            // Gives twelve ticks of full target visibility, on the client only.
            revealTicks = 12;
        } else {
            super.method_5711(status);
        }
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        if (hit) {
            triggerAnim("action", "attack");
            // Broadcast after a successful hit so that clients start the reveal in method_5711.
            method_37908().method_8421(this, STATUS_REVEAL);
        }
        return hit;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        boolean damaged = super.method_5643(source, amount);
        // Skips the hurt clip if the hit killed it, which leaves the death animation in control.
        if (damaged && !method_37908().method_8608() && method_5805()) {
            triggerAnim("action", "hurt");
        }
        return damaged;
    }

    @Override
    protected class_3414 method_5994() {
        return ModSounds.HOLLOWED_AMBIENT;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.HOLLOWED_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.HOLLOWED_DEATH;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        method_5783(ModSounds.HOLLOWED_STEP, 0.4F, 1.0F);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "main", 4, state -> {
            if (method_29504()) {
                return state.setAndContinue(DEATH);
            }
            // Death takes priority; otherwise the walk clip plays while moving and idle plays when
            // still.
            return state.setAndContinue(state.isMoving() ? WALK : IDLE);
        }));
        // Returns STOP, so only the triggered attack and hurt clips ever play here; their names
        // must match the triggerAnim calls.
        controllers.add(new AnimationController<>(this, "action", 2, state -> PlayState.STOP)
                .triggerableAnim("attack", ATTACK)
                .triggerableAnim("hurt", HURT));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
