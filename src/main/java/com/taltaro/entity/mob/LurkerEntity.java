/*
 * Defines an underground hostile mob that is destroyed by light. Every fifth tick, method_5958
 * checks LightHelper.lightAt and a sky condition, then raises or lowers an exposure counter by 5.
 * Once the counter reaches DISSOLVE_TICKS, method_5958 calls dissolve, and exposeToLight feeds the
 * same counter from outside callers. The MODE byte is stored under a class_2945 key, so setMode,
 * recoil and LurkerHuntGoal write the same value that the "main" animation controller reads.
 * Landed hits play the attack animation and sound and apply a status effect to living targets,
 * while STARLIGHT damage is doubled before the superclass sees it.
 */
package com.taltaro.entity.mob;

import com.taltaro.advancement.ModCriteria;
import com.taltaro.damage.ModDamageTypes;
import com.taltaro.entity.ai.LurkerHuntGoal;
import com.taltaro.sound.ModSounds;
import com.taltaro.util.LightHelper;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A hunter of the dark. Lurkers spawn deep underground in complete darkness and hunt players
 * through the {@link com.taltaro.entity.ai.LurkerHuntGoal}.
 *
 * <p>Light is their weakness. While a lurker stands in enough light, or under open sky by day,
 * it builds up exposure; once enough has built up it dissolves and is gone. Exposure slowly
 * fades again in the dark.
 *
 * <p>A successful hit inflicts Darkness on the victim.
 */
public class LurkerEntity extends class_1588 implements GeoEntity {

  /** Mode: default state, not hunting. */
  public static final byte LURKING = 0;
  /** Mode: recoiling, set by {@link #recoil()}. */
  public static final byte RECOILING = 1;
  /** Mode: closing in; plays the charge animation while moving. */
  public static final byte HUNTING = 2;

  /**
   * Holds one of LURKING, RECOILING or HUNTING. It starts as LURKING in method_5693, and the
   * "main" controller only distinguishes HUNTING from everything else.
   */
  private static final class_2940<Byte> MODE =
      class_2945.method_12791(LurkerEntity.class, class_2943.field_13319);

  /** Light level at or above which the lurker counts as exposed. */
  private static final int DISSOLVE_LIGHT = 4;
  /** Accumulated exposure at which the lurker dissolves. */
  private static final int DISSOLVE_TICKS = 30;

  /**
   * Looping clips picked each frame by the "main" controller.
   */
  private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.lurker.idle");
  private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.lurker.walk");
  private static final RawAnimation CHARGE = RawAnimation.begin().thenLoop("animation.lurker.charge");
  /**
   * Holds its last frame, so the corpse keeps the final death pose.
   */
  private static final RawAnimation DEATH =
      RawAnimation.begin().thenPlayAndHold("animation.lurker.death");
  /**
   * One-shot clips played only when triggerAnim names their key on the "action" controller.
   */
  private static final RawAnimation ATTACK =
      RawAnimation.begin().thenPlay("animation.lurker.attack");
  private static final RawAnimation RECOIL =
      RawAnimation.begin().thenPlay("animation.lurker.recoil");
  private static final RawAnimation HURT = RawAnimation.begin().thenPlay("animation.lurker.hurt");

  /**
   * Per-instance GeckoLib state, handed back by getAnimatableInstanceCache.
   */
  private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

  /** Accumulated light exposure; decays again while in the dark. */
  private int exposure;

  public LurkerEntity(class_1299<? extends LurkerEntity> type, class_1937 world) {
    super(type, world);
    this.field_6194 = 10;
  }

  /**
   * Layers five attribute values onto the base builder from class_1588.method_26918.
   */
  public static class_5132.class_5133 createAttributes() {
    return class_1588.method_26918()
        .method_26868(class_5134.field_23716, 30.0)
        .method_26868(class_5134.field_23721, 8.0)
        .method_26868(class_5134.field_23719, 0.22)
        .method_26868(class_5134.field_23717, 32.0)
        .method_26868(class_5134.field_23718, 0.5);
  }

  /** Spawns only below y 0 in complete darkness. */
  public static boolean canSpawn(
      class_1299<LurkerEntity> type, class_5425 world,
      class_3730 reason, class_2338 pos, class_5819 random) {
    // All four checks must pass, and the base spawn rule runs only after the cheap ones. For
    // example, y -10 with 0 in both light reads goes on to the base rule, while y 0 fails because
    // the comparison is strict.
    return pos.method_10264() < 0
        && world.method_8314(class_1944.field_9282, pos) == 0
        && world.method_22339(pos) == 0
        && class_1588.method_20681(type, world, reason, pos, random);
  }

  /**
   * The superclass registers its keys first, and then MODE gets its LURKING default.
   */
  @Override
  protected void method_5693(class_2945.class_9222 builder) {
    super.method_5693(builder);
    builder.method_56912(MODE, LURKING);
  }

  @Override
  protected void method_5959() {
    // The integer passed to method_6277 orders the goals: LurkerHuntGoal sits at 1, ahead of
    // class_1394 at 6 and class_1376 at 8.
    this.field_6201.method_6277(0, new class_1347(this));
    this.field_6201.method_6277(1, new LurkerHuntGoal(this));
    this.field_6201.method_6277(6, new class_1394(this, 0.6));
    this.field_6201.method_6277(8, new class_1376(this));
    // Target goals are kept separately on field_6185: class_1399 at 1, then class_1400 for
    // class_1657 at 2.
    this.field_6185.method_6277(1, new class_1399(this));
    this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
  }

  public byte getMode() {
    return this.field_6011.method_12789(MODE);
  }

  /**
   * Any byte is accepted. A value other than the three constants still animates as WALK while
   * moving.
   */
  public void setMode(byte mode) {
    this.field_6011.method_12778(MODE, mode);
  }

  @Override
  protected void method_5958() {
    super.method_5958();
    // The remaining work runs only on ticks divisible by 5, which is why exposure moves in steps
    // of 5. With continuous exposure from 0, the counter goes 5, 10, ..., 30 over six checks (30
    // ticks) and then dissolves.
    if (this.field_6012 % 5 != 0) return;

    class_1937 world = this.method_37908();
    // Either bright enough light or both world conditions together count as exposed.
    boolean exposed = LightHelper.lightAt(this) >= DISSOLVE_LIGHT
        || (world.method_8530() && world.method_8311(this.method_24515()));
    if (exposed) {
      this.exposure += 5;
    } else {
      // Dark checks take 5 off but never go below zero, so 20 becomes 15 and then 10 over two dark
      // checks.
      this.exposure = Math.max(0, this.exposure - 5);
    }

    // The threshold is tested before the particles. The check that crosses it only dissolves, and
    // the small wisp particles appear only while exposed and still below the limit.
    if (this.exposure >= DISSOLVE_TICKS) {
      dissolve();
    } else if (exposed && world instanceof class_3218 level) {
      level.method_14199(class_2398.field_11251, this.method_23317(), this.method_23323(0.6),
          this.method_23321(), 4, 0.3, 0.5, 0.3, 0.01);
    }
  }

  /**
   * Adds light exposure from an outside source, dissolving the lurker once enough has built up.
   */
  public void exposeToLight(int ticks) {
    // Applies immediately instead of waiting for the next fifth tick. For example, exposure 20
    // plus 10 gives 30 and dissolves at once.
    this.exposure += ticks;
    if (this.exposure >= DISSOLVE_TICKS) {
      dissolve();
    } else if (this.method_37908() instanceof class_3218 level) {
      level.method_14199(class_2398.field_11251, this.method_23317(), this.method_23323(0.6),
          this.method_23321(), 6, 0.3, 0.5, 0.3, 0.02);
    }
  }

  /**
   * Particles and the ModCriteria.eventNear call within 24.0 run only when the world is a
   * class_3218. The sound and the method_31472 call run in every case, after the effects have used
   * the current position.
   */
  private void dissolve() {
    if (this.method_37908() instanceof class_3218 level) {
      level.method_14199(class_2398.field_11237, this.method_23317(), this.method_23323(0.5),
          this.method_23321(), 30, 0.4, 0.8, 0.4, 0.02);
      level.method_14199(class_2398.field_11233, this.method_23317(), this.method_23323(0.5),
          this.method_23321(), 12, 0.3, 0.6, 0.3, 0.05);
      ModCriteria.eventNear(level, this.method_19538(), 24.0, ModCriteria.LURKER_UNMADE);
    }
    this.method_5783(ModSounds.LURKER_DISSOLVE, 1.0F, 0.8F);
    this.method_31472();
  }

  /**
   * Nothing here switches MODE away from RECOILING again. The pitch is 0.9 plus up to 0.2 times
   * field_5974.method_43057().
   */
  public void recoil() {
    this.setMode(RECOILING);
    this.triggerAnim("action", "recoil");
    this.method_5783(ModSounds.LURKER_RECOIL, 1.0F, 0.9F + this.field_5974.method_43057() * 0.2F);
  }

  @Override
  public boolean method_5643(class_1282 source, float amount) {
    // The multiplier is applied before the superclass call, so an amount of 6 is passed on as 12.
    if (source.method_49708(ModDamageTypes.STARLIGHT)) {
      amount *= 2.0f; // starlight deals double damage
    }
    boolean damaged = super.method_5643(source, amount);
    // The hurt clip is triggered only when the superclass accepted the damage, method_8608 is
    // false and method_5805 still holds.
    if (damaged && !this.method_37908().method_8608() && this.method_5805()) {
      this.triggerAnim("action", "hurt");
    }
    return damaged;
  }

  @Override
  public boolean method_6121(class_1297 target) {
    // The animation, sound and effect follow only when the superclass reports a hit.
    boolean hit = super.method_6121(target);
    if (hit) {
      this.triggerAnim("action", "attack");
      this.method_5783(ModSounds.LURKER_ATTACK, 1.0F, 1.0F);
      if (target instanceof class_1309 living) {
        // The effect has duration 100 and amplifier 0, and is applied only to class_1309 targets,
        // with this entity as its source.
        living.method_37222(new class_1293(class_1294.field_38092, 100, 0), this);
      }
    }
    return hit;
  }

  @Override
  protected class_3414 method_5994() {
    return ModSounds.LURKER_AMBIENT;
  }

  @Override
  public int method_5970() {
    return 200;
  }

  @Override
  protected class_3414 method_6011(class_1282 source) {
    return ModSounds.LURKER_HURT;
  }

  @Override
  protected class_3414 method_6002() {
    return ModSounds.LURKER_DEATH;
  }

  @Override
  public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    // Uses a transition length of 5. Death is checked first, then standing still gives IDLE, and
    // only a moving lurker in HUNTING mode gets CHARGE instead of WALK.
    controllers.add(new AnimationController<>(this, "main", 5, state -> {
      if (this.method_29504()) {
        return state.setAndContinue(DEATH);
      }
      if (!state.isMoving()) {
        return state.setAndContinue(IDLE);
      }
      return state.setAndContinue(this.getMode() == HUNTING ? CHARGE : WALK);
    }));
    // Returns STOP unless an animation has been triggered, so it only plays the named clips. The
    // keys must match the strings passed to triggerAnim.
    controllers.add(new AnimationController<>(this, "action", 2, state -> PlayState.STOP)
        .triggerableAnim("attack", ATTACK)
        .triggerableAnim("recoil", RECOIL)
        .triggerableAnim("hurt", HURT));
  }

  @Override
  public AnimatableInstanceCache getAnimatableInstanceCache() {
    return this.cache;
  }
}
