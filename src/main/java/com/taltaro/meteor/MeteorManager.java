/*
 * Schedules star falls, tells nearby players about each one, and lands it after a fixed delay.
 * register hooks tick to the end of every world tick, clears the pending list when the server
 * stops, sends the last crash site to each joining player and adds the meteor command. A fall
 * starts in launchAt, which sends MeteorPayload and queues a Falling entry FALL_TICKS server ticks
 * ahead. landArrivals, at the top of tick, pops entries that are due for that world, and land then
 * carves the crater through MeteorImpact.strike, stores it in MeteorState and broadcasts it. The
 * nightly plan and the last crash are kept in MeteorState, while FALLING lives only in memory.
 */
package com.taltaro.meteor;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.taltaro.Taltaro;
import com.taltaro.network.CrashSitePayload;
import com.taltaro.network.MeteorPayload;
import com.taltaro.sound.ModSounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Decides when stars fall, sends their arc to nearby players, and carries the
 * impact. A fall comes either from the night sky (rolled once per night while
 * the doStarfalls game rule is on) or from the taltaro meteor command.
 */
public final class MeteorManager {
    /**
     * A boolean rule that defaults to true. tick reads it only for field_25179 worlds.
     */
    public static final class_1928.class_4313<class_1928.class_4310> DO_STARFALLS =
            GameRuleRegistry.register("doStarfalls", class_1928.class_5198.field_24098,
                    GameRuleFactory.createBooleanRule(true));

    /**
     * One roll against this is made on the first night tick of each day, so at most one natural
     * fall fires per day.
     */
    private static final float CHANCE_PER_NIGHT = 0.20f;
    /**
     * The delay between launchAt and land, also carried in each MeteorPayload.
     */
    private static final int FALL_TICKS = 110;
    /**
     * launchNear places targets at MIN_DISTANCE + method_43048(MAX_DISTANCE - MIN_DISTANCE) from
     * the player.
     */
    private static final int MIN_DISTANCE = 40, MAX_DISTANCE = 80;

    /**
     * arrivesAt is measured in the server tick count from method_3780.
     */
    private record Falling(class_3218 world, class_2338 target, int arrivesAt) {}
    /**
     * One list is shared by every world, and each world's landArrivals takes only its own entries.
     * The list is never saved, so a fall still in flight when the server stops is dropped by the
     * clear in register.
     */
    private static final List<Falling> FALLING = new ArrayList<>();

    private MeteorManager() {}

    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(MeteorManager::tick);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> FALLING.clear());
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> sendCrashSite(handler.method_32311()));

        // Builds "taltaro meteor" and "taltaro meteor at <pos>", both gated by method_9259(2).
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("taltaro").requires(source -> source.method_9259(2))
                        .then(class_2170.method_9247("meteor").executes(MeteorManager::meteorNearPlayer)
                                .then(class_2170.method_9247("at").then(class_2170.method_9244("pos", class_2262.method_9698())
                                        .executes(MeteorManager::meteorAt))))));
    }


    private static int meteorNearPlayer(CommandContext<class_2168> context) throws CommandSyntaxException {
        // method_9207 is why this handler declares CommandSyntaxException.
        class_3222 player = context.getSource().method_9207();
        return feedback(context.getSource(), launchNear(player.method_51469(), player));
    }

    private static int meteorAt(CommandContext<class_2168> context) {
        class_3218 world = context.getSource().method_9225();
        class_2338 pos = class_2262.method_48299(context, "pos");
        // Called before the height lookup on pos, in the same way land does for its target.
        world.method_22350(pos);
        // A source with no entity gives a null viewer, so launchAt picks a random heading.
        return feedback(context.getSource(), launchAt(world, world.method_8598(class_2902.class_2903.field_13203, pos), context.getSource().method_9228() == null ? null : context.getSource().method_9228().method_19538()));
    }

    /**
     * Turns a launch result into the command result: 0 with the failure message on null, otherwise
     * 1 with the target's coordinates.
     */
    private static int feedback(class_2168 source, @Nullable class_2338 target) {
        if (target == null) {
            source.method_9213(class_2561.method_43471("commands.taltaro.meteor.failed"));
            return 0;
        }

        source.method_9226(() -> class_2561.method_43469("commands.taltaro.meteor.success", target.method_10263(), target.method_10264(), target.method_10260()), true);
        return 1;
    }


    private static void tick(class_3218 world) {
        // An arrival must land even if the rule that caused it was switched off meanwhile.
        landArrivals(world);
        // Only field_25179 worlds plan natural falls. landArrivals has already run above, so
        // queued falls in other worlds still land.
        if (world.method_27983() != class_1937.field_25179 || !world.method_8450().method_8355(DO_STARFALLS)) return;
        MeteorState state = MeteorState.get(world);
        long timeOfDay = world.method_8532();
        // For example, time 37000 gives day 1 and timeInDay 13000.
        long day = timeOfDay / 24000;
        long timeInDay = timeOfDay % 24000;
        if (timeInDay < 13000 || timeInDay > 22500) return; // only on nights

        // The first night tick that sees a new day makes that day's only roll and saves the
        // result.
        if (state.plannedDay != day) {
            state.plannedDay = day;
            // The fire time starts no earlier than 13500. For example, a first night tick at 13000
            // with method_43048(8000) giving 2000 plans day * 24000 + 15500; a world first ticking
            // at 20000 starts from 20000 instead.
            state.plannedTime = world.field_9229.method_43057() < CHANCE_PER_NIGHT ? day * 24000 + Math.max(timeInDay, 13500) + world.field_9229.method_43048(8000) : -1;
            state.method_80();
        }
        // -1 means no fall is left tonight; otherwise nothing happens until the planned time has
        // passed.
        if (state.plannedTime < 0 || timeOfDay < state.plannedTime) return;

        // The plan is cleared before the checks below, so a night where method_8419 is true or no
        // player qualifies still uses up its fall.
        state.plannedTime = -1;
        state.method_80();
        // Only players failing method_7325 can be picked as the witness.
        List<class_3222> players = world.method_18766(p -> !p.method_7325());
        if (world.method_8419() || players.isEmpty()) return;
        launchNear(world, players.get(world.field_9229.method_43048(players.size())));
    }

    /** Picks suitable ground near {@code player} and starts a fall there; null when nothing fits. */
    @Nullable
    public static class_2338 launchNear(class_3218 world, class_3222 player) {
        class_5819 random = world.field_9229;
        class_2338 target = null;
        // Up to 12 tries, stopping at the first one that lands on dry ground; if all fail the
        // method returns null.
        for (int attempt = 0; attempt < 12 && target == null; attempt++) {
            double angle = random.method_43058() * (float) (Math.PI * 2);
            int distance = MIN_DISTANCE + random.method_43048(MAX_DISTANCE - MIN_DISTANCE);
            int x = class_3532.method_15357(player.method_23317() + Math.cos(angle) * distance);
            int z = class_3532.method_15357(player.method_23321() + Math.sin(angle) * distance);
            // Shifting by 4 turns block x and z into chunk coordinates. A try whose chunk fails
            // method_8393 is skipped.
            if (!world.method_8393(x >> 4, z >> 4)) continue;
            class_2338 top = world.method_8598(class_2902.class_2903.field_13203, new class_2338(x, 0, z));
            if (isDryGround(world, top)) target = top;
        }
        // The player's position becomes the viewer, so the arc crosses their view.
        return target == null ? null : launchAt(world, target, player.method_19538());
    }

    private static boolean isDryGround(class_3218 world, class_2338 top) {
        // Dry ground must stand more than 8 above method_31607, and both the top block and the one
        // below it must pass method_15769.
        return top.method_10264() > world.method_31607() + 8
                && world.method_8316(top.method_10074()).method_15769() && world.method_8316(top).method_15769();
    }

    /**
     * Starts a fall aiming at {@code target}, or returns null when the ground
     * there is not dry. With a {@code viewer} the arc crosses their line of
     * sight sideways; without one the heading is random.
     */
    @Nullable
    public static class_2338 launchAt(class_3218 world, class_2338 target, @Nullable class_243 viewer) {
        // Command targets are checked only here, while launchNear's targets pass this check a
        // second time.
        if (!isDryGround(world, target)) return null;
        class_5819 random = world.field_9229;
        double heading = random.method_43058() * (float) (Math.PI * 2);
        if (viewer != null) {
            // come in roughly broadside to the witness, not straight over their head
            double towardTarget = Math.atan2(target.method_10260() - viewer.field_1350, target.method_10263() - viewer.field_1352);
            // For a viewer due west of the target, towardTarget is 0, so the heading is about plus
            // or minus π/2 with up to 0.4 of jitter, which puts the start north or south of the
            // target.
            heading = towardTarget + (random.method_43056() ? 1 : -1) * ((float) (Math.PI / 2) + (random.method_43058() - 0.5) * 0.8);
        }
        class_243 end = class_243.method_24955(target);
        // The start lies 260 blocks out along the heading and 150 plus method_43048(50) blocks up.
        class_243 start = end.method_1031(Math.cos(heading) * 260, 150 + random.method_43048(50), Math.sin(heading) * 260);
        MeteorPayload payload = new MeteorPayload(start.method_46409(), end.method_46409(), FALL_TICKS);
        // Players within 600 blocks of the end point get the arc, compared by squared distance.
        for (class_3222 watcher : world.method_18766(p -> p.method_5707(end) < 600 * 600)) {
            ServerPlayNetworking.send(watcher, payload);
        }
        // The falling sound plays 30 blocks above the end point.
        world.method_43128(null, end.field_1352, end.field_1351 + 30, end.field_1350, ModSounds.METEOR_FALL, class_3419.field_15256, 8f, 0.8f);
        FALLING.add(new Falling(world, target, world.method_8503().method_3780() + FALL_TICKS));
        return target;
    }

    private static void landArrivals(class_3218 world) {
        int now = world.method_8503().method_3780();
        Iterator<Falling> it = FALLING.iterator();
        // Removing through the iterator lets due entries leave the shared list while it is being
        // walked.
        while (it.hasNext()) {
            Falling falling = it.next();
            if (falling.world() != world || now < falling.arrivesAt()) continue;
            it.remove();
            land(world, falling.target());
        }
    }

    private static void land(class_3218 world, class_2338 target) {
        world.method_22350(target);
        // The surface is looked up again at landing, after method_22350 on the target, rather than
        // reusing the launch height.
        class_2338 surface = world.method_8598(class_2902.class_2903.field_13203, target);
        MeteorImpact.strike(world, surface, world.field_9229);
        Taltaro.LOGGER.info("A star fell at {}, {}, {}", surface.method_10263(), surface.method_10264(), surface.method_10260());

        class_243 at = class_243.method_24953(surface);
        world.method_43128(null, at.field_1352, at.field_1351, at.field_1350, ModSounds.METEOR_IMPACT, class_3419.field_15256, 16f, 0.8f + world.field_9229.method_43057() * 0.2f);
        // Every player in the world gets four particle bursts, with counts 3, 2, 80 and 30.
        for (class_3222 player : world.method_18456()) {
            world.method_14166(player, class_2398.field_11221, true, at.field_1352, at.field_1351 + 1, at.field_1350, 3, 2, 1, 2, 0);
            world.method_14166(player, class_2398.field_17909, true, at.field_1352, at.field_1351 + 2, at.field_1350, 2, 0, 0, 0, 0);
            world.method_14166(player, class_2398.field_11207, true, at.field_1352, at.field_1351 + 1, at.field_1350, 80, 2, 1, 2, 0.35);
            world.method_14166(player, class_2398.field_17430, true, at.field_1352, at.field_1351 + 1, at.field_1350, 30, 3, 0.5, 3, 0.03);
        }

        MeteorState state = MeteorState.get(world);
        // Each landing replaces the stored site, so only the latest crash is kept.
        state.lastCrash = surface;
        state.method_80();
        for (class_3222 player : world.method_18456()) sendCrashSite(player);
    }

    private static void sendCrashSite(class_3222 player) {
        class_3218 world = player.method_51469();
        // Outside field_25179 the payload carries an empty Optional, so a site stored for any
        // other world is never sent.
        class_2338 crash = world.method_27983() == class_1937.field_25179 ? MeteorState.get(world).lastCrash() : null;
        ServerPlayNetworking.send(player, new CrashSitePayload(Optional.ofNullable(crash)));
    }
}
