/*
 * Unlocks codex entries for players and stores the known ones in a per-player attachment. Lazily
 * built indexes map each trigger value to entry ids. The tick sweep, the join handler, named
 * events and the operator commands look up ids there and send every grant through unlock. unlock
 * writes the new CodexData back and pays a category reward the first time that category is
 * complete. index must run before any index field is read, so each entry point that reads them
 * calls it first.
 */
package com.taltaro.codex;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.taltaro.Taltaro;
import com.taltaro.advancement.ModCriteria;
import com.taltaro.meteor.MeteorState;
import com.taltaro.sound.ModSounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1959;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2564;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * Unlocking logic. A 20-tick server sweep checks sight, carried items, the
 * block under the crosshair, current biome, structure membership and crash
 * proximity; "always" entries are granted on join, and named events unlock
 * entries via {@link #event}. Completing a category grants its reward.
 */
public final class CodexManager {
    /**
     * Per-player codex state in a Fabric attachment. It is saved with CodexData.CODEC and carried
     * across death, and it starts as CodexData.EMPTY. targetOnly syncs it to its owning player
     * only.
     */
    public static final AttachmentType<CodexData> DATA = AttachmentRegistry.create(
            Taltaro.id("codex"),
            builder -> builder
                    .persistent(CodexData.CODEC)
                    .copyOnDeath()
                    .initializer(() -> CodexData.EMPTY)
                    .syncWith(CodexData.PACKET_CODEC, AttachmentSyncPredicate.targetOnly())
    );

    /**
     * Sets both the sweep period and the stagger: each player is checked once every 20 ticks,
     * offset by entity id.
     */
    private static final int CHECK_INTERVAL = 20;
    /**
     * The margin passed to method_1014 around the player's bounding box when gathering candidate
     * mobs.
     */
    private static final double SIGHT_RANGE = 20.0;
    private static final double CRASH_RANGE = 28.0;

    // Trigger indices, built lazily from the entry registry.
    private static Map<class_1299<?>, List<String>> seen;
    private static Map<class_1792, List<String>> held;
    private static Map<class_5321<class_1959>, List<String>> biomes;
    private static Map<class_5321<class_3195>, List<String>> structures;
    private static Map<class_2248, List<String>> looked;
    private static Map<String, List<String>> events;
    /**
     * Filled together with the maps below by index and never rebuilt afterwards.
     */
    private static List<String> nearCrash;
    /**
     * Doubles as the "index built" flag. index assigns it last, so a non-null value means every
     * other index field is already set.
     */
    private static List<String> always;

    private CodexManager() {
    }

    /**
     * Call once at startup. The join handler runs index first because always is null until the
     * indexes exist. Already-known always entries just return false from unlock.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(CodexManager::tick);

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            index();
            for (String id : always) {
                unlock(handler.field_14140, id);
            }
        });

        // Operator commands: /taltaro codex unlock|unlock_all|reset.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(class_2170.method_9247("taltaro")
                        .then(class_2170.method_9247("codex")
                                .requires(source -> source.method_9259(2))
                                .then(class_2170.method_9247("unlock")
                                        .then(class_2170.method_9244("entry", StringArgumentType.word())
                                                .suggests((context, builder) -> class_2172.method_9265(
                                                        CodexEntries.all().stream().map(CodexEntry::id).toList(), builder))
                                                .executes(context -> unlockCommand(context, List.of(context.getSource().method_9207())))
                                                .then(class_2170.method_9244("targets", class_2186.method_9308())
                                                        .executes(context -> unlockCommand(context, class_2186.method_9312(context, "targets"))))))
                                .then(class_2170.method_9247("unlock_all")
                                        .executes(context -> unlockAll(context.getSource(), List.of(context.getSource().method_9207())))
                                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                                .executes(context -> unlockAll(context.getSource(), class_2186.method_9312(context, "targets")))))
                                .then(class_2170.method_9247("reset")
                                        .executes(context -> reset(context.getSource(), List.of(context.getSource().method_9207())))
                                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                                .executes(context -> reset(context.getSource(), class_2186.method_9312(context, "targets")))))))
        );
    }

    /**
     * Never yields null: a player without the attachment gets the EMPTY initializer.
     */
    public static CodexData get(class_3222 player) {
        return player.getAttachedOrCreate(DATA);
    }

    /**
     * Unlocks an entry for a player; completing the entry's category grants
     * its reward once. Returns false if not newly unlocked (unknown id or
     * already known).
     */
    public static boolean unlock(class_3222 player, String id) {
        // CodexData is treated as immutable here. with and rewardedFor return new values, and
        // nothing is stored until setAttached below. Leaving that call out would drop both the
        // unlock and the reward flag.
        CodexEntry entry = CodexEntries.get(id);
        CodexData data = get(player);
        if (entry == null || data.has(id)) {
            return false;
        }

        data = data.with(id);
        CodexCategory category = entry.category();
        // The rewarded set is keyed by category.key(). A category's reward is granted once, even
        // if it completes again after a reset, which keeps this set.
        if (data.complete(category) && !data.rewarded().contains(category.key())) {
            // Marks the category paid before handing out items, so the flag is in the same value
            // that gets saved.
            data = data.rewardedFor(category);
            List<class_1799> reward = category.reward();
            List<class_2561> shown = new ArrayList<>();
            for (class_1799 stack : reward) {
                // Builds the chat line from each stack's count and name, e.g. "3 " followed by the
                // item name, before the copy is given.
                shown.add(class_2561.method_43470(stack.method_7947() + " ").method_10852(stack.method_7964()));
                // Each stack gets its own copy, so the category's reward stacks are never handed
                // out themselves. When method_7270 returns false, what it left in that copy goes
                // to method_7328.
                class_1799 copy = stack.method_7972();
                if (!player.method_7270(copy)) {
                    player.method_7328(copy, false);
                }
            }
            // The category's REWARD_LEVELS constant is passed to method_7316 for every completed
            // category, once per reward.
            player.method_7316(CodexCategory.REWARD_LEVELS);
            player.method_7353(class_2561.method_43469(
                    "codex.taltaro.reward",
                    category.constellation().method_27661().method_27692(class_124.field_1065),
                    class_2564.method_37112(shown, class_2561.method_43470(", "))
            ).method_27692(class_124.field_1080), false);
            player.method_17356(ModSounds.CODEX_CONSTELLATION, class_3419.field_15248, 0.9f, 1.0f);
            ModCriteria.event(player, ModCriteria.CODEX_CONSTELLATION);
        }

        player.setAttached(DATA, data);
        // Checked only after a fresh unlock, so CODEX_COMPLETE fires when the last entry lands,
        // and again if the player completes after a reset.
        if (data.unlocked().size() >= CodexEntries.all().size()) {
            ModCriteria.event(player, ModCriteria.CODEX_COMPLETE);
        }
        return true;
    }

    /**
     * Unlocks the entries triggered by the named event for players within
     * the given radius of it.
     */
    public static void event(class_3218 level, class_243 at, double radius, String name) {
        // Events can fire before any player has joined or ticked, so the indexes may not exist
        // yet.
        index();
        // An unknown event name maps to an empty list, and no player gains anything.
        List<String> ids = events.getOrDefault(name, List.of());
        // The bound is the radius squared, and the comparison is strict: radius 8 admits values
        // below 64, and radius 0 admits nobody. Only players from this level's method_18766 are
        // considered.
        for (class_3222 player : level.method_18766(p -> p.method_5707(at) < radius * radius)) {
            for (String id : ids) {
                unlock(player, id);
            }
        }
    }

    private static void tick(MinecraftServer server) {
        int tick = server.method_3780();
        for (class_3222 player : server.method_3760().method_14571()) {
            // Adding the entity id staggers players across the interval. An id of 7 is checked at
            // ticks 13, 33, 53 and so on, so the sweep is spread over 20 ticks rather than all on
            // one.
            if (player.method_7325() || (tick + player.method_5628()) % CHECK_INTERVAL != 0) {
                continue;
            }

            index();
            // Turns the same stagger into an alternating flag. For id 7, tick 13 gives 0+7, odd,
            // so the slow checks are skipped; tick 33 gives 1+7, even, so they run.
            check(player, (tick / CHECK_INTERVAL + player.method_5628()) % 2 == 0);
        }
    }

    /**
     * Each section runs only when its index holds matching keys. data is a snapshot from the
     * start. unlock reads fresh state itself, so an id unlocked earlier in the same sweep just
     * returns false.
     */
    private static void check(class_3222 player, boolean slowChecks) {
        class_3218 level = player.method_51469();
        CodexData data = get(player);
        // A player who already holds every entry costs nothing beyond this size check.
        if (data.unlocked().size() >= CodexEntries.all().size()) {
            return;
        }

        // Sight: living entities in view that some entry is waiting for.
        for (var mob : level.method_8390(class_1309.class, player.method_5829().method_1014(SIGHT_RANGE),
                e -> e.method_5805() && seen.containsKey(e.method_5864()))) {
            for (String id : seen.get(mob.method_5864())) {
                // method_6057 is called per id only for entries still missing, which keeps the
                // per-mob test out of the common case.
                if (!data.has(id) && player.method_6057(mob)) {
                    unlock(player, id);
                }
            }
        }

        // Carried: main inventory, armor, offhand.
        var inventory = player.method_31548();
        // Each item found in the held index unlocks all of its ids. Duplicate stacks only repeat a
        // cheap false return from unlock.
        for (var part : List.of(inventory.field_7547, inventory.field_7548, inventory.field_7544)) {
            for (class_1799 stack : part) {
                List<String> ids = held.get(stack.method_7909());
                if (ids != null) {
                    for (String id : ids) {
                        unlock(player, id);
                    }
                }
            }
        }

        // Looking at a block within 6 blocks.
        class_239 hit = player.method_5745(6.0, 1.0f, false);
        // The cast to class_3965 is only valid for this hit type; any other result skips the
        // lookup.
        if (hit.method_17783() == class_239.class_240.field_1332) {
            List<String> ids = looked.get(level.method_8320(((class_3965) hit).method_17777()).method_26204());
            if (ids != null) {
                for (String id : ids) {
                    unlock(player, id);
                }
            }
        }

        class_2338 pos = player.method_24515();

        // Current biome.
        level.method_23753(pos).method_40230().ifPresent(biome -> {
            for (String id : biomes.getOrDefault(biome, List.of())) {
                unlock(player, id);
            }
        });

        if (!slowChecks) {
            return;
        }

        // Structure membership: the costly lookup, so it runs on every other
        // sweep and skips groups whose entries are all unlocked.
        for (var group : structures.entrySet()) {
            // The check uses the snapshot, so a group finished earlier in this sweep still pays
            // for one lookup.
            if (group.getValue().stream().allMatch(data::has)) {
                continue;
            }
            if (level.method_27056()
                    .method_41413(pos, structure -> structure.method_40225(group.getKey())).method_16657()) {
                for (String id : group.getValue()) {
                    unlock(player, id);
                }
            }
        }

        // Crash proximity.
        class_2338 crash = MeteorState.get(level).lastCrash();
        // A null lastCrash means no crash is recorded for this level, so the proximity check is
        // skipped.
        if (crash != null && crash.method_19771(pos, CRASH_RANGE)) {
            for (String id : nearCrash) {
                unlock(player, id);
            }
        }
    }

    /**
     * synchronized, so concurrent first calls from different threads build the maps once. The
     * early return makes later calls cheap.
     */
    private static synchronized void index() {
        if (always != null) {
            return;
        }

        Map<class_1299<?>, List<String>> indexedSeen = new HashMap<>();
        Map<class_1792, List<String>> indexedHeld = new HashMap<>();
        Map<class_5321<class_1959>, List<String>> indexedBiomes = new HashMap<>();
        Map<class_5321<class_3195>, List<String>> indexedStructures = new HashMap<>();
        Map<class_2248, List<String>> indexedLooked = new HashMap<>();
        Map<String, List<String>> indexedEvents = new HashMap<>();
        List<String> indexedNearCrash = new ArrayList<>();
        List<String> indexedAlways = new ArrayList<>();

        for (CodexEntry entry : CodexEntries.all()) {
            String id = entry.id();
            for (CodexEntry.Trigger trigger : entry.triggers()) {
                // The switch over the sealed Trigger has no default. Adding a new Trigger record
                // fails compilation until it gets a case here.
                switch (trigger) {
                    case CodexEntry.Trigger.Sees sees ->
                            indexedSeen.computeIfAbsent(sees.type(), key -> new ArrayList<>()).add(id);
                    case CodexEntry.Trigger.Holds holds ->
                            holds.items().forEach(item -> indexedHeld.computeIfAbsent(item, key -> new ArrayList<>()).add(id));
                    case CodexEntry.Trigger.InBiome inBiome ->
                            indexedBiomes.computeIfAbsent(inBiome.biome(), key -> new ArrayList<>()).add(id);
                    case CodexEntry.Trigger.InStructure inStructure ->
                            indexedStructures.computeIfAbsent(inStructure.structure(), key -> new ArrayList<>()).add(id);
                    case CodexEntry.Trigger.LooksAt looksAt ->
                            indexedLooked.computeIfAbsent(looksAt.block(), key -> new ArrayList<>()).add(id);
                    case CodexEntry.Trigger.Event event ->
                            indexedEvents.computeIfAbsent(event.name(), key -> new ArrayList<>()).add(id);
                    case CodexEntry.Trigger.NearCrash ignored -> indexedNearCrash.add(id);
                    case CodexEntry.Trigger.Always ignored -> indexedAlways.add(id);
                }
            }
        }

        // Publishes the finished maps only after every entry is processed, with always last.
        // Readers never see a half-filled index.
        seen = indexedSeen;
        held = indexedHeld;
        biomes = indexedBiomes;
        structures = indexedStructures;
        looked = indexedLooked;
        events = indexedEvents;
        nearCrash = indexedNearCrash;
        always = indexedAlways;
    }

    private static int unlockCommand(CommandContext<class_2168> context, Collection<class_3222> players) throws CommandSyntaxException {
        String id = StringArgumentType.getString(context, "entry");
        // An unknown id is rejected with an error and result 0 before any player is touched.
        if (CodexEntries.get(id) == null) {
            context.getSource().method_9213(class_2561.method_43469("commands.taltaro.codex.unknown", id));
            return 0;
        }

        int changed = 0;
        for (class_3222 player : players) {
            // The count is the number of players who newly gained the entry. With three targets
            // and one already holding it, the command returns 2, while the feedback below reports
            // 3.
            changed += unlock(player, id) ? 1 : 0;
        }
        context.getSource().method_9226(() -> class_2561.method_43469("commands.taltaro.codex.unlocked", id, players.size()), true);
        return changed;
    }

    private static int unlockAll(class_2168 source, Collection<class_3222> players) {
        for (class_3222 player : players) {
            // Goes through unlock entry by entry, so category rewards and completion criteria fire
            // as if each entry were earned normally.
            CodexEntries.all().forEach(entry -> unlock(player, entry.id()));
        }
        source.method_9226(() -> class_2561.method_43469("commands.taltaro.codex.unlocked_all", players.size()), true);
        return players.size();
    }

    private static int reset(class_2168 source, Collection<class_3222> players) {
        // The command may run before anyone has joined, while always is still null.
        index();
        for (class_3222 player : players) {
            // Clears the unlocked entries and keeps the rewarded set, so the reward check in unlock
            // skips categories already paid. Always entries are then granted again, as on join.
            player.setAttached(DATA, new CodexData(Set.of(), get(player).rewarded()));
            always.forEach(id -> unlock(player, id));
        }
        source.method_9226(() -> class_2561.method_43469("commands.taltaro.codex.reset", players.size()), true);
        return players.size();
    }
}
