/*
 * Produces the en_us strings for the mod. Block and item names come from their registry paths
 * through name, and OVERRIDES replaces the result where the words need other casing or wording. A
 * shared set makes sure each translation key is named once. Everything else is added in one of
 * four ways: by fixed key, by an item's translation key plus a suffix, by helper classes writing
 * into the same builder, or by looping over ModSounds.SUBTITLES and ModItems.TEMPLATES.
 */
package com.taltaro.datagen;

import com.taltaro.armor.ArmorSet;
import com.taltaro.block.ModBlocks;
import com.taltaro.entity.ModEntities;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

/**
 * English strings. Block and item names are derived from their registry paths.
 */
public class TaltaroLanguageProvider extends FabricLanguageProvider {
	/**
	 * Map.of takes at most ten pairs and nine are used, so one more fits before this must become
	 * Map.ofEntries. A repeated key throws when the class loads. Without its entry,
	 * heart_of_a_star would read Heart Of A Star.
	 */
	private static final Map<String, String> OVERRIDES = Map.of(
			"mural_watchers", "Mural of the Watchers",
			"mural_harvest", "Mural of the Harvest",
			"mural_machine", "Mural of the Machine",
			"mural_fall", "Mural of the Fall",
			"mural_hollowing", "Mural of the Hollowing",
			"mural_heart", "Mural of the Heart",
			"constellation_armor_trim_smithing_template", "Smithing Template",
			"heart_of_a_star", "Heart of a Star",
			"music_disc_fallen_star", "Music Disc");

	public TaltaroLanguageProvider(FabricDataOutput output,
			CompletableFuture<class_7225.class_7874> registries) {
		// Every string added below goes into the en_us language file.
		super(output, "en_us", registries);
	}

	@Override
	public void generateTranslations(class_7225.class_7874 registries, TranslationBuilder builder) {
		// A fixed key rather than one derived from a registry path.
		builder.add("itemGroup.taltaro", "Taltaro");

		// Blocks and their items can share a translation key; name each key once.
		Set<String> named = new HashSet<>();
		// Blocks are processed before items, so when a block and its item share a key, the block's
		// registry path supplies the name and the item loop skips it.
		for (class_2248 block : ModBlocks.ALL) {
			// Set.add returns false for a key already seen, and that is what skips the second
			// entry.
			if (named.add(block.method_9539())) {
				builder.add(block, name(class_7923.field_41175.method_10221(block).method_12832()));
			}
		}
		for (class_1792 item : ModItems.ALL) {
			if (named.add(item.method_7876())) {
				// Item names are taken from the item registry path; for example, a path
				// starsteel_ingot would give Starsteel Ingot.
				builder.add(item, name(class_7923.field_41178.method_10221(item).method_12832()));
			}
		}

		// Tooltips.
		builder.add(ModItems.GLAIVE.method_7876() + ".tooltip", "Hold Use to wind up a dashing slash");
		// Tooltip keys are the item's own translation key with .tooltip appended, so they follow
		// the item's key rather than a hard-coded string.
		builder.add(ModItems.SUNLANCE.method_7876() + ".tooltip",
				"Drinks daylight; releases it as a beam at night or underground");
		builder.add(ModItems.STARSHARD_CHAKRAM.method_7876() + ".tooltip",
				"Throw to ricochet between enemies; it always returns");
		builder.add(ModItems.LANTERN_FLAIL.method_7876() + ".tooltip",
				"Lights the way while held; sweeps in a wide arc");
		builder.add(ModItems.MIRROR_SHIELD.method_7876() + ".tooltip",
				"Raise it just in time to reflect projectiles");

		// %s takes the stored amount and %% prints a literal percent sign, so 40 shows as Stored
		// sunlight: 40%.
		builder.add("item.taltaro.sunlance.stored", "Stored sunlight: %s%%");
		builder.add("item.taltaro.sunlance.empty", "The Sunlance has no sunlight left");
		builder.add("item.taltaro.sunlance.too_bright", "The Sunlance drinks the daylight... it will answer in darkness");

		// Entities.
		builder.add(ModEntities.STARSHARD_CHAKRAM, "Starshard Chakram");

		// Biomes.
		builder.add("biome.taltaro.glimmerwood_forest", "Glimmerwood Forest");
		builder.add("biome.taltaro.shattered_highlands", "Shattered Highlands");

		builder.add("biome.taltaro.hollows", "The Hollows");

		// Taltaro.
		builder.add("gamerule.doStarfalls", "Meteors fall on clear nights");
		// The .description key pairs with the gamerule.doStarfalls name key above it.
		builder.add("gamerule.doStarfalls.description", "Taltaro: a meteor may crash near a player on clear nights, leaving a crater of Starshard ore");
		// The three %s are filled in order by the arguments sent with this message.
		builder.add("commands.taltaro.meteor.success", "A star is falling toward %s, %s, %s");
		builder.add("commands.taltaro.meteor.failed", "There is no dry, loaded ground nearby for a star to land on");
		builder.add("death.attack.taltaro.meteor", "%1$s was struck by a falling star");
		// %1$s and %2$s are positional: the first argument fills %1$s, and the .player variant
		// also takes a second argument for %2$s.
		builder.add("death.attack.taltaro.meteor.player", "%1$s was struck by a falling star while fighting %2$s");
		builder.add(ModItems.TELESCOPE.method_7876() + ".tooltip", "Look through it to find where the last star fell");
		builder.add("item.taltaro.telescope.crash", "A fallen star lies %s blocks away");
		builder.add("item.taltaro.telescope.none", "No fallen star has been seen in this sky");

		// Trim pattern and the chart maps (items are generated above).
		builder.add("trim_pattern.taltaro.constellation", "Constellation Armor Trim");
		builder.add("filled_map.taltaro.skywright_vault", "Skywright Chart");
		builder.add("filled_map.taltaro.fallen_heart", "Heart Chart");

		// Locks and the puzzles built on them.
		builder.add("block.taltaro.star_lock.locked", "The lock is shaped like a star");
		builder.add(ModItems.STAR_KEY.method_7876() + ".tooltip", "Opens a Star Lock, and is lost in it");
		builder.add("subtitles.taltaro.block.star_seal.open", "Star Seal dissolves");
		builder.add("subtitles.taltaro.block.star_lock.locked", "Star Lock holds");
		builder.add("subtitles.taltaro.block.star_lock.unlock", "Star Lock turns");
		builder.add("subtitles.taltaro.block.lens.on", "Lens kindles");
		builder.add("subtitles.taltaro.block.lens.off", "Lens dims");
		builder.add("subtitles.taltaro.block.mirror.turn", "Mirror turns");
		builder.add("subtitles.taltaro.block.receiver.on", "Receiver catches light");

		// Entity names.
		builder.add(ModEntities.GLIMMERWING, "Glimmerwing");
		builder.add(ModEntities.HOLLOWED, "Hollowed");
		builder.add(ModEntities.SHARDLING, "Shardling");
		builder.add(ModEntities.LURKER, "Lurker");
		builder.add(ModEntities.ASTRAL_SENTINEL, "Astral Sentinel");
		builder.add(ModEntities.THE_ECLIPSED, "The Eclipsed");

		// Taltaro Codex.
		builder.add(ModItems.SKYWRIGHT_CODEX.method_7876() + ".tooltip",
				"A star-atlas that writes down what you discover");
		// CodexLang adds its keys to this same builder, as AdvancementLang does further down.
		CodexLang.generate(builder);

		// Music.
		builder.add("jukebox_song.taltaro.fallen_star", "Skywrights - Fallen Star");

		// Advancements.
		AdvancementLang.generate(builder);

		// These entity names are written by hand, unlike blocks and items; ARC_SLASH is shown as
		// Starsever Crescent.
		builder.add(ModEntities.STARBOLT, "Starbolt");
		builder.add(ModEntities.ARC_SLASH, "Starsever Crescent");
		builder.add("block.taltaro.eclipse_altar.hint", "A star-shaped hollow is carved into the eclipse");
		builder.add("block.taltaro.eclipse_altar.awake", "The Eclipsed is already awake");
		builder.add("subtitles.taltaro.block.eclipse_altar.activate", "Eclipse Altar awakens");

		// The heart, and the blade.
		builder.add(ModItems.HEART_OF_A_STAR.method_7876() + ".tooltip",
				"The light of a fallen star, given back");
		builder.add(ModItems.STARSEVER.method_7876() + ".tooltip",
				"Hold Use to take a stance; release to throw a crescent of starlight");
		// A fixed key separate from the Starsever's .tooltip key, which is built from its
		// translation key above.
		builder.add("item.taltaro.starsever.tooltip.charge", "Hold for a second: the Eclipse Cut");
		builder.add("subtitles.taltaro.item.starsever.draw", "Starsever drawn");
		builder.add("subtitles.taltaro.item.starsever.charged", "Starsever kindles");
		builder.add("subtitles.taltaro.item.starsever.slash", "Starsever cuts");
		builder.add("subtitles.taltaro.item.starsever.eclipse", "Eclipse Cut");

		// Subtitles.
		ModSounds.SUBTITLES.forEach(builder::add);

		// Template titles, and armor set bonus lines.
		Map<String, String> weaponNames = Map.of(
				"glaive", "Glaive", "sunlance", "Sunlance", "chakram", "Starshard Chakram",
				"lantern_flail", "Lantern Flail", "mirror_shield", "Mirror Shield",
				"astral_regalia", "Astral Regalia");
		builder.add("armor_set.taltaro.bonus_header", "Full Set Bonus:");
		// bonusTranslationKey gives each armor set its own key, while the header above is shared
		// by all sets.
		builder.add(ArmorSet.ASTRAL_REGALIA.bonusTranslationKey(), "Halved fall damage; a brief float when falling far");
		builder.add(ArmorSet.HOLLOWSHROUD.bonusTranslationKey(), "Hard for hostile mobs to notice in darkness");
		builder.add(ArmorSet.LANTERNBEARER.bonusTranslationKey(), "Your light never falters in the Hollows; Lurkers keep their distance");
		builder.add(ArmorSet.ECLIPSE.bonusTranslationKey(), "When struck near death, a burst of light hurls enemies away");
		builder.add("subtitles.taltaro.item.armor.equip_astral", "Astral Regalia rustles");
		builder.add("subtitles.taltaro.item.armor.equip_hollowshroud", "Hollowshroud whispers");
		builder.add("subtitles.taltaro.item.armor.equip_lanternbearer", "Lanternbearer Plate clanks");
		builder.add("subtitles.taltaro.item.armor.equip_eclipse", "Eclipse Armor hums");
		builder.add("subtitles.taltaro.item.armor.astral_float", "Starlight catches you");
		builder.add("subtitles.taltaro.item.armor.eclipse_burst", "Eclipse flares");

		// Smithing templates.
		for (var template : ModItems.TEMPLATES) {
			// Every weapon in TEMPLATES must be a key in weaponNames. A missing one makes get
			// return null, and the title reads "null Forging". For example, weapon "lantern_flail"
			// gives the prefix item.taltaro.smithing_template.lantern_flail. and the title
			// "Lantern Flail Forging".
			String prefix = "item.taltaro.smithing_template." + template.weapon() + ".";
			builder.add(prefix + "title", weaponNames.get(template.weapon()) + " Forging");
			// applies_to and ingredients show base and addition exactly as given, and the slot
			// descriptions reuse them after Add, so both must be display text.
			builder.add(prefix + "applies_to", template.base());
			builder.add(prefix + "ingredients", template.addition());
			builder.add(prefix + "base_slot_description", "Add " + template.base());
			builder.add(prefix + "additions_slot_description", "Add " + template.addition());
		}

		// Enchantments.
		builder.add("enchantment.taltaro.radiance", "Radiance");
		builder.add("enchantment.taltaro.ricochet", "Ricochet");
		builder.add("enchantment.taltaro.eclipse", "Eclipse");
		builder.add("enchantment.taltaro.starbound", "Starbound");

		// Same positional pattern as the meteor deaths: %1$s is filled first, and %2$s only
		// appears in the .player form.
		builder.add("death.attack.taltaro.starlight", "%1$s was pierced by starlight");
		builder.add("death.attack.taltaro.starlight.player", "%1$s was pierced by starlight from %2$s");

		// Item and block subtitles.
		builder.add("subtitles.taltaro.item.glaive.charge", "Glaive hums");
		builder.add("subtitles.taltaro.item.glaive.dash", "Glaive dashes");
		builder.add("subtitles.taltaro.item.sunlance.fire", "Sunlance fires");
		builder.add("subtitles.taltaro.item.sunlance.full", "Sunlance brims with light");
		builder.add("subtitles.taltaro.item.starshard_chakram.throw", "Chakram thrown");
		builder.add("subtitles.taltaro.item.starshard_chakram.hit", "Chakram strikes");
		builder.add("subtitles.taltaro.item.starshard_chakram.ricochet", "Chakram ricochets");
		builder.add("subtitles.taltaro.item.starshard_chakram.catch", "Chakram caught");
		builder.add("subtitles.taltaro.item.lantern_flail.swing", "Lantern Flail swings");
		builder.add("subtitles.taltaro.item.mirror_shield.reflect", "Mirror Shield reflects");

		builder.add("subtitles.taltaro.block.starshard.chime", "Starshard chimes");
		builder.add("subtitles.taltaro.block.glimmerwood_door.toggle", "Door creaks");
		builder.add("subtitles.taltaro.block.glimmerwood_trapdoor.toggle", "Trapdoor creaks");
		builder.add("subtitles.taltaro.block.glimmerwood_fence_gate.toggle", "Fence Gate creaks");
		builder.add("subtitles.taltaro.block.glimmerwood_button.click", "Button clicks");
		builder.add("subtitles.taltaro.block.glimmerwood_pressure_plate.click", "Pressure Plate clicks");
	}

	/** {@code starshard_ore} becomes "Starshard Ore", unless {@link #OVERRIDES} names it. */
	private static String name(String path) {
		// getOrDefault evaluates its default first, so every path is split even when OVERRIDES has
		// it. Each part is capitalized and rejoined with spaces, so glimmerwood_leaves gives
		// Glimmerwood Leaves. An empty part, from a leading underscore or two underscores in a
		// row, makes charAt(0) throw.
		return OVERRIDES.getOrDefault(path, Arrays.stream(path.split("_"))
				.map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
				.collect(Collectors.joining(" ")));
	}
}
