/*
 * Drives the Codex through a started server: commands unlock entries, a periodic sweep unlocks
 * what a player carries, sees, stands in or visits, and category rewards are paid once.
 * CodexManager.get reads a player's CodexData, and the tests check that this data syncs only to
 * its owner, survives a save and reload, and is copied on respawn. The BeforeEach hook starts a
 * fresh server and joins Steve before every test, so no state carries between tests.
 */
package com.taltaro.codex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.block.ModBlocks;
import com.taltaro.entity.ModEntities;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;
import com.taltaro.worldgen.ModBiomes;
import com.taltaro.worldgen.structure.ModStructures;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.impl.networking.PayloadBus;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Codex on a started server with Steve joined (his "always" entry is granted on join). */
class CodexTest {
    private MinecraftServer server;
    private class_3222 steve;
    private class_3218 world;

    @BeforeEach
    void join() {
        // A new server for each test keeps unlocks, rewards and inventories independent between
        // tests.
        server = Launcher.startServer();
        steve = server.joinPlayer("Steve");
        world = steve.method_51469();
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    private Set<String> unlocked(class_3222 player) {
        return CodexManager.get(player).unlocked();
    }

    /**
     * Adds up stack sizes over every slot in field_7547, so a reward split across several stacks
     * still counts as one total.
     */
    private int count(class_1792 item) {
        return steve.method_31548().field_7547.stream().filter(s -> s.method_7909() == item).mapToInt(class_1799::method_7947).sum();
    }

    @Test
    void storagePersistsIsCopiedOnDeathAndSyncsToItsOwnerOnly() {
        // A client-side player named Steve receives the synced data so it can be compared with the
        // server copy.
        class_310 client = new class_310();
        client.field_1724 = new class_746(client, new class_638(client, class_1937.field_25179, null), "Steve");
        class_3222 alex = server.joinPlayer("Alex");
        // Clears earlier payloads, such as those sent when Alex joined, so that only sends caused
        // by the unlock command are checked.
        PayloadBus.clear();
        server.runCommand("taltaro codex unlock starshard Steve");
        CodexData data = CodexManager.get(steve);
        assertEquals(Set.of(CodexEntries.INTRO, "starshard"), data.unlocked());
        assertEquals(data, client.field_1724.getAttached(CodexManager.DATA));
        // All payloads from the unlock must go to Steve alone; distinct reduces them to a
        // one-player list.
        assertEquals(List.of(steve), PayloadBus.sent().stream().map(PayloadBus.Sent::player).distinct().toList());

        // Writes Steve into a fresh compound and loads it into a new player object, so the data
        // must survive the save and reload.
        class_3222 loaded = new class_3222(server, world, "Steve");
        loaded.method_5651(steve.method_5647(new class_2487()));
        assertEquals(data, CodexManager.get(loaded));
        // Respawning must give the new player object the same Codex data.
        assertEquals(data, CodexManager.get(server.respawn(steve, false)));
        assertEquals(Set.of(CodexEntries.INTRO), unlocked(alex));
    }

    @Test
    void sweepUnlocksWhatThePlayerSeesCarriesLooksAtAndStandsIn() {
        // Four triggers are set up before the sweep: a carried Starshard, a Glimmerwing at (4, 64,
        // 4), a watchers mural block at (0, 65, 2), and a biome source that answers the Hollows
        // for every position.
        steve.method_31548().method_7394(new class_1799(ModItems.STARSHARD));
        class_1297 glimmerwing = ModEntities.GLIMMERWING.method_5883(world);
        glimmerwing.method_5814(4, 64, 4);
        world.method_8649(glimmerwing);
        world.method_8652(new class_2338(0, 65, 2), ModBlocks.MURAL_WATCHERS.method_9564(), 3);
        var hollows = server.method_30611().method_30530(class_7924.field_41236).method_40290(ModBiomes.HOLLOWS);
        world.biomeSource = pos -> hollows;
        tick(20);
        assertEquals(Set.of(CodexEntries.INTRO, "starshard", "glimmerwing", "lore_watchers", "hollows"), unlocked(steve));

        var observatory = server.method_30611().method_30530(class_7924.field_41246).method_40290(ModStructures.RUINED_OBSERVATORY);
        // Generates a ruined observatory at chunk (0, 0) on a flat generator and takes its first
        // piece's bounding box; Steve is then placed 2 blocks inside its minimum corner.
        class_3341 piece = world.method_27056().generateStructure(observatory, world, class_2794.flat(64), new class_1923(0, 0), 0L)
                .getChildren().get(0).method_14935();
        steve.method_5814(piece.method_35415() + 2, piece.method_35416() + 2, piece.method_35417() + 2);
        // A block is placed just below the meteor target at (-20, 64, 0) so the impact has ground
        // to hit; 150 ticks covers the fall and the sweep that follows it.
        world.method_8652(new class_2338(-20, 63, 0), class_2246.field_10340.method_9564(), 3);
        server.runCommand(steve, "taltaro meteor at -20 64 0");
        tick(150);
        assertTrue(unlocked(steve).containsAll(Set.of("ruined_observatory", "meteor_crater")), unlocked(steve)::toString);

        // Firing the Eclipse-defeated event near Steve unlocks the Eclipse lore entry directly,
        // without waiting for a sweep.
        CodexManager.event(world, steve.method_19538(), 64, CodexEntries.ECLIPSE_DEFEATED);
        assertTrue(unlocked(steve).contains(CodexEntries.ECLIPSE_LORE));
    }

    @Test
    void unlockAllPaysEachCategoryRewardOnceAndFiresTheAdvancementEvents() {
        // Running unlock_all twice must still pay each category only once.
        server.runCommand("taltaro codex unlock_all Steve");
        server.runCommand("taltaro codex unlock_all Steve");
        assertEquals(CodexEntries.all().size(), unlocked(steve).size());
        assertEquals(Set.of("creatures", "armory", "materials", "places", "lore"), CodexManager.get(steve).rewarded());
        // Expected totals: 4 Starshards, 4 Starsteel ingots, 2 Eclipse shards, 1 Star Key and 1
        // trim template, together with 15 levels, five chimes and five messages, one for each of
        // the five categories.
        assertEquals(List.of(4, 4, 2, 1, 1), List.of(count(ModItems.STARSHARD), count(ModItems.STARSTEEL_INGOT),
                count(ModItems.ECLIPSE_SHARD), count(ModItems.STAR_KEY), count(ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE)));
        assertEquals(15, steve.field_7520);
        assertEquals(5, Collections.frequency(steve.soundsHeard, ModSounds.CODEX_CONSTELLATION));
        assertEquals(5, steve.messages.size());

        class_2985 tracker = class_2985.of(steve);
        for (String id : List.of("codex_constellation", "codex_complete")) {
            // Each advancement is found by id suffix among the loaded ones and must be completed
            // for Steve.
            assertTrue(class_2985.loaded().stream().anyMatch(a -> a.comp_1919().method_12832().endsWith(id) && tracker.isDone(a)), id);
        }
    }

    @Test
    void aRewardThatOnlyPartlyFitsDropsJustWhatIsLeft() {
        // Slot 0 holds 62 Starshards and slots 1 to 35 are full of dust, so only 2 of the 4
        // rewarded Starshards fit; the other 2 must be dropped as item entities.
        steve.method_31548().field_7547.set(0, new class_1799(ModItems.STARSHARD, 62));
        for (int i = 1; i < 36; i++) steve.method_31548().field_7547.set(i, new class_1799(ModItems.GLIMMER_DUST, 64));
        server.runCommand("taltaro codex unlock_all Steve");
        int dropped = 0;
        for (class_1297 e : world.iterateEntities()) {
            if (e instanceof class_1542 item && item.method_6983().method_31574(ModItems.STARSHARD)) dropped += item.method_6983().method_7947();
        }
        assertEquals(List.of(64, 2), List.of(count(ModItems.STARSHARD), dropped));
    }

    @Test
    void commandsActOnTheNamedPlayersAndRefuseAnUnknownEntry() {
        class_3222 alex = server.joinPlayer("Alex");
        // The feedback's number is the count of players the command acted on, here 1.
        class_2168 unlock = server.runCommand("taltaro codex unlock starsteel Steve");
        assertEquals(List.of(class_2561.method_43469("commands.taltaro.codex.unlocked", "starsteel", 1)), unlock.feedback);
        assertEquals(Set.of(CodexEntries.INTRO, "starsteel"), unlocked(steve));
        assertEquals(Set.of(CodexEntries.INTRO), unlocked(alex));

        // An unknown entry id must produce an error and a command result of 0.
        class_2168 unknown = server.runCommand("taltaro codex unlock nope Steve");
        assertEquals(List.of(class_2561.method_43469("commands.taltaro.codex.unknown", "nope")), unknown.errors);
        assertEquals(0, unknown.result);

        server.runCommand("taltaro codex unlock_all Alex");
        // Reset clears Alex's entries back to the intro but keeps the set of rewarded categories.
        class_2168 reset = server.runCommand("taltaro codex reset Alex");
        assertEquals(List.of(class_2561.method_43469("commands.taltaro.codex.reset", 1)), reset.feedback);
        assertEquals(new CodexData(Set.of(CodexEntries.INTRO), Set.of("creatures", "armory", "materials", "places", "lore")),
                CodexManager.get(alex));
        int levels = alex.field_7520;
        // Because the rewarded set survives the reset, unlocking everything again must not change
        // Alex's level count.
        server.runCommand("taltaro codex unlock_all Alex");
        assertEquals(levels, alex.field_7520, "a category paid before the reset is not paid again");
        assertEquals(Set.of(CodexEntries.INTRO, "starsteel"), unlocked(steve));
    }
}
