/*
 * Implements a charge-and-release dash weapon. Starting use (method_7836) refuses during the item
 * cooldown, otherwise begins use and plays the charge sound. Releasing (method_7840) turns the
 * held ticks into a power from 0 to 1 and hands it to dash. dash runs only on the server: it
 * damages living entities in a box swept ahead of the player, launches the player forward and
 * sends that velocity to the client. It then draws a particle trail, starts the cooldown, costs
 * durability and triggers the "dash" animation, while the controller shows the windup during use
 * and idles otherwise.
 */
package com.taltaro.item.custom;

import com.taltaro.sound.ModSounds;
import com.taltaro.util.ClientAccess;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.DataTickets;

/**
 * Taltaro Glaive. Hold to wind up; release after the minimum charge and the glaive dashes forward
 * in a straight line, hitting everything in its path. A longer charge dashes farther and hits harder.
 */
public class GlaiveItem extends TaltaroWeaponItem {
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.glaive.idle");
    private static final RawAnimation WINDUP = RawAnimation.begin().thenPlayAndHold("animation.glaive.windup");
    private static final RawAnimation DASH = RawAnimation.begin().thenPlay("animation.glaive.dash");

    /**
     * Ticks of holding before a release does anything. FULL_CHARGE is where power stops growing,
     * so 8 ticks gives power 0.4 and 20 or more gives 1.0. COOLDOWN is in ticks and is set after
     * every dash.
     */
    private static final int MIN_CHARGE = 8;
    private static final int FULL_CHARGE = 20;
    private static final int COOLDOWN = 40;

    public GlaiveItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8951;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // A very long maximum so the hold never ends on its own; method_7840 subtracts the
        // remaining ticks from this same value to get how long it was held.
        return 72000;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // While the item is cooling down nothing starts, so no use begins and no charge sound
        // plays.
        if (user.method_7357().method_7904(this)) return class_1271.method_22431(stack);
        user.method_6019(hand);
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), ModSounds.GLAIVE_CHARGE, class_3419.field_15248, 0.6F, 1.0F);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Held ticks, e.g. a release with 71990 remaining gives 10, and power 10 / 20 = 0.5.
        int charge = method_7881(stack, user) - remainingUseTicks;
        // Short holds, non-player users and the client side all return here, so dash only runs on
        // the server for a player.
        if (charge < MIN_CHARGE || !(user instanceof class_1657 player) || !(world instanceof class_3218 server)) return;
        dash(server, player, stack, Math.min(1.0F, charge / (float) FULL_CHARGE));
    }

    private void dash(class_3218 world, class_1657 player, class_1799 stack, float power) {
        class_243 facing = player.method_5720();
        // Dropping the vertical part keeps a player looking up or down from aiming the dash into
        // the sky or the ground.
        class_243 dir = new class_243(facing.field_1352, 0, facing.field_1350);
        // Looking almost straight up or down leaves a near-zero horizontal vector that can't be
        // normalized, so the direction falls back to one built from the player's yaw.
        dir = dir.method_1027() < 1.0E-4 ? class_243.method_1030(0, player.method_36454()) : dir.method_1029();

        // Everything in the straight path ahead is hit; a longer charge reaches farther.
        double distance = 3.0 + 3.0 * power;
        // The player's box is stretched along the dash by the full distance and widened slightly;
        // at power 0.5 the reach is 4.5 blocks.
        class_238 path = player.method_5829().method_18804(dir.method_1021(distance)).method_1009(0.8, 0.25, 0.8);
        // Damage scales from 1x the attack-damage attribute at power 0 to 1.5x at full charge.
        float baseDamage = (float) player.method_45325(class_5134.field_23721) * (1.0F + 0.5F * power);
        class_1282 source = player.method_48923().method_48802(player);
        for (class_1309 target : world.method_8390(class_1309.class, path,
                e -> e != player && e.method_5805() && e.method_5732() && !player.method_5722(e) && !(e instanceof class_1531 stand && stand.method_6912()))) {
            // Each target's damage passes through the enchantment helper with this stack and
            // source, so enchantments on the glaive can change it.
            float damage = class_1890.method_60120(world, stack, target, source, baseDamage);
            // Knockback and the post-hit enchantment effects apply only when the damage call
            // reports a hit.
            if (target.method_5643(source, damage)) {
                // The negated dash direction is passed so struck targets are driven forward along
                // the dash.
                target.method_6005(0.6, -dir.field_1352, -dir.field_1350);
                class_1890.method_60619(world, target, source, stack);
            }
        }
        // Launch the player along the dash direction with a slight lift.
        player.method_18799(dir.method_1021(0.9 + 0.9 * power).method_1031(0, 0.15, 0));
        // The flag plus the packet sent on a server player's connection carry the new velocity to
        // that player's client.
        player.field_6037 = true;
        if (player instanceof class_3222 sp) sp.field_13987.method_14364(new class_2743(player));

        class_243 trail = player.method_19538().method_1031(0, 1.0, 0);
        // Trail points sit every third of a block from 1 block up; a distance of 4.5 gives 14
        // points (i from 0 to 13), with a second particle on each even index.
        for (int i = 0; i < distance * 3; i++) {
            class_243 p = trail.method_1019(dir.method_1021(i / 3.0));
            world.method_14199(class_2398.field_11207, p.field_1352, p.field_1351, p.field_1350, 1, 0.05, 0.15, 0.05, 0);
            if (i % 2 == 0) world.method_14199(class_2398.field_29644, p.field_1352, p.field_1351, p.field_1350, 1, 0.1, 0.1, 0.1, 0);
        }
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.GLAIVE_DASH, class_3419.field_15248, 1.0F, 1.0F);

        // Cooldown, 2 durability and the animation follow even when nothing was struck; slot picks
        // the hand actually holding the stack.
        player.method_7357().method_7906(this, COOLDOWN);
        stack.method_7970(2, player, slot(player, stack));
        trigger(world, player, stack, "dash");
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 3-tick transition eases between idle and windup; the dash is a one-shot started from
        // the server through trigger.
        controllers.add(new AnimationController<>(this, "main", 3, state -> {
            class_1799 stack = state.getData(DataTickets.ITEMSTACK);
            return state.setAndContinue(ClientAccess.isUsing(stack) ? WINDUP : IDLE);
        }).triggerableAnim("dash", DASH));
    }
}
