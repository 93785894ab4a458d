/*
 * Generates the advancement tree as data. generateAdvancement builds a root entry, then chains
 * children through task and build. Each of those creates one advancement with a single criterion,
 * passes it to the consumer, and returns the built entry so later calls can use it as a parent.
 * Criteria come from the small factories has, event, kill, inBiome and inStructure, while ids,
 * titles and descriptions all derive from the same name string. Biome and structure criteria
 * resolve keys through the registry lookups fetched at the top of generateAdvancement, so those
 * lookups must exist before any entry that uses them.
 */
package com.taltaro.datagen;

import com.taltaro.Taltaro;
import com.taltaro.advancement.TaltaroEventCriterion;
import com.taltaro.block.ModBlocks;
import com.taltaro.entity.ModEntities;
import com.taltaro.item.ModItems;
import com.taltaro.worldgen.ModBiomes;
import com.taltaro.worldgen.structure.ModStructures;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricAdvancementProvider;
import net.minecraft.class_1299;
import net.minecraft.class_161;
import net.minecraft.class_170;
import net.minecraft.class_175;
import net.minecraft.class_1792;
import net.minecraft.class_189;
import net.minecraft.class_1935;
import net.minecraft.class_1959;
import net.minecraft.class_196;
import net.minecraft.class_2048;
import net.minecraft.class_2066;
import net.minecraft.class_2073;
import net.minecraft.class_2080;
import net.minecraft.class_2090;
import net.minecraft.class_2135;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_3195;
import net.minecraft.class_4550;
import net.minecraft.class_4711;
import net.minecraft.class_5321;
import net.minecraft.class_6409;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8779;

/**
 * Builds the taltaro advancement tree. Each entry's name is used for its id, its criterion and
 * its translation keys, so every name needs matching lang entries and must be unique in this
 * method.
 */
public class TaltaroAdvancementProvider extends FabricAdvancementProvider {
	public TaltaroAdvancementProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
		super(output, registries);
	}

	@Override
	public void generateAdvancement(class_7225.class_7874 registries, Consumer<class_8779> out) {
		// inBiome and inStructure turn ModBiomes and ModStructures keys into registry entries
		// through these two lookups.
		class_7225.class_7226<class_1959> biomes = registries.method_46762(class_7924.field_41236);
		class_7225.class_7226<class_3195> structures = registries.method_46762(class_7924.field_41246);

		// The root is the only entry given a background texture, and its display flags turn off
		// the toast, the chat announcement and hiding. Its one criterion uses the tick trigger, so
		// it needs no particular player action.
		class_8779 root = class_161.class_162.method_707()
			.method_697(ModItems.TELESCOPE, title("root"), description("root"),
				Taltaro.id("textures/block/skywright_bricks.png"), class_189.field_1254, false, false, false)
			.method_705("tick", class_2135.class_2137.method_49195())
			.method_694(out, id("root"));

		// THE PATH
		class_8779 codex = task(out, root, "codex", ModItems.SKYWRIGHT_CODEX, has(ModItems.SKYWRIGHT_CODEX));
		// Event names must match the strings that game code fires through TaltaroEventCriterion,
		// or these entries can never be granted.
		class_8779 constellation = task(out, codex, "codex_constellation", ModItems.STAR_KEY, event("codex_constellation"));
		// This goes through build rather than task to get a different frame and a 200 experience
		// reward. No entry uses it as a parent, so its return value is dropped.
		build(out, constellation, "codex_complete", ModItems.SKYWRIGHT_CODEX, class_189.field_1250, 200, event("codex_complete"));

		class_8779 meteor = task(out, root, "meteor", ModBlocks.STARSHARD_ORE, event("meteor_witness"));
		class_8779 starshard = task(out, meteor, "starshard", ModItems.STARSHARD, has(ModItems.STARSHARD));
		class_8779 starsteel = task(out, starshard, "starsteel", ModItems.STARSTEEL_INGOT, has(ModItems.STARSTEEL_INGOT));
		// has puts all five items into one item predicate, so holding any one of these weapons
		// completes the entry.
		task(out, starsteel, "weapon", ModItems.GLAIVE, has(ModItems.GLAIVE, ModItems.SUNLANCE, ModItems.STARSHARD_CHAKRAM,
			ModItems.LANTERN_FLAIL, ModItems.MIRROR_SHIELD));
		// ModItems.ARMOR becomes an array to fit has's varargs, so any single listed armor piece
		// is enough.
		task(out, starsteel, "armor", ModItems.ASTRAL_VESTMENTS, has(ModItems.ARMOR.toArray(class_1792[]::new)));

		// The criterion pairs an unrestricted player predicate with a telescope item predicate, so
		// it is met while the telescope item is in use.
		task(out, root, "telescope", ModItems.TELESCOPE, class_6409.class_6410.method_37265(
			class_2048.class_2049.method_8916(), class_2073.class_2074.method_8973().method_8977(ModItems.TELESCOPE)));
		task(out, root, "glimmerwing", ModItems.GLIMMER_DUST, class_196.class_198.method_861(
			class_2048.class_2049.method_8916().method_8921(ModEntities.GLIMMERWING)));

		// THE HOLLOWS
		class_8779 hollows = task(out, root, "hollows", ModBlocks.GLIMMER_MOSS, inBiome(biomes, ModBiomes.HOLLOWS));
		task(out, hollows, "hollowed", ModItems.SHROUD_SCRAP, kill(ModEntities.HOLLOWED));
		task(out, hollows, "lurker", ModBlocks.CRYSTAL_LANTERN, event("lurker_unmade"));
		task(out, root, "receiver", ModBlocks.RECEIVER, event("beam_receiver"));

		// THE OBSERVATORY
		class_8779 observatory = task(out, root, "observatory", ModBlocks.STAR_CHART,
			inStructure(structures, ModStructures.RUINED_OBSERVATORY));
		class_8779 seal = task(out, observatory, "seal", ModBlocks.STAR_SEAL, event("seal_opened"));

		// THE VAULT
		class_8779 vault = task(out, seal, "vault", ModBlocks.STAR_LOCK,
			inStructure(structures, ModStructures.SKYWRIGHT_VAULT));
		class_8779 sentinel = task(out, vault, "sentinel", ModItems.ASTRAL_SENTINEL_SPAWN_EGG, kill(ModEntities.ASTRAL_SENTINEL));
		task(out, sentinel, "reflect", ModItems.MIRROR_SHIELD, event("reflect"));

		// THE FALLEN HEART
		class_8779 heart = task(out, vault, "fallen_heart", ModBlocks.ECLIPSE_ALTAR,
			inStructure(structures, ModStructures.FALLEN_HEART));
		// Like the other non-default frames, this one makes build turn on the chat announcement.
		// eclipsed below also adds a 500 experience reward.
		class_8779 awaken = build(out, heart, "awaken", ModItems.STAR_KEY, class_189.field_1249, 0, event("eclipse_awaken"));
		class_8779 exposed = task(out, awaken, "exposed", ModBlocks.LENS, event("eclipse_exposed"));
		class_8779 eclipsed = build(out, exposed, "eclipsed", ModItems.HEART_OF_A_STAR, class_189.field_1250, 500,
			kill(ModEntities.THE_ECLIPSED));
		// The criterion is met by placing the heart block, not by holding the item shown as the
		// icon.
		task(out, eclipsed, "heart", ModItems.HEART_OF_A_STAR,
			class_4711.class_4712.method_51710(ModBlocks.HEART_OF_A_STAR));
		task(out, eclipsed, "eclipse_cut", ModItems.STARSEVER, event("eclipse_cut"));
		// It needs the disc item to be used on a location whose block predicate matches the given
		// block.
		task(out, eclipsed, "disc", ModItems.MUSIC_DISC_FALLEN_STAR, class_4711.class_4712.method_27981(
			class_2090.class_2091.method_22484().method_27989(class_4550.class_4710.method_23880()
				.method_27962(class_2246.field_10223)),
			class_2073.class_2074.method_8973().method_8977(ModItems.MUSIC_DISC_FALLEN_STAR)));

		// This is built by hand because it needs several criteria under one advancement. Its flags
		// match build's for a non-default frame.
		class_161.class_162 fullSet = class_161.class_162.method_707().method_701(eclipsed)
			.method_697(ModItems.ECLIPSE_CROWN, title("eclipse_armor"), description("eclipse_armor"),
				null, class_189.field_1249, true, true, false);
		for (class_1792 piece : List.of(ModItems.ECLIPSE_CROWN, ModItems.ECLIPSE_BREASTPLATE,
			ModItems.ECLIPSE_GREAVES, ModItems.ECLIPSE_SABATONS)) {
			// Each criterion is named after the item's registry path, so the four names stay
			// distinct.
			fullSet.method_705(class_7923.field_41178.method_10221(piece).method_12832(),
				class_2066.class_2068.method_8959(piece));
		}
		// No requirements are set, so the builder falls back to requiring every criterion. All
		// four eclipse pieces must be obtained.
		fullSet.method_694(out, id("eclipse_armor"));
	}

	/**
	 * Covers the common case: the default frame, no experience, and therefore no chat
	 * announcement.
	 */
	private static class_8779 task(Consumer<class_8779> out, class_8779 parent, String name, class_1935 icon,
			class_175<?> criterion) {
		return build(out, parent, name, icon, class_189.field_1254, 0, criterion);
	}

	/**
	 * The display flags are toast on, chat announcement on only when the frame differs from
	 * task's, and hidden off. An experience of 0 or less adds no reward.
	 */
	private static class_8779 build(Consumer<class_8779> out, class_8779 parent, String name, class_1935 icon,
			class_189 frame, int experience, class_175<?> criterion) {
		class_161.class_162 builder = class_161.class_162.method_707().method_701(parent)
			.method_697(icon, title(name), description(name), null, frame, true, frame != class_189.field_1254, false)
			.method_705(name, criterion);
		if (experience > 0) builder.method_703(class_170.class_171.method_750(experience));
		// The same name serves as the id and the criterion name, so reusing a name within one run
		// gives two advancements the same id.
		return builder.method_694(out, id(name));
	}

	private static class_175<?> has(class_1935... items) {
		return class_2066.class_2068.method_53160(
			class_2073.class_2074.method_8973().method_8977(items));
	}

	/**
	 * The criterion only fires when game code reports exactly this string through
	 * TaltaroEventCriterion.
	 */
	private static class_175<?> event(String name) {
		return TaltaroEventCriterion.Conditions.of(name);
	}

	/**
	 * The criterion matches killed entities by type alone, with no other entity conditions.
	 */
	private static class_175<?> kill(class_1299<?> type) {
		return class_2080.class_2083.method_8997(class_2048.class_2049.method_8916().method_8921(type));
	}

	/**
	 * This is a location tick criterion whose location predicate names the biome, so it is met on
	 * a tick while the player stands in that biome.
	 */
	private static class_175<?> inBiome(class_7225.class_7226<class_1959> biomes, class_5321<class_1959> biome) {
		return class_2135.class_2137.method_43137(class_2090.class_2091.method_53180(biomes.method_46747(biome)));
	}

	private static class_175<?> inStructure(class_7225.class_7226<class_3195> structures, class_5321<class_3195> structure) {
		// This works the same as inBiome, but the location predicate names a structure instead of
		// a biome.
		return class_2135.class_2137.method_43137(class_2090.class_2091.method_53183(structures.method_46747(structure)));
	}

	/**
	 * For example, "codex" gives the translatable key advancements.taltaro.codex.title.
	 */
	private static class_2561 title(String name) {
		return class_2561.method_43471("advancements.taltaro." + name + ".title");
	}

	private static class_2561 description(String name) {
		return class_2561.method_43471("advancements.taltaro." + name + ".description");
	}

	/**
	 * The "taltaro/" path segment groups these ids under a single advancement tab folder.
	 */
	private static String id(String name) {
		// For example, "root" becomes taltaro:taltaro/root.
		return "taltaro:taltaro/" + name;
	}
}
