package com.taltaro.item.custom;

import com.taltaro.damage.ModDamageTypes;
import com.taltaro.item.ModComponents;
import com.taltaro.sound.ModSounds;
import com.taltaro.util.ClientAccess;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.DataTickets;

/**
 * Sunlance (日光枪). Sunlight charges an internal store — the energy stacks up over time while the wielder is
 * exposed to open daytime sunlight, faster when the lance is held. Firing consumes a chunk of charge to launch
 * an instant beam that strikes everything along its path. <b>It cannot be fired under the sun:</b> while in
 * direct daylight the weapon won't fire at all, and while held its model swaps to an "absorbing" state to show
 * it is soaking the sun up instead. The charge level is stored in an item component.
 */
public class SunlanceItem extends TaltaroWeaponItem {
    /**
     * Charge runs from 0 to 100 and each shot costs 20, so a full store fires five shots.
     */
    public static final int MAX_SUNLIGHT = 100;
    public static final int SHOT_COST = 20;
    private static final float BEAM_DAMAGE = 12f;        // every struck target takes the same raw hit
    private static final double BEAM_RANGE = 40.0;

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.sunlance.idle");
    private static final RawAnimation ABSORB = RawAnimation.begin().thenLoop("animation.sunlance.absorb");
    private static final RawAnimation FIRE = RawAnimation.begin().thenPlay("animation.sunlance.fire");

    public SunlanceItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public static int sunlight(class_1799 stack) {
        // A stack without the component reads as 0 charge.
        return stack.method_57825(ModComponents.SUNLIGHT, 0);
    }

    /** 0..1 charge fraction. */
    public static float fraction(class_1799 stack) {
        // For example, 45 stored gives 0.45, which the tooltip shows as 45.
        return sunlight(stack) / (float) MAX_SUNLIGHT;
    }

    /** True if the entity is in direct sunlight (daytime, no rain, open sky at eye level). */
    public static boolean inSunlight(class_1937 world, class_1297 entity) {
        return world.method_8530() && !world.method_8419() && world.method_8311(class_2338.method_49638(entity.method_33571()));
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Acts on one pass in every 20 ticks. Held, that is +3 per pass, so 0 to 100 takes 34
        // passes (680 ticks). Not held, it takes 100 passes.
        if (world.method_8608() || world.method_8510() % 20L != 0L || !(entity instanceof class_1657 player)) return;
        // Only charges in sunlight; faster while held in either hand.
        if (!inSunlight(world, player)) return;
        int current = sunlight(stack);
        if (current >= MAX_SUNLIGHT) return;
        // The off-hand test compares by identity, so only this same stack instance counts as held.
        boolean held = selected || player.method_6079() == stack;
        int gain = held ? 3 : 1; // much faster when actually held up to the light
        // Clamps the last step. For example, 99 + 3 stores 100.
        int next = Math.min(MAX_SUNLIGHT, current + gain);
        stack.method_57379(ModComponents.SUNLIGHT, next);
        // Full stacks return early above, so the full sound plays only on the pass that reaches
        // 100.
        if (next == MAX_SUNLIGHT) {
            world.method_8396(null, player.method_24515(), ModSounds.SUNLANCE_FULL, class_3419.field_15248, 0.7f, 1.0f);
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (user.method_7357().method_7904(this)) return class_1271.method_22431(stack);
        // The cost check runs before the daylight check, so an empty lance always reports empty,
        // even in the sun.
        if (sunlight(stack) < SHOT_COST) {
            fizzle(world, user, "item.taltaro.sunlance.empty");
            return class_1271.method_22431(stack);
        }
        // The no-firing-in-sunlight guard: daylight out in the open prevents firing.
        if (inSunlight(world, user)) {
            fizzle(world, user, "item.taltaro.sunlance.too_bright");
            return class_1271.method_22431(stack);
        }
        // Charge, cooldown and durability change only in fire(), on the class_3218 side.
        if (world instanceof class_3218 server) fire(server, user, stack);
        return class_1271.method_29237(stack, world.method_8608());
    }

    private static void fizzle(class_1937 world, class_1657 user, String key) {
        if (!world.method_8608()) {
            user.method_7353(class_2561.method_43471(key).method_27692(class_124.field_1065), true);
            world.method_8396(null, user.method_24515(), ModSounds.SUNLANCE_EMPTY, class_3419.field_15248, 0.6f, 1.0f);
        }
    }

    private void fire(class_3218 world, class_1657 player, class_1799 stack) {
        class_243 eye = player.method_33571();
        class_243 look = player.method_5828(1f);
        class_243 end = eye.method_1019(look.method_1021(BEAM_RANGE));

        // Resolve the beam against terrain first so it can't pass through walls.
        class_3965 blockHit = world.method_17742(new class_3959(eye, end,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
        // The beam is cut short where it meets a block, so targets behind walls fall outside both
        // the box and the ray test.
        if (blockHit.method_17783() != class_239.class_240.field_1333) end = blockHit.method_17784();

        class_1282 source = ModDamageTypes.starlight(world, player);
        // Effectively final copy of end, since end may be reassigned and the lambda below needs a
        // fixed value.
        class_243 beamEnd = end;
        // The box grown by 1.0 is a broad search. Each candidate's own box, grown by 0.3, must
        // then cross the eye-to-end segment to be hit.
        List<class_1309> targets = world.method_8390(class_1309.class,
                new class_238(eye, end).method_1014(1.0),
                entity -> entity != player && entity.method_5805() && entity.method_5732()
                        && entity.method_5829().method_1014(0.3).method_992(eye, beamEnd).isPresent());
        for (class_1309 target : targets) {
            // Each target's damage starts at BEAM_DAMAGE and is adjusted per target. The follow-up
            // hook runs only when the hit actually lands.
            float damage = class_1890.method_60120(world, stack, target, source, BEAM_DAMAGE);
            if (target.method_5643(source, damage)) {
                class_1890.method_60619(world, target, source, stack);
            }
        }

        // Visual: a solid stream of sun-motes along the beam (spawned server-side, seen by all).
        class_243 from = eye.method_1019(look.method_1021(0.8)).method_1031(0, -0.15, 0);
        double length = from.method_1022(end);
        // One particle every 0.4 blocks, so a full 40-block beam spawns about 100 of them.
        for (double d = 0; d < length; d += 0.4) {
            class_243 point = from.method_1019(look.method_1021(d));
            world.method_14199(class_2398.field_11207, point.field_1352, point.field_1351, point.field_1350, 1, 0.02, 0.02, 0.02, 0.0);
        }
        world.method_14199(class_2398.field_17909, end.field_1352, end.field_1351, end.field_1350, 1, 0, 0, 0, 0);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.SUNLANCE_FIRE,
                class_3419.field_15248, 1.0f, 1.0f);

        // This cannot go below 0, because method_7836 fires only when the charge is at least
        // SHOT_COST.
        stack.method_57379(ModComponents.SUNLIGHT, sunlight(stack) - SHOT_COST);
        player.method_7357().method_7906(this, 15);
        stack.method_7970(1, player, slot(player, stack));
        trigger(world, player, stack, "fire");
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, ctx, tooltip, type);
        tooltip.add(class_2561.method_43469("item.taltaro.sunlance.stored", Math.round(fraction(stack) * 100))
                .method_27692(class_124.field_1065));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "main", 5, event -> {
            class_1799 stack = event.getData(DataTickets.ITEMSTACK);
            class_1657 player = ClientAccess.player();
            boolean absorbing = ClientAccess.isHeld(stack) && player != null
                    && sunlight(stack) < MAX_SUNLIGHT && inSunlight(player.method_37908(), player);
            return event.setAndContinue(absorbing ? ABSORB : IDLE);
        })
                .triggerableAnim("fire", FIRE));
    }
}
