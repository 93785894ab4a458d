/*
 * Builds the drop tables for the mod's mobs: one table per entity key, plus an extra key for a
 * smaller shardling table. Most pools come from drop, which gives one roll of a single item with a
 * count range and a second 0 to 1 range tied to the registry lookup. Guaranteed drops are one-roll
 * pools holding a single entry. The lookup comes from the future saved by the constructor and is
 * joined when the tables are generated.
 */
package com.taltaro.datagen;

import com.taltaro.entity.ModEntities;
import com.taltaro.entity.mob.ShardlingEntity;
import com.taltaro.item.ModItems;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.SimpleFabricLootTableProvider;
import net.minecraft.class_125;
import net.minecraft.class_141;
import net.minecraft.class_173;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_219;
import net.minecraft.class_221;
import net.minecraft.class_225;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_7225;
import net.minecraft.class_77;

/**
 * Mob loot.
 */
public class TaltaroEntityLootTableProvider extends SimpleFabricLootTableProvider {
	/**
	 * Kept because the table method receives no lookup, while drop and the Hollowed's extra
	 * condition both need one.
	 */
	private final CompletableFuture<class_7225.class_7874> registries;

	public TaltaroEntityLootTableProvider(FabricDataOutput output,
			CompletableFuture<class_7225.class_7874> registries) {
		// The third argument is the loot context type applied to every table this provider writes.
		super(output, registries, class_173.field_1173);
		this.registries = registries;
	}

	@Override
	public void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> out) {
		// join blocks until the lookup future completes; none of the tables below can be built
		// without it.
		class_7225.class_7874 lookup = registries.join();

		out.accept(ModEntities.GLIMMERWING.method_16351(),
				class_52.method_324().method_336(drop(lookup, ModItems.GLIMMER_DUST, 0, 1)));

		// The second pool gives one starshard, and only if both conditions pass. The second
		// condition takes the lookup with 0.05F and 0.02F.
		out.accept(ModEntities.HOLLOWED.method_16351(), class_52.method_324()
				.method_336(drop(lookup, ModItems.SHROUD_SCRAP, 0, 2))
				.method_336(class_55.method_347()
						.method_352(class_44.method_32448(1.0F))
						.method_351(class_77.method_411(ModItems.STARSHARD))
						.method_356(class_221.method_939())
						.method_356(class_225.method_953(lookup, 0.05F, 0.02F))));
		out.accept(ModEntities.SHARDLING.method_16351(),
				class_52.method_324().method_336(drop(lookup, class_1802.field_27063, 0, 2)));
		// A separate key from the shardling's own table, with the same item but a count of 0 to 1
		// instead of 0 to 2.
		out.accept(ShardlingEntity.SMALL_LOOT,
				class_52.method_324().method_336(drop(lookup, class_1802.field_27063, 0, 1)));
		// Lurkers drop nothing.
		out.accept(ModEntities.LURKER.method_16351(), class_52.method_324());

		// The sentinel: starsteel and shards, one of the templates on a 35% chance, and the Star Key.
		var templates = class_55.method_347()
				.method_352(class_44.method_32448(1.0F))
				.method_356(class_219.method_932(0.35F));
		// Every template item becomes an entry of one single-roll pool, so at most one template
		// drops per kill. If TEMPLATES is empty, the pool has no entries and drops nothing.
		for (var template : ModItems.TEMPLATES) {
			templates.method_351(class_77.method_411(template.item()));
		}
		out.accept(ModEntities.ASTRAL_SENTINEL.method_16351(), class_52.method_324()
				.method_336(drop(lookup, ModItems.STARSTEEL_INGOT, 2, 4))
				.method_336(drop(lookup, ModItems.STARSHARD, 2, 5))
				.method_336(templates)
				.method_336(class_55.method_347()
						.method_352(class_44.method_32448(1.0F))
						.method_351(class_77.method_411(ModItems.STAR_KEY))));

		// The Eclipsed always drops the heart, the Starsever and the music disc, plus shards.
		out.accept(ModEntities.THE_ECLIPSED.method_16351(), class_52.method_324()
				.method_336(class_55.method_347()
						.method_352(class_44.method_32448(1.0F))
						.method_351(class_77.method_411(ModItems.HEART_OF_A_STAR)))
				.method_336(class_55.method_347()
						.method_352(class_44.method_32448(1.0F))
						.method_351(class_77.method_411(ModItems.STARSEVER)))
				.method_336(class_55.method_347()
						.method_352(class_44.method_32448(1.0F))
						.method_351(class_77.method_411(ModItems.MUSIC_DISC_FALLEN_STAR)))
				.method_336(drop(lookup, ModItems.ECLIPSE_SHARD, 4, 7))
				.method_336(drop(lookup, ModItems.STARSHARD, 6, 12)));
	}

	/**
	 * The count is drawn between min and max inclusive; for example, min 2 and max 4 gives 2, 3 or
	 * 4 ingots. The second function adds a further 0 to 1 amount that it resolves through the
	 * lookup. A min of 0 lets the roll yield nothing before that bonus.
	 */
	private static class_55.class_56 drop(class_7225.class_7874 lookup, class_1792 item, int min, int max) {
		return class_55.method_347()
				.method_352(class_44.method_32448(1.0F))
				.method_351(class_77.method_411(item)
						.method_438(class_141.method_621(class_5662.method_32462(min, max)))
						.method_438(class_125.method_547(lookup, class_5662.method_32462(0.0F, 1.0F))));
	}
}
