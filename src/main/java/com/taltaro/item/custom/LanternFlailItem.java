/*
 * Implements a melee weapon whose hits also strike nearby foes and which lights its holder. Each
 * inventory tick for the stack in the selected slot or the offhand asks CarriedLight for light on
 * the server and spawns occasional star motes on the client. A hit on the server runs sweep, which
 * damages and knocks back other entities in a forward arc and passes each one struck to stun. It
 * then stuns the main target, plays swing and hit sounds and triggers "swing", then defers to the
 * base hit handling for durability.
 */
package com.taltaro.item.custom;

import com.taltaro.particle.ModParticles;
import com.taltaro.sound.ModSounds;
import com.taltaro.tag.ModTags;
import com.taltaro.util.CarriedLight;
import com.taltaro.util.HollowsLight;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;

/**
 * Lantern Flail. A connecting hit also sweeps a forward arc around the wielder for half attack
 * damage, and stunnable targets are slowed and fatigued. While held it provides carried light and
 * sheds occasional motes on the client.
 */
public class LanternFlailItem extends TaltaroWeaponItem {
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.lantern_flail.idle");
    private static final RawAnimation SWING = RawAnimation.begin().thenPlay("animation.lantern_flail.swing");

    /**
     * Arc membership is tested on the horizontal plane in sweep: within 3.5 blocks and with a
     * cosine of at least 0.5 against the facing.
     */
    private static final double ARC_RADIUS = 3.5;
    private static final double ARC_COS = 0.5;   // forward cone of about 60 degrees to either side

    public LanternFlailItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Runs only for a living holder that has the stack selected or holds this exact stack
        // object in the offhand; a flail elsewhere in the inventory does nothing.
        if (!(entity instanceof class_1309 living) || !(selected || living.method_6079() == stack)) return;
        // The server provides light every tick while held; the client rolls 1 in 4 per tick for a
        // mote and skips it when HollowsLight reports the holder guttering.
        if (world instanceof class_3218 serverWorld) {
            CarriedLight.provide(serverWorld, living);
        } else if (world.method_8409().method_43048(4) == 0 && !HollowsLight.isGuttering(living)) {
            // An occasional mote on the flail's side of the hip.
            class_243 forward = class_243.method_1030(0, living.field_6283);
            // (-z, 0, x) turns the forward vector a quarter turn in the horizontal plane; it is
            // scaled to 0.45 blocks, negative when the stack is in the offhand.
            class_243 side = new class_243(-forward.field_1350, 0, forward.field_1352)
                    .method_1021(living.method_6079() == stack ? -0.45 : 0.45);
            // The mote starts 0.35 blocks forward at a random height between 0.9 and 1.3 blocks
            // above the feet.
            class_243 pos = living.method_19538().method_1019(forward.method_1021(0.35)).method_1019(side).method_1031(0, 0.9 + world.method_8409().method_43058() * 0.4, 0);
            // Random horizontal drift within plus or minus 0.01, with a slow 0.012 rise.
            world.method_8406(ModParticles.STAR_MOTE, pos.field_1352, pos.field_1351, pos.field_1350,
                    (world.method_8409().method_43058() - 0.5) * 0.02, 0.012, (world.method_8409().method_43058() - 0.5) * 0.02);
        }
    }

    /** A connecting swing: the struck target plus everything in the arc in front of you. */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Everything but the final super call happens only on a server world.
        if (attacker.method_37908() instanceof class_3218 world) {
            sweep(world, target, attacker);
            stun(target);
            world.method_43128(null, attacker.method_23317(), attacker.method_23318(), attacker.method_23321(), ModSounds.FLAIL_SWING, class_3419.field_15248, 1.0F, 1.0F);
            world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), ModSounds.FLAIL_HIT, class_3419.field_15248, 0.8F, 1.0F);
            trigger(world, attacker, stack, "swing");
        }
        // The base handling costs one durability and reports the hit as handled.
        return super.method_7873(stack, target, attacker);
    }

    /** Half-damage everything in the arc in front of the swinger, stunning each one hit. */
    private static void sweep(class_3218 world, class_1309 target, class_1309 attacker) {
        class_243 facing = attacker.method_5720().method_18805(1, 0, 1).method_1029();
        // Swept targets take half the attacker's attack-damage attribute, e.g. 8 becomes 4, with
        // no enchantment adjustment.
        float damage = (float) attacker.method_45325(class_5134.field_23721) * 0.5F;
        // A player attacker gets the player damage source, any other living attacker the mob one.
        class_1282 source = attacker instanceof class_1657 player
                ? attacker.method_48923().method_48802(player) : attacker.method_48923().method_48812(attacker);
        // The query box reaches 3.5 blocks out horizontally and 1 block vertically; the filter
        // leaves out the attacker, the already struck target, dead or non-attackable entities,
        // those caught by method_5722, and armor stands for which method_6912 holds.
        for (class_1309 other : world.method_8390(class_1309.class,
                attacker.method_5829().method_1009(ARC_RADIUS, 1.0, ARC_RADIUS),
                e -> e != attacker && e != target && e.method_5805() && e.method_5732() && !attacker.method_5722(e)
                        && !(e instanceof class_1531 stand && stand.method_6912()))) {
            class_243 toOther = other.method_19538().method_1020(attacker.method_19538()).method_18805(1, 0, 1);
            // The box corners reach past the radius, so distance is rechecked; an entity 3 blocks
            // out and 45 degrees off the facing has cosine about 0.71 and is hit, while one at 90
            // degrees (cosine 0) is skipped.
            if (toOther.method_1033() > ARC_RADIUS || toOther.method_1029().method_1026(facing) < ARC_COS) continue;
            if (other.method_5643(source, damage)) {
                // The negated horizontal offset pushes each swept entity away from the attacker.
                other.method_6005(0.5, -toOther.method_1029().field_1352, -toOther.method_1029().field_1350);
                stun(other);
            }
        }
    }

    /** Entities in the stunned_by_lantern tag get brief Slowness and Mining Fatigue. */
    private static void stun(class_1309 target) {
        // Only types in the tag are affected; both effects last 40 ticks, with amplifiers 3 and 1.
        if (target.method_5864().method_20210(ModTags.EntityTypes.STUNNED_BY_LANTERN)) {
            target.method_6092(new class_1293(class_1294.field_5909, 40, 3));
            target.method_6092(new class_1293(class_1294.field_5901, 40, 1));
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The idle loop has no transition time; the swing triggered from the server plays once
        // over it.
        controllers.add(new AnimationController<>(this, "main", 0, state -> state.setAndContinue(IDLE))
                .triggerableAnim("swing", SWING));
    }
}
