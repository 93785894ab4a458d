/*
 * Registers the mod's data providers with the Fabric data generator and seeds the dynamic
 * registries they read. onInitializeDataGenerator puts every provider into one pack. buildRegistry
 * pairs nine registry keys with the bootstrap methods that fill them, and the nested
 * RegistryProvider writes out all entries under those same nine keys. The providers receive the
 * resulting registry lookup as a future, so entries bootstrapped in buildRegistry are visible to
 * them.
 */
package com.taltaro.datagen;

import com.taltaro.damage.ModDamageTypes;
import com.taltaro.enchantment.ModEnchantments;
import com.taltaro.item.ModJukeboxSongs;
import com.taltaro.item.trim.ModTrimPatterns;
import com.taltaro.worldgen.ModBiomes;
import com.taltaro.worldgen.ModConfiguredFeatures;
import com.taltaro.worldgen.ModPlacedFeatures;
import com.taltaro.worldgen.structure.ModStructures;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.class_7225;
import net.minecraft.class_7877;
import net.minecraft.class_7924;

/**
 * Data generators.
 */
public class TaltaroDataGenerator implements DataGeneratorEntrypoint {

	@Override
	public void onInitializeDataGenerator(FabricDataGenerator generator) {
		// All providers share this one pack, so their output lands in the same generated
		// resources.
		FabricDataGenerator.Pack pack = generator.createPack();
		pack.addProvider(TaltaroModelProvider::new);
		pack.addProvider(TaltaroLanguageProvider::new);
		pack.addProvider(TaltaroSoundsProvider::new);
		pack.addProvider(TaltaroRecipeProvider::new);
		pack.addProvider(TaltaroLootTableProvider::new);

		// Item tags are built on top of the block tags.
		var blockTags = pack.addProvider(TaltaroTagProviders.Blocks::new);
		// addProvider returns the provider it built, and this lambda captures it. Blocks must
		// therefore be added before Items, or blockTags would not exist yet.
		pack.addProvider((output, registries) -> new TaltaroTagProviders.Items(output, registries, blockTags));
		pack.addProvider(TaltaroTagProviders.Enchantments::new);
		pack.addProvider(TaltaroTagProviders.EntityTypes::new);
		pack.addProvider(TaltaroTagProviders.Biomes::new);
		pack.addProvider(TaltaroTagProviders.Structures::new);

		pack.addProvider(TaltaroEntityLootTableProvider::new);
		pack.addProvider(TaltaroChestLootTableProvider::new);
		// Without this provider, the entries set up in buildRegistry would exist in the lookup but
		// would never be written as files.
		pack.addProvider(RegistryProvider::new);
		pack.addProvider(TaltaroAdvancementProvider::new);
	}

	@Override
	public void buildRegistry(class_7877 registryBuilder) {
		// Each call pairs a registry key with the bootstrap method that registers its entries.
		// Every key here must also appear in RegistryProvider.configure to be written out.
		registryBuilder.method_46777(class_7924.field_41239, ModConfiguredFeatures::bootstrap);
		registryBuilder.method_46777(class_7924.field_41245, ModPlacedFeatures::bootstrap);
		registryBuilder.method_46777(class_7924.field_41236, ModBiomes::bootstrap);
		registryBuilder.method_46777(class_7924.field_41246, ModStructures::bootstrap);
		// ModStructures fills two registries: bootstrap serves the key above and bootstrapSets
		// serves this one.
		registryBuilder.method_46777(class_7924.field_41248, ModStructures::bootstrapSets);
		registryBuilder.method_46777(class_7924.field_42082, ModTrimPatterns::bootstrap);
		registryBuilder.method_46777(class_7924.field_41265, ModEnchantments::bootstrap);
		registryBuilder.method_46777(class_7924.field_42534, ModDamageTypes::bootstrap);
		registryBuilder.method_46777(class_7924.field_52176, ModJukeboxSongs::bootstrap);
	}

	/**
	 * Writes out the dynamic registry entries set up in {@link #buildRegistry}.
	 */
	private static class RegistryProvider extends FabricDynamicRegistryProvider {

		/**
		 * Takes the same (output, registries) pair as the other providers, so
		 * RegistryProvider::new can serve as a provider factory.
		 */
		RegistryProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
			super(output, registries);
		}

		@Override
		protected void configure(class_7225.class_7874 registries, Entries entries) {
			// Each addAll copies every entry under one key from the lookup, which already holds
			// what buildRegistry bootstrapped. The nine keys match buildRegistry one for one.
			entries.addAll(registries.method_46762(class_7924.field_41239));
			entries.addAll(registries.method_46762(class_7924.field_41245));
			entries.addAll(registries.method_46762(class_7924.field_41236));
			entries.addAll(registries.method_46762(class_7924.field_41246));
			entries.addAll(registries.method_46762(class_7924.field_41248));
			entries.addAll(registries.method_46762(class_7924.field_42082));
			entries.addAll(registries.method_46762(class_7924.field_41265));
			entries.addAll(registries.method_46762(class_7924.field_42534));
			entries.addAll(registries.method_46762(class_7924.field_52176));
		}

		@Override
		public String method_10321() {
			// The label this provider is reported under during data generation.
			return "Taltaro Registries";
		}
	}
}
