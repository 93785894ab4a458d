/*
 * Defines a crystalline mob whose reaction to damage depends on how the hit is classified.
 * method_5643 runs classify on each counted source, stores the SHARP, BLUNT or OTHER result in
 * lastHit, and doubles BLUNT damage. A full-size shardling that survives a SHARP hit is replaced
 * by two small copies through split. The SMALL flag, kept under a class_2945 key, drives
 * setSmall's attribute modifiers, field_6194, the loot table key and the FORM animation. After
 * death, method_6078 and method_16077 read lastHit again, so the particle count and the starshard
 * roll depend on the final hit's class.
 */
package com.taltaro.entity.mob;

import com.taltaro.Taltaro;
import com.taltaro.enchantment.ModEnchantments;
import com.taltaro.entity.ChakramEntity;
import com.taltaro.entity.ModEntities;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;
import com.taltaro.tag.ModTags;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1359;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_7924;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A shardling: a small crystalline monster.
 *
 * <p>A sharp hit (arrows, chakrams, sharp weapons) splits a full-size shardling into two small
 * halves. Blunt hits and bare hands deal double damage instead, and killing a full-size
 * shardling that way may drop a starshard. Small shardlings use their own loot table.
 */
public class ShardlingEntity extends class_1588 implements GeoEntity {

  /**
   * Starts false in method_5693 and is saved as "Small" in NBT.
   */
  private static final class_2940<Boolean> SMALL =
      class_2945.method_12791(ShardlingEntity.class, class_2943.field_13323);

  /**
   * Fixed modifier ids, so setSmall can remove a previous modifier by id before adding a new one
   * and never stacks two copies.
   */
  private static final class_2960 SMALL_SCALE =
      Taltaro.id("shardling_small_scale");
  private static final class_2960 SMALL_HEALTH =
      Taltaro.id("shardling_small_health");

  public static final class_5321<class_52> SMALL_LOOT =
      class_5321.method_29179(class_7924.field_50079, Taltaro.id("entities/shardling_small"));

  private static final RawAnimation IDLE =
      RawAnimation.begin().thenLoop("animation.shardling.idle");
  /**
   * Plays the form clip once and then idles. Only small shardlings use it, and only while
   * field_6012 is below 12.
   */
  private static final RawAnimation FORM =
      RawAnimation.begin().thenPlay("animation.shardling.form").thenLoop("animation.shardling.idle");
  private static final RawAnimation WALK =
      RawAnimation.begin().thenLoop("animation.shardling.walk");
  private static final RawAnimation DEATH =
      RawAnimation.begin().thenPlayAndHold("animation.shardling.death");
  private static final RawAnimation ATTACK =
      RawAnimation.begin().thenPlay("animation.shardling.attack");
  private static final RawAnimation HURT =
      RawAnimation.begin().thenPlay("animation.shardling.hurt");

  /**
   * OTHER covers every source that is neither a tagged or bare-handed direct melee hit nor an
   * arrow or chakram.
   */
  private enum Hit { SHARP, BLUNT, OTHER }

  private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

  /**
   * The class of the latest damage call that reached classification. It is not saved in NBT.
   */
  private Hit lastHit = Hit.OTHER;

  public ShardlingEntity(class_1299<? extends ShardlingEntity> type, class_1937 world) {
    super(type, world);
    // Uses the same value 5 that setSmall(false) and method_5749 use for full size.
    this.field_6194 = 5;
  }

  public static class_5132.class_5133 createAttributes() {
    return class_1588.method_26918()
        .method_26868(class_5134.field_23716, 12.0)
        .method_26868(class_5134.field_23721, 3.0)
        .method_26868(class_5134.field_23719, 0.3)
        .method_26868(class_5134.field_23724, 4.0)
        .method_26868(class_5134.field_23717, 24.0);
  }

  /** Spawns below y 40 under the regular dark-spawn rules. */
  public static boolean canSpawn(
      class_1299<ShardlingEntity> type, class_5425 world,
      class_3730 reason, class_2338 pos, class_5819 random) {
    // Requires y strictly below 40, with the base rule from class_1588.method_20680 checked
    // second.
    return pos.method_10264() < 40 && class_1588.method_20680(type, world, reason, pos, random);
  }

  @Override
  protected void method_5693(class_2945.class_9222 builder) {
    super.method_5693(builder);
    builder.method_56912(SMALL, false);
  }

  @Override
  protected void method_5959() {
    this.field_6201.method_6277(0, new class_1347(this));
    this.field_6201.method_6277(2, new class_1359(this, 0.35f));
    this.field_6201.method_6277(3, new class_1366(this, 1.1, false));
    this.field_6201.method_6277(6, new class_1394(this, 0.8));
    this.field_6201.method_6277(7, new class_1361(this, class_1657.class, 8f));
    this.field_6201.method_6277(8, new class_1376(this));
    // The class_1399 target goal is configured through method_6318 before registration.
    this.field_6185.method_6277(1, new class_1399(this).method_6318());
    this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
  }

  public boolean isSmall() {
    return this.field_6011.method_12789(SMALL);
  }

  public void setSmall(boolean small) {
    // The flag and field_6194 change even when an attribute lookup below returns null and the
    // method exits early.
    this.field_6011.method_12778(SMALL, small);
    this.field_6194 = small ? 2 : 5;
    class_1324 scale = this.method_5996(class_5134.field_47760);
    class_1324 health = this.method_5996(class_5134.field_23716);
    if (scale == null || health == null) return;
    // Both modifiers are always removed first and re-added only when small, so setSmall(false)
    // restores the unmodified values.
    scale.method_6200(SMALL_SCALE);
    health.method_6200(SMALL_HEALTH);
    if (small) {
      scale.method_26837(
          new class_1322(SMALL_SCALE, -0.4, class_1322.class_1323.field_6328));
      health.method_26837(
          new class_1322(SMALL_HEALTH, -6.0, class_1322.class_1323.field_6328));
    }
    // Clamps current health to the possibly lowered maximum, so shrinking never leaves health
    // above the cap.
    this.method_6033(Math.min(this.method_6032(), this.method_6063()));
  }

  @Override
  public boolean method_5643(class_1282 source, float amount) {
    class_1937 world = this.method_37908();
    // Calls rejected by method_5679, and any call where method_8608 is true, bypass classification
    // and doubling and leave lastHit unchanged.
    if (world.method_8608() || this.method_5679(source)) {
      return super.method_5643(source, amount);
    }
    this.lastHit = classify(source);
    if (this.lastHit == Hit.BLUNT) {
      // A BLUNT hit of 3 reaches the superclass as 6.
      amount *= 2.0f;
    }
    boolean damaged = super.method_5643(source, amount);
    if (damaged) {
      // A fatal hit neither splits nor animates, and a small shardling hit SHARP only plays the
      // hurt clip.
      if (this.method_5805() && this.lastHit == Hit.SHARP && !this.isSmall()
          && world instanceof class_3218 serverWorld) {
        split(serverWorld, source);
      } else if (this.method_5805()) {
        this.triggerAnim("action", "hurt");
      }
    }
    return damaged;
  }

  /**
   * Arrows (class_1665) and chakrams count as sharp whoever launched them. Melee is judged only
   * when the direct entity equals method_5529(), using the item from method_6047().
   */
  private static Hit classify(class_1282 source) {
    class_1297 direct = source.method_5526();
    // arrows and chakrams always count as sharp
    if (direct instanceof class_1665 || direct instanceof ChakramEntity) {
      return Hit.SHARP;
    }
    if (direct instanceof class_1309 attacker && direct == source.method_5529()) {
      class_1799 weapon = attacker.method_6047();
      // The sharp tag is tested first, so an item in both tags counts as SHARP. An empty hand
      // falls through to BLUNT.
      if (weapon.method_31573(ModTags.Items.SHARP_WEAPONS)) return Hit.SHARP;
      if (weapon.method_7960() || weapon.method_31573(ModTags.Items.BLUNT_WEAPONS)) return Hit.BLUNT;
    }
    return Hit.OTHER;
  }

  /**
   * "away" is the horizontal unit vector from attacker to shardling, with y zeroed before
   * method_1029, or class_243.field_1353 when there is no attacker. "side" is perpendicular (-z,
   * 0, x), so away (1,0,0) gives side (0,0,1).
   */
  private void split(class_3218 world, class_1282 source) {
    class_1297 attacker = source.method_5529();
    class_243 away = attacker == null ? class_243.field_1353
        : this.method_19538().method_1020(attacker.method_19538()).method_18805(1, 0, 1).method_1029();
    class_243 side = new class_243(-away.field_1350, 0, away.field_1352);
    // Uses health after the splitting hit. Current 7 gives each half 4.5, and current 1 gives the
    // floor of 2, further capped by the half's own maximum.
    float health = Math.max(2.0f, this.method_6032() * 0.5f + 1.0f);

    for (int i = 0; i < 2; i++) {
      ShardlingEntity half = ModEntities.SHARDLING.method_5883(world);
      // A null result skips that half, so fewer than two may appear.
      if (half == null) continue;
      half.method_5808(this.method_23317(), this.method_23318(), this.method_23321(),
          this.method_36454() + (i == 0 ? 30 : -30), 0f);
      half.setSmall(true);
      half.method_6033(Math.min(health, half.method_6063()));
      // Each half flies to one side at ±0.3, drifts 0.15 away from the attacker and gets 0.25
      // upward.
      half.method_18799(side.method_1021(i == 0 ? 0.3 : -0.3).method_1019(away.method_1021(0.15))
          .method_1031(0, 0.25, 0));
      // The halves inherit the target, the name when method_16914 holds, and method_5971 when
      // method_5947 holds.
      half.method_5980(this.method_5968());
      if (this.method_16914()) half.method_5665(this.method_5797());
      if (this.method_5947()) half.method_5971();
      world.method_8649(half);
    }
    // The parent's effects and the method_31472 call come only after both halves are added at its
    // position.
    burst(world, 24);
    this.method_5783(ModSounds.SHARDLING_SPLIT, 1.0F, 0.9F + this.field_5974.method_43057() * 0.2F);
    this.method_31472();
  }

  /**
   * The count varies by caller: 24 for a split, 40 for a blunt death and 16 for any other death.
   */
  private void burst(class_3218 world, int count) {
    world.method_14199(new class_2388(class_2398.field_11217, class_2246.field_27159.method_9564()),
        this.method_23317(), this.method_23323(0.5), this.method_23321(), count, 0.25, 0.25, 0.25, 0.15);
  }

  @Override
  public void method_6078(class_1282 source) {
    // Extra effects follow the superclass handling and appear only when the world is a class_3218.
    super.method_6078(source);
    if (this.method_37908() instanceof class_3218 world) {
      burst(world, this.lastHit == Hit.BLUNT ? 40 : 16);
      if (this.lastHit == Hit.BLUNT) {
        this.method_5783(ModSounds.SHARDLING_SHATTER, 1.0F, 1.0F);
      }
    }
  }

  @Override
  protected void method_16077(class_1282 source, boolean causedByPlayer) {
    super.method_16077(source, causedByPlayer);
    // a blunt kill of a full-size shardling may drop a starshard
    if (this.lastHit == Hit.BLUNT && !this.isSmall() && causedByPlayer
        && source.method_5529() instanceof class_1309 killer) {
      int looting = ModEnchantments.level(
          this.method_37908(), class_1893.field_9110, killer.method_6047());
      // The threshold is 0.3 plus 0.1 per looting level. Level 2 gives 0.5, and from level 7 the
      // threshold reaches 1.0.
      if (this.field_5974.method_43057() < 0.3f + 0.1f * looting) {
        this.method_5706(ModItems.STARSHARD);
      }
    }
  }

  @Override
  protected class_5321<class_52> method_5991() {
    // Small shardlings use SMALL_LOOT, and full-size ones keep the superclass key.
    return this.isSmall() ? SMALL_LOOT : super.method_5991();
  }

  @Override
  public boolean method_6121(class_1297 target) {
    boolean hit = super.method_6121(target);
    // The attack clip plays only on a successful hit.
    if (hit) this.triggerAnim("action", "attack");
    return hit;
  }

  @Override
  protected class_3414 method_5994() {
    return ModSounds.SHARDLING_AMBIENT;
  }

  @Override
  protected class_3414 method_6011(class_1282 source) {
    return ModSounds.SHARDLING_HURT;
  }

  @Override
  protected class_3414 method_6002() {
    return ModSounds.SHARDLING_DEATH;
  }

  @Override
  protected void method_5712(class_2338 pos, class_2680 state) {
    this.method_5783(ModSounds.SHARDLING_STEP, 0.3F, 1.0F);
  }

  @Override
  public void method_5652(class_2487 nbt) {
    super.method_5652(nbt);
    nbt.method_10556("Small", this.isSmall());
  }

  @Override
  public void method_5749(class_2487 nbt) {
    super.method_5749(nbt);
    // Writes the flag directly and resets field_6194 without calling setSmall, so no attribute
    // modifiers are added or removed here.
    this.field_6011.method_12778(SMALL, nbt.method_10577("Small"));
    this.field_6194 = this.isSmall() ? 2 : 5;
  }

  @Override
  public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    // Uses a transition length of 3. Death wins first and movement second, and a standing
    // shardling shows FORM only while small and younger than 12 ticks, otherwise IDLE.
    controllers.add(new AnimationController<>(this, "main", 3, state -> {
      if (this.method_29504()) return state.setAndContinue(DEATH);
      if (state.isMoving()) return state.setAndContinue(WALK);
      return state.setAndContinue(this.isSmall() && this.field_6012 < 12 ? FORM : IDLE);
    }));
    // Plays only triggered clips, keyed "attack" and "hurt" to match the triggerAnim calls.
    controllers.add(new AnimationController<>(this, "action", 2, state -> PlayState.STOP)
        .triggerableAnim("attack", ATTACK)
        .triggerableAnim("hurt", HURT));
  }

  @Override
  public AnimatableInstanceCache getAnimatableInstanceCache() {
    return this.cache;
  }
}
