/*
 * Implements a charge-and-release blade. Starting use begins a hold capped at 72000 ticks, and
 * each callback works out the elapsed hold time as that cap minus the remaining ticks. While
 * holding, the server plays a single cue at exactly CHARGE_TICKS and the client sprinkles motes
 * once charged. On release the same elapsed count chooses a quick slash (under the threshold) or
 * eclipseCut (at or over it). Each path sets its own cooldown and fires a named animation trigger
 * that registerControllers declares, and chargeProgress applies the same threshold for client-side
 * display.
 */
package com.taltaro.item.custom;

import com.taltaro.advancement.ModCriteria;
import com.taltaro.entity.ArcSlashEntity;
import com.taltaro.particle.ModParticles;
import com.taltaro.sound.ModSounds;
import com.taltaro.util.ClientAccess;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.DataTickets;

/**
 * Starsever. <b>Hold right-click</b> to raise the blade into a stance; releasing early projects a quick slash arc,
 * releasing after {@link #CHARGE_TICKS} ticks unleashes an Eclipse Cut: twin arcs plus a low forward lunge.
 * The stance/idle poses are driven by GeckoLib through {@code ClientAccess}.
 */
public class StarseverItem extends TaltaroWeaponItem {
    /**
     * charged(), the exact-tick cue in the tick callback and chargeProgress all compare against
     * this value, so changing it moves all three together.
     */
    public static final int CHARGE_TICKS = 20;

    private static final float SLASH_DAMAGE = 8f;   // 4 hearts per strike
    private static final float ECLIPSE_DAMAGE = 12f;

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.starsever.idle");
    private static final RawAnimation STANCE = RawAnimation.begin()
            .thenPlay("animation.starsever.stance").thenLoop("animation.starsever.stance_hold");
    private static final RawAnimation SLASH = RawAnimation.begin().thenPlay("animation.starsever.slash");
    private static final RawAnimation CRESCENT = RawAnimation.begin().thenPlay("animation.starsever.crescent");

    public StarseverItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // While on cooldown the use fails and no hold begins, so none of the release logic can
        // run.
        if (user.method_7357().method_7904(this)) return class_1271.method_22431(stack);
        user.method_6019(hand); // raise the blade into stance; drags starlight while held
        if (!world.method_8608()) {
            // Played only when not client-side, so the draw sound is emitted once from the server.
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), ModSounds.KATANA_DRAW,
                    class_3419.field_15248, 0.8f, 1.0f);
        }
        return class_1271.method_22428(stack);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952; // the stance pose is driven by GeckoLib, not the vanilla item model
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // Effectively unlimited hold: after 25 ticks of holding, remainingUseTicks is 71975 and
        // the derived used count is 72000 - 71975 = 25.
        return 72000;
    }

    /**
     * With the default threshold, 19 used ticks gives false and 20 gives true.
     */
    public static boolean charged(int usedTicks) {
        return usedTicks >= CHARGE_TICKS;
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        int used = method_7881(stack, user) - remainingUseTicks;
        if (world instanceof class_3218 server) {
            // Equality rather than >= makes the charged sound and burst happen once, on the tick
            // charging completes, instead of on every tick after.
            if (used == CHARGE_TICKS) {
                server.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), ModSounds.KATANA_CHARGED,
                        class_3419.field_15248, 1.0f, 1.0f);
                // The burst sits 0.6 blocks ahead of the eyes along the look vector, then 0.5
                // lower.
                class_243 burst = user.method_33571().method_1019(user.method_5720().method_1021(0.6)).method_1031(0, -0.5, 0);
                server.method_14199(class_2398.field_11207, burst.field_1352, burst.field_1351, burst.field_1350,
                        12, 0.3, 0.3, 0.3, 0.08);
            }
            // The server returns here, so the mote sprinkle below runs only on the client.
            return;
        }
        // After charging, nextInt(2) == 0 lets roughly half of the ticks spawn a mote.
        if (charged(used) && world.method_8409().method_43048(2) == 0) {
            // A unit vector at yaw + 90 points to the wielder's side; scaled by 0.4, jittered by
            // Gaussian noise times 0.3, and placed 0.7 to 1.3 above the feet.
            class_243 side = class_243.method_1030(0, user.method_36454() + 90f);
            class_243 p = user.method_19538().method_1019(side.method_1021(0.4)).method_1031(
                    world.method_8409().method_43059() * 0.3, 0.7 + world.method_8409().method_43058() * 0.6,
                    world.method_8409().method_43059() * 0.3);
            world.method_8406(world.method_8409().method_43056() ? class_2398.field_27783 : ModParticles.STAR_MOTE,
                    p.field_1352, p.field_1351, p.field_1350, 0, 0.03, 0);
        }
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Only the server and only players act on release; anything else returns with no arc,
        // cooldown or durability cost.
        if (!(world instanceof class_3218 server) || !(user instanceof class_1657 player)) return;
        int used = method_7881(stack, user) - remainingUseTicks;
        // Releases shorter than 3 ticks do nothing at all, so a tap produces no attack, cooldown
        // or durability loss.
        if (used < 3) return;
        if (charged(used)) {
            eclipseCut(server, player, stack);
        } else {
            // A fast sweep, projected as a slash arc in the world.
            float yaw = (player.method_59922().method_43057() * 2f - 1f) * 25f;
            // The arc's yaw offset falls in [-25, 25): a random float of 0.5 gives (1 - 1) * 25 =
            // 0, and 0.9 gives 0.8 * 25 = 20.
            server.method_8649(new ArcSlashEntity(server, player, false, yaw, SLASH_DAMAGE));
            server.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.KATANA_SLASH,
                    class_3419.field_15248, 1.0f, 0.9f + player.method_59922().method_43057() * 0.2f);
            // The quick slash has a 14-tick cooldown, against 50 for the Eclipse Cut.
            player.method_7357().method_7906(this, 14);
            trigger(server, player, stack, "slash");
        }
        // This runs after either branch, so both release types swing the active hand and cost one
        // durability.
        player.method_23667(player.method_6058(), true);
        stack.method_7970(1, player, slot(player, stack));
    }

    private void eclipseCut(class_3218 world, class_1657 player, class_1799 stack) {
        // A crescent of energy unleashed mid-dash, sweeping left and right.
        world.method_8649(new ArcSlashEntity(world, player, true, 40f, ECLIPSE_DAMAGE));
        // The two charged arcs mirror each other at +40 and -40 degrees of yaw, each dealing
        // ECLIPSE_DAMAGE.
        world.method_8649(new ArcSlashEntity(world, player, true, -40f, ECLIPSE_DAMAGE));
        // Long low lunge with a small vertical kick; reaches further when grounded.
        class_243 look = player.method_5720();
        // The look direction is flattened to horizontal and normalized, so pitch doesn't change
        // the lunge strength: 1.1 when on the ground, 0.6 in the air.
        class_243 lunge = new class_243(look.field_1352, 0, look.field_1350).method_1029().method_1021(player.method_24828() ? 1.1 : 0.6);
        player.method_5762(lunge.field_1352, 0.12, lunge.field_1350);
        player.field_6037 = true;
        world.method_14199(class_2398.field_11233, player.method_23317(), player.method_23323(0.5), player.method_23321(),
                16, 0.4, 0.4, 0.4, 0.05);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.KATANA_ECLIPSE,
                class_3419.field_15248, 1.2f, 1.0f);
        player.method_7357().method_7906(this, 50);
        trigger(world, player, stack, "crescent");
        // The advancement event fires only when the player is a server player instance.
        if (player instanceof class_3222 sp) ModCriteria.event(sp, ModCriteria.ECLIPSE_CUT);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, ctx, tooltip, type);
        tooltip.add(class_2561.method_43471("item.taltaro.starsever.tooltip.charge").method_27692(class_124.field_1064));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Uses a 3-tick transition between stance and idle; the "slash" and "crescent" names
        // registered below must match the strings passed to trigger on release.
        controllers.add(new AnimationController<>(this, "main", 3, event -> {
            class_1799 stack = event.getData(DataTickets.ITEMSTACK);
            // In use → the stance pose (channeling); otherwise idle.
            return event.setAndContinue(ClientAccess.isUsing(stack) ? STANCE : IDLE);
        })
                .triggerableAnim("slash", SLASH)
                .triggerableAnim("crescent", CRESCENT));
    }

    /**
     * Returns (the player's use time + partialTick) / CHARGE_TICKS clamped to 0..1, so 10 ticks
     * plus 0.5 gives 0.525. It returns 0 when the stack isn't in use or there is no client player.
     */
    public static float chargeProgress(class_1799 stack, float partialTick) {
        class_1657 player = ClientAccess.player();
        return ClientAccess.isUsing(stack) && player != null
                ? class_3532.method_15363((player.method_6048() + partialTick) / CHARGE_TICKS, 0f, 1f)
                : 0f;
    }
}
