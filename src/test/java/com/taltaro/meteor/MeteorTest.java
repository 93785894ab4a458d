/*
 * Runs a server over the launcher's flat ground to check falling stars end to end. The first test
 * calls the console command at 0, 70, 0 and checks the arc payload it sends. It then waits out the
 * 110-tick fall and checks the crater, the ore, the meteor damage, the advancement, the stored
 * crash site and the site sent to a player who joins later. The second test checks that a night
 * plans a fall only when the game rule is on. It forces the planned fall and checks that it lands
 * 39 to 81 blocks from one player and that only that player gets the arc.
 */
package com.taltaro.meteor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.Taltaro;
import com.taltaro.block.ModBlocks;
import com.taltaro.damage.ModDamageTypes;
import com.taltaro.entity.ModEntities;
import com.taltaro.network.CrashSitePayload;
import com.taltaro.network.MeteorPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.impl.networking.PayloadBus;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2985;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** Stars fall from the console command and from the night sky, over the launcher's flat ground (grass at y 63). */
class MeteorTest {
    /**
     * Each test gets its own server, world and player Steve, because JUnit builds a new instance
     * of the test class for every test method.
     */
    private final MinecraftServer server = Launcher.startServer();
    private final class_3218 world = server.method_30002();
    private final class_3222 steve;

    MeteorTest() {
        Launcher.flatGround(world);
        steve = server.joinPlayer("Steve");
    }

    /**
     * Advances the whole server one tick at a time, so the world and every player move forward
     * together.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /**
     * Reads the payloads recorded by PayloadBus for one player in send order; PayloadBus.clear()
     * beforehand keeps older ones out.
     */
    private static List<class_8710> sentTo(class_3222 player) {
        return PayloadBus.sent().stream().filter(s -> s.player() == player).map(PayloadBus.Sent::payload).toList();
    }

    @Test
    void meteorAtDigsACraterOfOreHurtsNearbyAndTellsJoiningPlayers() {
        // Steve stands 30 blocks east of the impact, far outside the crater radius, so he is not
        // dug out or hurt.
        steve.method_5814(30, 64, 0);
        class_1309 hollowed = ModEntities.HOLLOWED.method_5883(world);
        hollowed.method_5814(2.5, 64, 0.5);
        world.method_8649(hollowed);
        float health = hollowed.method_6032();
        List<class_1282> hits = new ArrayList<>();
        // Records every damage source that reaches the Hollowed, so the first entry shows what hit
        // it first.
        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, base, taken, blocked) -> {
            if (entity == hollowed) hits.add(source);
        });
        PayloadBus.clear();

        assertEquals("commands.taltaro.meteor.success", server.runCommand("taltaro meteor at 0 70 0").feedback.get(0).getString());
        MeteorPayload arc = (MeteorPayload) sentTo(steve).get(0);
        // The arc lasts 110 ticks and ends at the centre of block 0, 64, 0, one above the grass at
        // y 63.
        assertEquals(110, arc.duration());
        assertEquals(0.5f, arc.end().x);
        assertEquals(64f, arc.end().y);
        // Waiting the full arc duration lets the star land before the crater is checked.
        tick(110);

        // Radius 5-7, +-0.45 jitter: everything within 4.5 is dug, nothing beyond 7.5 (rim and all) lowered.
        for (int dx = -10; dx <= 10; dx++) {
            for (int dz = -10; dz <= 10; dz++) {
                // Each column in the 21 by 21 square is judged by its horizontal distance from the
                // impact.
                double r = Math.sqrt(dx * dx + dz * dz);
                if (r <= 4.5) assertFalse(world.method_8320(new class_2338(dx, 63, dz)).method_27852(class_2246.field_10219));
                if (r > 7.5) assertFalse(world.method_8320(new class_2338(dx, 63, dz)).method_26215());
            }
        }
        // The ore is looked for at y 60, three blocks under the grass layer, at the centre of the
        // crater.
        assertTrue(world.method_8320(new class_2338(0, 60, 0)).method_27852(ModBlocks.STARSHARD_ORE));
        // The Hollowed, 2.5 blocks from the impact, must either have lost more than 20 health or
        // be dead.
        assertTrue(health - hollowed.method_6032() > 20 || !hollowed.method_5805());
        assertTrue(hits.get(0).method_49708(ModDamageTypes.METEOR));
        var meteorAdvancement = class_2985.loaded().stream().filter(a -> a.comp_1919().equals(Taltaro.id("taltaro/meteor"))).findFirst().orElseThrow();
        assertTrue(class_2985.of(steve).isDone(meteorAdvancement));
        assertEquals(new class_2338(0, 64, 0), MeteorState.get(world).lastCrash());

        // Alex joins only after the crash, so the site he gets can come only from the stored crash
        // and not from the fall itself.
        class_3222 alex = server.joinPlayer("Alex");
        assertTrue(sentTo(alex).contains(new CrashSitePayload(Optional.of(new class_2338(0, 64, 0)))));
    }

    @Test
    void nightsPlanAFallOnlyWithDoStarfallsAndItLandsNearAPlayer() {
        class_3222 far = server.joinPlayer("Alex");
        far.method_5814(0, 64, 700);
        var rule = world.method_8450().method_20746(MeteorManager.DO_STARFALLS);
        // With the rule off, a tick after nightfall (time 13000) leaves no plan, marked -1.
        rule.method_20758(false, server);
        world.method_29199(13000);
        server.tick();
        MeteorState state = MeteorState.get(world);
        assertEquals(-1, state.plannedDay);
        rule.method_20758(true, server);
        server.tick();
        assertEquals(0, state.plannedDay);
        // With the rule on, day 0 is planned, and either no fall happens that night (-1) or its
        // time falls in 13500 up to 21500.
        assertTrue(state.plannedTime == -1 || state.plannedTime >= 13500 && state.plannedTime < 21500);

        // Pulling the planned time to the next tick makes that one server tick start the fall.
        state.plannedTime = world.method_8532() + 1;
        PayloadBus.clear();
        server.tick();
        // The plan resets to -1 once the fall begins, so one night gives at most one star.
        assertEquals(-1, state.plannedTime);
        // 700 apart: the one the star falls near is told, the other (over 600 away) is not.
        List<class_3222> told = Stream.of(steve, far).filter(p -> sentTo(p).stream().anyMatch(MeteorPayload.class::isInstance)).toList();
        assertEquals(1, told.size());
        class_3222 near = told.get(0);
        MeteorPayload arc = (MeteorPayload) sentTo(near).get(0);
        // The arc end is a block centre, so subtracting 0.5 returns to the block's corner before
        // measuring the horizontal distance to the player.
        double distance = Math.hypot(arc.end().x - 0.5 - near.method_23317(), arc.end().z - 0.5 - near.method_23321());
        assertTrue(distance > 39 && distance < 81, "fell " + distance + " away");
        tick(110);
        // Alex, never told of the arc, still gets the crash site once it lands.
        assertTrue(sentTo(far).contains(new CrashSitePayload(Optional.of(MeteorState.get(world).lastCrash()))));
        // The stored crash x is the floor of the arc's end x.
        assertEquals((int) Math.floor(arc.end().x), MeteorState.get(world).lastCrash().method_10263());

        // The command without coordinates, run by Steve, must report the same success.
        assertEquals("commands.taltaro.meteor.success", server.runCommand(steve, "taltaro meteor").feedback.get(0).getString());
    }
}
