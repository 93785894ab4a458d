/*
 * Declares every Codex entry in one list and indexes it by id and by category. Each public lookup
 * calls build first, which fills both maps once under a lock and returns at once on later calls.
 * Helper methods turn items, places and murals into entries with a preview and unlock triggers. A
 * repeated id stops the build with an exception.
 */
package com.taltaro.codex;

import com.taltaro.armor.ArmorSet;
import com.taltaro.armor.TaltaroArmorItem;
import com.taltaro.block.ModBlocks;
import com.taltaro.entity.ModEntities;
import com.taltaro.item.ModItems;
import com.taltaro.worldgen.ModBiomes;
import com.taltaro.worldgen.structure.ModStructures;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Every Codex entry, declared once, as data.
 *
 * <p>Entries for things that have a registry id are keyed by that id; the lore
 * entries are named here.
 */
public final class CodexEntries {

	private CodexEntries() {
	}

	/** Entry and event ids referred to from elsewhere. */
	public static final String INTRO = "lore_codex";
	public static final String ECLIPSE_LORE = "lore_eclipse";
	public static final String ECLIPSE_DEFEATED = "eclipse_defeated";

	/**
	 * Null until build finishes; it keeps the declaration order of the list below.
	 */
	private static Map<String, CodexEntry> byId;
	private static Map<CodexCategory, List<CodexEntry>> byCategory;

	public static List<CodexEntry> all() {
		build();
		// A new immutable copy on each call, in declaration order.
		return List.copyOf(byId.values());
	}

	@Nullable
	public static CodexEntry get(String id) {
		build();
		// Null for an id that no entry declares.
		return byId.get(id);
	}

	/** The entries of a category, in declaration order. */
	public static List<CodexEntry> byCategory(CodexCategory category) {
		build();
		return byCategory.get(category);
	}

	private static synchronized void build() {
		// byId doubles as the built flag; it is assigned last, so a build that threw leaves it
		// null and the next call builds again.
		if (byId != null)
			return;

		List<CodexEntry> all = new ArrayList<>();

		// Creature ids are the entity type's registry path, and each creature unlocks when that
		// type is seen.
		for (class_1299<?> type : List.of(
			ModEntities.GLIMMERWING, ModEntities.HOLLOWED, ModEntities.SHARDLING,
			ModEntities.LURKER, ModEntities.ASTRAL_SENTINEL, ModEntities.THE_ECLIPSED
		))
			all.add(new CodexEntry(
				class_1299.method_5890(type).method_12832(),
				CodexCategory.CREATURES, new CodexEntry.Preview.Mob(type),
				List.of(new CodexEntry.Trigger.Sees(type))
			));

		// The first item is the preview and the rest unlock the entry, so the sword appears twice
		// to fill both roles.
		all.add(thing("starsteel_arms", CodexCategory.ARMORY,
			ModItems.STARSTEEL_SWORD, ModItems.STARSTEEL_SWORD, ModItems.STARSTEEL_PICKAXE,
			ModItems.STARSTEEL_AXE, ModItems.STARSTEEL_SHOVEL, ModItems.STARSTEEL_HOE));
		// Each weapon is its own preview and its own only unlocking item, and its id is its item
		// registry path.
		for (class_1792 weapon : List.of(ModItems.GLAIVE, ModItems.SUNLANCE, ModItems.STARSHARD_CHAKRAM,
			ModItems.LANTERN_FLAIL, ModItems.MIRROR_SHIELD, ModItems.STARSEVER))
			all.add(thing(id(weapon), CodexCategory.ARMORY, weapon, weapon));

		// One entry per armor set; the Eclipse set's entry is named "eclipse_armor".
		for (ArmorSet set : ArmorSet.values()) {
			// Pieces are picked from ModItems.ARMOR by the set each armor item reports.
			Set<class_1792> pieces = ModItems.ARMOR.stream()
				.filter((i) -> i instanceof TaltaroArmorItem armor && armor.getSet() == set)
				.collect(Collectors.toSet());
			all.add(new CodexEntry(
				set == ArmorSet.ECLIPSE ? "eclipse_armor" : set.name().toLowerCase(),
				CodexCategory.ARMORY, new CodexEntry.Preview.Armor(set),
				List.of(new CodexEntry.Trigger.Holds(pieces))));
		}

		all.add(thing("starshard", CodexCategory.MATERIALS,
			ModItems.STARSHARD, ModItems.STARSHARD,
			ModBlocks.STARSHARD_ORE, ModBlocks.DEEPSLATE_STARSHARD_ORE,
			ModBlocks.STARSHARD_BLOCK, ModBlocks.STARSHARD_CLUSTER));
		all.add(thing("starsteel", CodexCategory.MATERIALS,
			ModItems.STARSTEEL_INGOT, ModItems.STARSTEEL_INGOT,
			ModItems.STARSTEEL_NUGGET, ModBlocks.STARSTEEL_BLOCK, ModBlocks.WEATHERED_STARSTEEL));
		// The chiseled stone is listed twice, as preview and again among the unlocking blocks.
		all.add(thing("skywright_stone", CodexCategory.MATERIALS,
			ModBlocks.CHISELED_SKYWRIGHT_STONE, ModBlocks.SKYWRIGHT_STONE,
			ModBlocks.POLISHED_SKYWRIGHT_STONE, ModBlocks.SKYWRIGHT_BRICKS,
			ModBlocks.CRACKED_SKYWRIGHT_BRICKS, ModBlocks.CHISELED_SKYWRIGHT_STONE,
			ModBlocks.STARGLASS));
		all.add(thing("glimmerwood", CodexCategory.MATERIALS,
			ModBlocks.GLIMMERWOOD_LOG, ModBlocks.GLIMMERWOOD_LOG, ModBlocks.GLIMMERWOOD_WOOD,
			ModBlocks.GLIMMERWOOD_PLANKS, ModBlocks.GLIMMERWOOD_SAPLING, ModBlocks.GLIMMERWOOD_LEAVES));
		all.add(thing("glimmer_moss", CodexCategory.MATERIALS,
			ModBlocks.GLIMMER_MOSS, ModBlocks.GLIMMER_MOSS, ModBlocks.GLIMMER_MOSS_CARPET));
		// single entries all land in MATERIALS and unlock by holding that item itself.
		all.add(single("glimmer_dust", ModItems.GLIMMER_DUST));
		all.add(single("crystal_lantern", ModBlocks.CRYSTAL_LANTERN));
		all.add(single("star_chart", ModBlocks.STAR_CHART));
		all.add(single("telescope", ModItems.TELESCOPE));
		all.add(single("lens", ModBlocks.LENS));
		all.add(single("mirror", ModBlocks.MIRROR));
		all.add(single("receiver", ModBlocks.RECEIVER));
		all.add(single("star_key", ModItems.STAR_KEY));
		all.add(single("eclipse_shard", ModItems.ECLIPSE_SHARD));
		all.add(single("heart_of_a_star", ModItems.HEART_OF_A_STAR));

		// Place entries show a related block, while the trigger decides when the place is found.
		all.add(place("glimmerwood_forest", ModBlocks.GLIMMERWOOD_SAPLING, new CodexEntry.Trigger.InBiome(ModBiomes.GLIMMERWOOD_FOREST)));
		all.add(place("shattered_highlands", ModBlocks.STARSHARD_CLUSTER, new CodexEntry.Trigger.InBiome(ModBiomes.SHATTERED_HIGHLANDS)));
		all.add(place("hollows", ModBlocks.GLIMMER_MOSS, new CodexEntry.Trigger.InBiome(ModBiomes.HOLLOWS)));
		all.add(place("meteor_crater", ModBlocks.STARSHARD_ORE, new CodexEntry.Trigger.NearCrash()));
		all.add(place("ruined_observatory", ModBlocks.STAR_CHART, new CodexEntry.Trigger.InStructure(ModStructures.RUINED_OBSERVATORY)));
		all.add(place("skywright_vault", ModBlocks.STAR_LOCK, new CodexEntry.Trigger.InStructure(ModStructures.SKYWRIGHT_VAULT)));
		all.add(place("fallen_heart", ModBlocks.ECLIPSE_ALTAR, new CodexEntry.Trigger.InStructure(ModStructures.FALLEN_HEART)));

		// The intro entry's Always trigger does not depend on anything the player does.
		all.add(new CodexEntry(INTRO, CodexCategory.LORE,
			new CodexEntry.Preview.Thing(ModItems.SKYWRIGHT_CODEX),
			List.of(new CodexEntry.Trigger.Always())));
		lore(all, "watchers", ModBlocks.MURAL_WATCHERS, ModItems.WATCHER_POTTERY_SHERD);
		lore(all, "harvest", ModBlocks.MURAL_HARVEST, ModItems.HARVEST_POTTERY_SHERD);
		// A null sherd leaves looking at the mural as the only trigger.
		lore(all, "machine", ModBlocks.MURAL_MACHINE, null);
		lore(all, "fall", ModBlocks.MURAL_FALL, ModItems.FALLING_STAR_POTTERY_SHERD);
		lore(all, "hollowing", ModBlocks.MURAL_HOLLOWING, ModItems.HOLLOWED_POTTERY_SHERD);
		lore(all, "heart", ModBlocks.MURAL_HEART, null);
		all.add(new CodexEntry(ECLIPSE_LORE, CodexCategory.LORE,
			new CodexEntry.Preview.Thing(ModItems.HEART_OF_A_STAR),
			List.of(new CodexEntry.Trigger.Event(ECLIPSE_DEFEATED))));

		// LinkedHashMap keeps declaration order for all().
		Map<String, CodexEntry> ids = new LinkedHashMap<>();
		Map<CodexCategory, List<CodexEntry>> categories = new EnumMap<>(CodexCategory.class);
		// Every category gets a list up front, so a category without entries yields an empty list
		// instead of null.
		for (CodexCategory c : CodexCategory.values())
			categories.put(c, new ArrayList<>());

		for (CodexEntry entry : all) {
			// put returns the earlier entry for a repeated id, which aborts the build before
			// either map is assigned.
			if (ids.put(entry.id(), entry) != null)
				throw new IllegalStateException("Duplicate Codex entry " + entry.id());
			categories.get(entry.category()).add(entry);
		}
		// Wrapped read-only so callers of byCategory cannot change the shared lists.
		categories.replaceAll((k, v) -> Collections.unmodifiableList(v));

		CodexEntries.byCategory = categories;
		CodexEntries.byId = ids;
	}

	private static String id(class_1935 item) {
		// Goes through asItem, so a block gives the path of its item.
		return class_7923.field_41178.method_10221(item.method_8389()).method_12832();
	}

	private static CodexEntry thing(String id, CodexCategory category, class_1935 shown, class_1935... unlockedBy) {
		// Collected into a set, so an item listed twice counts once.
		Set<class_1792> items = Arrays.stream(unlockedBy).map(class_1935::method_8389).collect(Collectors.toSet());
		return new CodexEntry(id, category, new CodexEntry.Preview.Thing(shown),
			List.of(new CodexEntry.Trigger.Holds(items)));
	}

	private static CodexEntry single(String id, class_1935 item) {
		return thing(id, CodexCategory.MATERIALS, item, item);
	}

	private static CodexEntry place(String id, class_1935 shown, CodexEntry.Trigger trigger) {
		return new CodexEntry(id, CodexCategory.PLACES, new CodexEntry.Preview.Thing(shown), List.of(trigger));
	}

	/** A mural's lore entry: triggered by looking at the mural and, where it has one, by holding its sherd. */
	private static void lore(List<CodexEntry> all, String name, class_2248 block, @Nullable class_1792 sherd) {
		List<CodexEntry.Trigger> triggers = sherd == null
			? List.of(new CodexEntry.Trigger.LooksAt(block))
			: List.of(new CodexEntry.Trigger.LooksAt(block), new CodexEntry.Trigger.Holds(Set.of(sherd)));
		// The id becomes lore_ plus the name, so "watchers" gives lore_watchers.
		all.add(new CodexEntry("lore_" + name, CodexCategory.LORE, new CodexEntry.Preview.Mural(block), triggers));
	}
}
