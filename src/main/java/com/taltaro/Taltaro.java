/*
 * Fabric mod entry point that registers all content, worldgen and gameplay hooks in one fixed
 * sequence at startup. It also holds the mod id, the shared logger, and a helper that puts
 * identifier paths under the mod's namespace.
 */
package com.taltaro;

import com.taltaro.advancement.ModCriteria;
import com.taltaro.armor.SetBonuses;
import com.taltaro.block.ModBlocks;
import com.taltaro.block.entity.ModBlockEntities;
import com.taltaro.codex.CodexManager;
import com.taltaro.entity.ModEntities;
import com.taltaro.item.ModComponents;
import com.taltaro.item.ModItemGroups;
import com.taltaro.item.ModItems;
import com.taltaro.item.ModPotPatterns;
import com.taltaro.meteor.MeteorManager;
import com.taltaro.network.ModNetworking;
import com.taltaro.particle.ModParticles;
import com.taltaro.sound.ModSounds;
import com.taltaro.worldgen.feature.ModFeatures;
import com.taltaro.worldgen.structure.ModStructures;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Taltaro implements ModInitializer {

    public static final String MOD_ID = "taltaro";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Every mod registry key is built here, so id("event") gives the identifier taltaro:event.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    /**
     * Fabric calls this once at startup, before registries are frozen. Every register call must
     * therefore happen inside it, not later.
     */
    @Override
    public void onInitialize() {
        // Content registries
        ModSounds.register();
        ModComponents.register();
        ModBlocks.register();
        ModBlockEntities.register();
        ModItems.register();
        ModPotPatterns.register();
        ModEntities.register();
        ModParticles.register();
        ModItemGroups.register();

        // Worldgen
        ModFeatures.register();
        ModStructures.register();

        // Shared gameplay
        ModNetworking.register();
        SetBonuses.register();
        MeteorManager.register();
        CodexManager.register();
        ModCriteria.register();

        LOGGER.info("Taltaro initialized. The sky is watching.");
    }
}
