/*
 * Writes the block drop tables. method_10379 first sets hand-built tables for some blocks in
 * SPECIAL, then walks ModBlocks.ALL and gives every block not in SPECIAL a generic table picked by
 * its class. SPECIAL keeps the two passes apart: a block in it gets only what the hand-built part
 * assigns, which for some of them is nothing.
 */
package com.taltaro.datagen;

import com.taltaro.block.ModBlocks;
import com.taltaro.item.ModItems;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_219;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2482;
import net.minecraft.class_7225;
import net.minecraft.class_77;

public class TaltaroLootTableProvider extends FabricBlockLootTableProvider {

	/** Blocks whose loot is set up by hand (or not at all); the generic loop skips them. */
	private static final Set<class_2248> SPECIAL = Set.of(
			ModBlocks.STARSHARD_ORE, ModBlocks.DEEPSLATE_STARSHARD_ORE, ModBlocks.STARSHARD_CLUSTER,
			ModBlocks.GLIMMERWOOD_LEAVES, ModBlocks.POTTED_GLIMMERWOOD_SAPLING,
			ModBlocks.GLIMMERWOOD_WALL_SIGN, ModBlocks.GLIMMERWOOD_WALL_HANGING_SIGN,
			ModBlocks.CARRIED_LIGHT,
			ModBlocks.STAR_SEAL,
			ModBlocks.STAR_LOCK,
			ModBlocks.ECLIPSE_ALTAR,
			ModBlocks.WEATHERED_STARSTEEL,
			ModBlocks.STARGLASS);

	public TaltaroLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
		super(output, registries);
	}

	@Override
	public void method_10379() {
		method_45988(ModBlocks.STARSHARD_ORE, method_45981(ModBlocks.STARSHARD_ORE, ModItems.STARSHARD));
		method_45988(ModBlocks.DEEPSLATE_STARSHARD_ORE, method_45981(ModBlocks.DEEPSLATE_STARSHARD_ORE, ModItems.STARSHARD));

		method_45988(ModBlocks.STARSHARD_CLUSTER, method_46003(ModBlocks.STARSHARD_CLUSTER));

		// The sapling and four increasing float chances are handed to the helper as given.
		method_45988(ModBlocks.GLIMMERWOOD_LEAVES, method_45986(ModBlocks.GLIMMERWOOD_LEAVES,
				ModBlocks.GLIMMERWOOD_SAPLING, 0.05F, 0.0625F, 0.083333336F, 0.1F));
		method_46023(ModBlocks.POTTED_GLIMMERWOOD_SAPLING);

		method_46024(ModBlocks.STARGLASS);

		// Weathered Starsteel: a Starsteel nugget on a 35% chance.
		method_45988(ModBlocks.WEATHERED_STARSTEEL, method_45989(ModBlocks.WEATHERED_STARSTEEL,
				method_45977(ModBlocks.WEATHERED_STARSTEEL, class_77.method_411(ModItems.STARSTEEL_NUGGET)
						.method_421(class_219.method_932(0.35F)))));

		// Any block given a table above must also be in SPECIAL, or this loop assigns it a second
		// one. CARRIED_LIGHT, STAR_SEAL, STAR_LOCK, ECLIPSE_ALTAR and both wall signs are in
		// SPECIAL yet get no table above, so they end up with none.
		for (class_2248 block : ModBlocks.ALL) {
			if (SPECIAL.contains(block)) {
				continue;
			}
			// class_2482 and class_2323 blocks each get a dedicated builder; any other block falls
			// to the one-argument method_46025.
			if (block instanceof class_2482) {
				method_45988(block, method_45980(block));
			} else if (block instanceof class_2323) {
				method_45988(block, method_46022(block));
			} else {
				method_46025(block);
			}
		}
	}
}
