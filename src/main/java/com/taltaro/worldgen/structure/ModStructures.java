/*
 * Registers the three custom structure types and piece types as the static fields load, and
 * declares registry keys for the structures, their structure sets and their chest loot tables.
 * bootstrap builds each structure with its biome tag, monster spawn overrides, generation step and
 * terrain adaptation. bootstrapSets then looks those structure keys up and ties each to a
 * placement rule.
 */
package com.taltaro.worldgen.structure;

import com.mojang.serialization.MapCodec;
import com.taltaro.Taltaro;
import com.taltaro.entity.ModEntities;
import com.taltaro.tag.ModTags;
import com.taltaro.worldgen.ModBiomes;

import java.util.Map;

import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_3195;
import net.minecraft.class_3773;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5483;
import net.minecraft.class_5847;
import net.minecraft.class_6012;
import net.minecraft.class_6871;
import net.minecraft.class_6872;
import net.minecraft.class_6873;
import net.minecraft.class_6885;
import net.minecraft.class_7059;
import net.minecraft.class_7061;
import net.minecraft.class_7151;
import net.minecraft.class_7871;
import net.minecraft.class_7891;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModStructures {
	/**
	 * Each type is registered with its codec when the class is first loaded; the same names are
	 * reused for the piece types and structure keys below, which works because each lives in a
	 * different registry.
	 */
	public static final class_7151<ObservatoryStructure> OBSERVATORY_TYPE = type("ruined_observatory", ObservatoryStructure.CODEC);
	public static final class_7151<VaultStructure> VAULT_TYPE = type("skywright_vault", VaultStructure.CODEC);
	public static final class_7151<FallenHeartStructure> FALLEN_HEART_TYPE = type("fallen_heart", FallenHeartStructure.CODEC);

	/**
	 * The registered factory rebuilds a piece from saved NBT, so each reference resolves to the
	 * piece's single-argument NBT constructor.
	 */
	public static final class_3773 OBSERVATORY_PIECE = piece("ruined_observatory", ObservatoryPiece::new);
	public static final class_3773 VAULT_PIECE = piece("skywright_vault", VaultPiece::new);
	public static final class_3773 FALLEN_HEART_PIECE = piece("fallen_heart", FallenHeartPiece::new);

	public static final class_5321<class_3195> RUINED_OBSERVATORY = key("ruined_observatory");
	public static final class_5321<class_3195> SKYWRIGHT_VAULT = key("skywright_vault");
	public static final class_5321<class_3195> FALLEN_HEART = key("fallen_heart");
	public static final class_5321<class_7059> RUINED_OBSERVATORIES = setKey("ruined_observatories");
	public static final class_5321<class_7059> SKYWRIGHT_VAULTS = setKey("skywright_vaults");
	public static final class_5321<class_7059> FALLEN_HEARTS = setKey("fallen_heart");

	/** Loot tables. */
	public static final class_5321<class_52> OBSERVATORY_CHEST = loot("ruined_observatory/chest");
	public static final class_5321<class_52> OBSERVATORY_SEALED = loot("ruined_observatory/sealed_chamber");
	public static final class_5321<class_52> VAULT_SUPPLY = loot("skywright_vault/supply");
	public static final class_5321<class_52> VAULT_CACHE = loot("skywright_vault/lens_cache");
	public static final class_5321<class_52> VAULT_TREASURY = loot("skywright_vault/treasury");
	public static final class_5321<class_52> VAULT_RELIQUARY = loot("skywright_vault/reliquary");
	public static final class_5321<class_52> VAULT_POT = loot("skywright_vault/pot");
	public static final class_5321<class_52> FALLEN_HEART_CACHE = loot("fallen_heart/pilgrim_cache");

	private ModStructures() {
	}

	/**
	 * The body only logs, but calling this forces the class to initialize, which runs the static
	 * field registrations above.
	 */
	public static void register() {
		Taltaro.LOGGER.debug("Registering Taltaro structures");
	}

	/**
	 * Only the monster spawn group is overridden for the vault and the fallen heart; the
	 * observatory passes an empty map and keeps the biome's spawns. Weights pick the entry: in the
	 * vault a hollowed group of 1 to 2 comes up 20 of 35 times and shardlings in groups of 2 to 3
	 * the other 15, while in the fallen heart a lone lurker wins 30 of 45 draws.
	 */
	public static void bootstrap(class_7891<class_3195> context) {
		class_7871<class_1959> biomes = context.method_46799(class_7924.field_41236);
		context.method_46838(RUINED_OBSERVATORY, new ObservatoryStructure(new class_3195.class_7302(
				biomes.method_46735(ModTags.Biomes.HAS_RUINED_OBSERVATORY),
				Map.of(), class_2893.class_2895.field_13173, class_5847.field_38431)));
		context.method_46838(SKYWRIGHT_VAULT, new VaultStructure(new class_3195.class_7302(
				biomes.method_46735(ModTags.Biomes.HAS_SKYWRIGHT_VAULT),
				Map.of(class_1311.field_6302, new class_7061(class_7061.class_7062.field_37199, class_6012.method_34989(
						new class_5483.class_1964(ModEntities.HOLLOWED, 20, 1, 2),
						new class_5483.class_1964(ModEntities.SHARDLING, 15, 2, 3)))),
				class_2893.class_2895.field_13172, class_5847.field_28922)));
		context.method_46838(FALLEN_HEART, new FallenHeartStructure(new class_3195.class_7302(
				biomes.method_46735(ModTags.Biomes.HAS_FALLEN_HEART),
				Map.of(class_1311.field_6302, new class_7061(class_7061.class_7062.field_37199, class_6012.method_34989(
						new class_5483.class_1964(ModEntities.LURKER, 30, 1, 1),
						new class_5483.class_1964(ModEntities.HOLLOWED, 15, 1, 2)))),
				class_2893.class_2895.field_13172, class_5847.field_28922)));
	}

	/**
	 * The structure lookups resolve the keys that bootstrap registers. The observatory and vault
	 * use random-spread placement with different salts, so their grids don't line up, and the
	 * vault's spacing of 34 is nearly double the observatory's.
	 */
	public static void bootstrapSets(class_7891<class_7059> context) {
		class_7871<class_3195> structures = context.method_46799(class_7924.field_41246);
		class_7871<class_1959> biomes = context.method_46799(class_7924.field_41236);
		// One observatory per ~18 chunks, and they never generate within 6 chunks of each other.
		context.method_46838(RUINED_OBSERVATORIES, new class_7059(
				structures.method_46747(RUINED_OBSERVATORY),
				new class_6872(18, 6, class_6873.field_36421, 1729304871)));
		context.method_46838(SKYWRIGHT_VAULTS, new class_7059(
				structures.method_46747(SKYWRIGHT_VAULT),
				new class_6872(34, 12, class_6873.field_36422, 1729304872)));
		// The fallen heart uses ring placement instead, with arguments 10, 3 and 1 and a
		// preferred-biome set holding only the hollows biome.
		context.method_46838(FALLEN_HEARTS, new class_7059(
				structures.method_46747(FALLEN_HEART),
				new class_6871(10, 3, 1, class_6885.method_40246(
						biomes.method_46747(ModBiomes.HOLLOWS)))));
	}

	private static <S extends class_3195> class_7151<S> type(String name, MapCodec<S> codec) {
		return class_2378.method_10230(class_7923.field_41147, Taltaro.id(name), () -> codec);
	}

	private static class_3773 piece(String name, class_3773.class_6615 factory) {
		return class_2378.method_10230(class_7923.field_41146, Taltaro.id(name), factory);
	}

	private static class_5321<class_3195> key(String name) {
		return class_5321.method_29179(class_7924.field_41246, Taltaro.id(name));
	}

	private static class_5321<class_7059> setKey(String name) {
		return class_5321.method_29179(class_7924.field_41248, Taltaro.id(name));
	}

	/**
	 * Every chest table sits under a chests/ prefix in the mod's namespace, so
	 * ruined_observatory/chest becomes chests/ruined_observatory/chest.
	 */
	private static class_5321<class_52> loot(String path) {
		return class_5321.method_29179(class_7924.field_50079, Taltaro.id("chests/" + path));
	}
}
