/*
 * Builds chest loot tables for taltaro structures during data generation. method_10399 resolves
 * the registry lookup, then passes each structure's table key and builder to the consumer. pool
 * makes a pool with fixed or uniform rolls, and chance wraps a one-roll pool in a random-chance
 * condition. item, oneOf, worn, the chart helpers and the book helpers produce the entries. The
 * book helpers read the lookup field, so they only work after method_10399 has set it. treasury is
 * shared by two tables and returns a fresh builder on each call.
 */
package com.taltaro.datagen;

import com.taltaro.block.ModBlocks;
import com.taltaro.enchantment.ModEnchantments;
import com.taltaro.item.ModItems;
import com.taltaro.tag.ModTags;
import com.taltaro.worldgen.structure.ModStructures;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.SimpleFabricLootTableProvider;
import net.minecraft.class_109;
import net.minecraft.class_111;
import net.minecraft.class_141;
import net.minecraft.class_149;
import net.minecraft.class_173;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_21;
import net.minecraft.class_219;
import net.minecraft.class_2561;
import net.minecraft.class_3195;
import net.minecraft.class_3670;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5642;
import net.minecraft.class_5662;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_73;
import net.minecraft.class_77;
import net.minecraft.class_79;
import net.minecraft.class_7924;
import net.minecraft.class_85;
import net.minecraft.class_9428;

/**
 * Chest loot tables for taltaro structures. Weights are relative within a pool. For example, the
 * observatory pool sums to 92, so the weight-3 starshard entry comes up on about 3 of every 92
 * rolls.
 */
public class TaltaroChestLootTableProvider extends SimpleFabricLootTableProvider {
	private final CompletableFuture<class_7225.class_7874> registries;
	/**
	 * method_10399 sets this before building any table, and randomBook and eclipseBook read it. It
	 * stays null until then.
	 */
	private class_7225.class_7874 lookup;

	public TaltaroChestLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
		super(output, registries, class_173.field_1179);
		this.registries = registries;
	}

	@Override
	public void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> out) {
		// join blocks until the registries future completes. It has to run before any randomBook
		// or eclipseBook call, because those read lookup.
		lookup = registries.join();
		// Only the item of each template is kept. oneOf(templates) then gives every template equal
		// odds.
		List<class_1792> templates = ModItems.TEMPLATES.stream()
			.map(ModItems.Template::item).toList();

		// THE OBSERVATORY
		out.accept(ModStructures.OBSERVATORY_CHEST, class_52.method_324()
			.method_336(pool(3, 6,
				item(class_1802.field_8407, 20, 2, 6),
				item(class_1802.field_8529, 10, 1, 2),
				item(class_1802.field_8251, 5, 1, 1),
				item(class_1802.field_8895, 4, 1, 1),
				item(class_1802.field_27070, 4, 1, 1),
				item(class_1802.field_8469, 10, 1, 3),
				item(ModItems.STARSTEEL_NUGGET, 12, 1, 4),
				item(class_1802.field_8620, 10, 1, 3),
				item(class_1802.field_27063, 10, 1, 4),
				item(ModBlocks.CRYSTAL_LANTERN, 4, 1, 1),
				item(ModItems.STARSHARD, 3, 1, 1)))
			.method_336(chance(0.3f, vaultChart()))
			.method_336(chance(0.2f, randomBook(1))));

		// THE SEALED OBSERVATORY
		out.accept(ModStructures.OBSERVATORY_SEALED, class_52.method_324()
			.method_336(pool(1, 1, item(ModItems.STAR_KEY, 1, 1, 1)))
			.method_336(pool(1, 1, vaultChart()))
			.method_336(pool(2, 3,
				item(ModItems.STARSTEEL_INGOT, 10, 1, 3),
				item(ModItems.STARSHARD, 10, 2, 4),
				item(ModItems.TELESCOPE, 4, 1, 1),
				item(ModItems.GLIMMER_DUST, 6, 1, 3),
				item(ModBlocks.CRYSTAL_LANTERN, 4, 1, 1),
				randomBook(6)))
			.method_336(chance(0.5f, oneOf(templates)))
			.method_336(chance(0.6f, oneOf(ModItems.SHERDS)))
			.method_336(chance(0.2f, item(ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE, 1, 1, 1))));

		// THE VAULT
		out.accept(ModStructures.VAULT_SUPPLY, class_52.method_324()
			.method_336(pool(4, 7,
				item(ModItems.STARSTEEL_NUGGET, 15, 3, 9),
				item(ModItems.STARSTEEL_INGOT, 6, 1, 2),
				item(ModItems.STARSHARD, 8, 1, 3),
				item(class_1802.field_27063, 10, 2, 6),
				item(ModItems.GLIMMER_DUST, 8, 1, 4),
				item(class_1802.field_8107, 10, 4, 12),
				item(class_1802.field_8229, 10, 2, 4),
				item(class_1802.field_8071, 6, 1, 3),
				item(class_1802.field_8463, 2, 1, 1),
				item(class_1802.field_8620, 10, 2, 5),
				item(ModItems.SHROUD_SCRAP, 6, 1, 3),
				item(class_1802.field_8687, 5, 1, 3)))
			.method_336(chance(0.15f, oneOf(ModItems.SHERDS))));
		// This cache has three chance pools that roll independently, so one chest can get a
		// template, the trim template and a sherd together.
		out.accept(ModStructures.VAULT_CACHE, class_52.method_324()
			.method_336(pool(3, 4,
				item(ModItems.STARSTEEL_INGOT, 10, 1, 3),
				item(ModItems.STARSHARD, 10, 2, 4),
				item(class_1802.field_8477, 5, 1, 2),
				item(ModItems.TELESCOPE, 3, 1, 1),
				randomBook(6)))
			.method_336(chance(0.35f, oneOf(templates)))
			.method_336(chance(0.25f, item(ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE, 1, 1, 1)))
			.method_336(chance(0.4f, oneOf(ModItems.SHERDS))));
		// treasury makes a new builder each time, so the pool added for the reliquary below does
		// not end up in this table.
		out.accept(ModStructures.VAULT_TREASURY, treasury(templates));
		// The reliquary is the treasury table plus one guaranteed pool holding the heart chart.
		out.accept(ModStructures.VAULT_RELIQUARY, treasury(templates)
			.method_336(pool(1, 1, heartChart())));
		// The weights sum to 5+10+10+6+10 = 41, and the weight-10 empty entry means about 10 in 41
		// pots yield nothing.
		out.accept(ModStructures.VAULT_POT, class_52.method_324()
			.method_336(pool(1, 1,
				item(class_1802.field_8687, 5, 1, 2),
				item(ModItems.STARSTEEL_NUGGET, 10, 1, 3),
				item(class_1802.field_27063, 10, 1, 2),
				item(ModItems.GLIMMER_DUST, 6, 1, 1),
				class_73.method_401().method_437(10))));

		// THE FALLEN HEART
		out.accept(ModStructures.FALLEN_HEART_CACHE, class_52.method_324()
			.method_336(pool(3, 5,
				item(ModItems.SHROUD_SCRAP, 10, 2, 5),
				item(ModItems.STARSHARD, 10, 2, 6),
				item(ModItems.STARSTEEL_INGOT, 6, 1, 2),
				item(ModBlocks.CRYSTAL_LANTERN, 5, 1, 1),
				item(class_1802.field_8810, 8, 4, 12),
				item(class_1802.field_8463, 3, 1, 1)))
			.method_336(chance(0.3f,
				worn(ModItems.HOLLOWSHROUD_HOOD), worn(ModItems.HOLLOWSHROUD_MANTLE),
				worn(ModItems.HOLLOWSHROUD_WRAPS), worn(ModItems.HOLLOWSHROUD_TREADS)))
			.method_336(chance(0.5f, item(ModItems.HOLLOWED_POTTERY_SHERD, 1, 1, 1)))
			.method_336(chance(0.25f, randomBook(1))));
	}

	/**
	 * One template is always given. The trim template, eclipse book, disc and sherd each get their
	 * own chance pool, and the bulk pool rolls 2 to 4 times.
	 */
	private class_52.class_53 treasury(List<class_1792> templates) {
		return class_52.method_324()
			.method_336(pool(1, 1, oneOf(templates)))
			.method_336(chance(0.5f, item(ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE, 1, 1, 1)))
			.method_336(chance(0.35f, eclipseBook()))
			.method_336(chance(0.12f, item(ModItems.MUSIC_DISC_FALLEN_STAR, 1, 1, 1)))
			.method_336(pool(2, 4,
				item(ModItems.STARSTEEL_INGOT, 10, 2, 5),
				item(ModItems.STARSHARD, 10, 3, 6),
				item(ModBlocks.STARSHARD_BLOCK, 3, 1, 1),
				item(class_1802.field_8477, 6, 1, 3),
				item(class_1802.field_8463, 4, 1, 1),
				item(class_1802.field_8367, 1, 1, 1)))
			.method_336(chance(0.5f, oneOf(ModItems.SHERDS)));
	}

	private static class_85.class_86<?> vaultChart() {
		return chart(ModTags.Structures.ON_VAULT_MAPS, class_21.field_110, "filled_map.taltaro.skywright_vault");
	}

	private static class_85.class_86<?> heartChart() {
		return chart(ModTags.Structures.ON_HEART_MAPS, class_21.field_85, "filled_map.taltaro.fallen_heart");
	}

	/**
	 * The map points to the nearest structure in the destination tag, searches a radius of 100 at
	 * zoom 2, and does not skip existing chunks. The translatable name is applied to it afterward.
	 */
	private static class_85.class_86<?> chart(class_6862<class_3195> destination, class_6880<class_9428> decoration, String name) {
		return class_77.method_411(class_1802.field_8895)
			.method_438(class_111.method_492()
				.method_502(destination).method_499(decoration)
				.method_500((byte) 2).method_35521(100).method_503(false))
			.method_438(class_3670.method_35549(class_2561.method_43471(name),
				class_3670.class_9475.field_50211));
	}

	/**
	 * Equal bounds give a constant roll count, so pool(1, 1) rolls exactly once. Otherwise the
	 * count is uniform, so pool(3, 6) rolls 3 to 6 times.
	 */
	private static class_55.class_56 pool(int min, int max, class_79.class_80<?>... entries) {
		class_55.class_56 pool = class_55.method_347()
			.method_352(min == max ? class_44.method_32448(min) : class_5662.method_32462(min, max));
		for (class_79.class_80<?> entry : entries) pool.method_351(entry);
		return pool;
	}

	/**
	 * For example, chance(0.3f, vaultChart()) gives the single roll a 30% chance. When several
	 * entries are passed, one is picked by weight.
	 */
	private static class_55.class_56 chance(float odds, class_79.class_80<?>... entries) {
		return pool(1, 1, entries).method_356(class_219.method_932(odds));
	}

	/**
	 * A count function is added only when max > 1, so item(X, 4, 1, 1) always drops one and min
	 * has no effect in that case.
	 */
	private static class_85.class_86<?> item(class_1935 item, int weight, int min, int max) {
		class_85.class_86<?> entry = class_77.method_411(item).method_437(weight);
		if (max > 1) entry.method_438(class_141.method_621(class_5662.method_32462(min, max)));
		return entry;
	}

	/**
	 * No weight is set, so every item gets the default weight and the same odds. An empty list
	 * gives a pool with no entries.
	 */
	private static class_79.class_80<?>[] oneOf(List<class_1792> items) {
		return items.stream().map(class_77::method_411).toArray(class_79.class_80<?>[]::new);
	}

	/**
	 * Items are enchanted at random from the enchantments in lookup. The weight parameter lets the
	 * book share a pool with weighted items.
	 */
	private class_85.class_86<?> randomBook(int weight) {
		return class_77.method_411(class_1802.field_8529)
			.method_437(weight)
			.method_438(class_109.method_489(lookup));
	}

	/**
	 * The book always carries the ECLIPSE enchantment at constant level 1, resolved through
	 * lookup. It uses the default weight.
	 */
	private class_85.class_86<?> eclipseBook() {
		return class_77.method_411(class_1802.field_8529).method_438(
			new class_5642.class_6158().method_35539(
				lookup.method_46762(class_7924.field_41265).method_46747(ModEnchantments.ECLIPSE),
				class_44.method_32448(1.0f)));
	}

	/**
	 * Damage is uniform between 0.3 and 0.7, so worn pieces drop partly used.
	 */
	private static class_85.class_86<?> worn(class_1792 armor) {
		return class_77.method_411(armor)
			.method_438(class_149.method_633(class_5662.method_32462(0.3f, 0.7f)));
	}
}
