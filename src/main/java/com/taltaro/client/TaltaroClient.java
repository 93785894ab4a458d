/*
 * Client entry point. onInitializeClient registers block render layers, model wrapping, entity and
 * block entity renderers, the star mote particle factory, two world-tick handlers, the boss
 * effects, codex and meteor listeners, and a mirror shield model predicate. Model wrapping runs
 * whenever models load. Any baked model in the taltaro namespace that has glow quads is wrapped in
 * EmissiveBakedModel, and the flag for the five starsteel tools is set from PULSING_MODELS.
 */
package com.taltaro.client;

import com.taltaro.Taltaro;
import com.taltaro.block.ModBlocks;
import com.taltaro.block.entity.ModBlockEntities;
import com.taltaro.client.codex.CodexClient;
import com.taltaro.client.meteor.MeteorClient;
import com.taltaro.client.particle.StarMoteParticle;
import com.taltaro.client.render.EmissiveBakedModel;
import com.taltaro.client.render.block.HeartOfAStarRenderers;
import com.taltaro.client.render.block.LensBlockEntityRenderer;
import com.taltaro.client.render.entity.ArcSlashRenderer;
import com.taltaro.client.render.entity.AstralSentinelRenderer;
import com.taltaro.client.render.entity.ChakramRenderer;
import com.taltaro.client.render.entity.EclipsedRenderer;
import com.taltaro.client.render.entity.FadingMobRenderer;
import com.taltaro.client.render.entity.StarboltRenderer;
import com.taltaro.client.render.entity.TaltaroMobRenderer;
import com.taltaro.entity.ModEntities;
import com.taltaro.entity.mob.HollowedEntity;
import com.taltaro.item.ModItems;
import com.taltaro.particle.ModParticles;
import com.taltaro.util.ClientAccess;
import com.terraformersmc.terraform.boat.api.client.TerraformBoatClientHelper;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelModifier;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_5272;
import net.minecraft.class_5616;

@Environment(EnvType.CLIENT)
public class TaltaroClient implements ClientModInitializer {

	/** Item models whose glow layer pulses. */
	private static final Set<String> PULSING_MODELS = Set.of(
			"item/starsteel_sword", "item/starsteel_pickaxe", "item/starsteel_axe",
			"item/starsteel_shovel", "item/starsteel_hoe");

	@Override
	public void onInitializeClient() {
		// A lambda, not a value, so each use reads field_1724 as it is at that moment and sees
		// null when it is null.
		ClientAccess.install(() -> class_310.method_1551().field_1724);
		registerRenderLayers();
		registerEmissiveModels();
		TerraformBoatClientHelper.registerModelLayers(Taltaro.id("glimmerwood"), false);
		EntityRendererRegistry.register(ModEntities.STARSHARD_CHAKRAM, ChakramRenderer::new);
		registerMobRenderers();
		class_5616.method_32144(ModBlockEntities.LENS, LensBlockEntityRenderer::new);
		// The ctx argument is ignored; each factory call builds a new HeartOfAStarRenderers.Block.
		class_5616.method_32144(ModBlockEntities.HEART_OF_A_STAR, ctx -> new HeartOfAStarRenderers.Block());
		BossFxClient.register();
		CodexClient.register();
		ParticleFactoryRegistry.getInstance().register(ModParticles.STAR_MOTE, StarMoteParticle.Factory::new);
		// Both handlers receive the ticked world; EclipseCape spawns particles for every matching
		// player, and HollowsClientEffects acts only on the local player.
		ClientTickEvents.END_WORLD_TICK.register(EclipseCape::tick);
		ClientTickEvents.END_WORLD_TICK.register(HollowsClientEffects::tick);
		MeteorClient.register();
		// The mirror shield reports "blocking" while it is the item being used.
		class_5272.method_27879(ModItems.MIRROR_SHIELD,
				class_2960.method_60656("blocking"),
				(stack, world, user, seed) -> user != null && user.method_6115() && user.method_6030() == stack ? 1f : 0f);
		Taltaro.LOGGER.info("Taltaro client initialized.");
	}

	private static void registerMobRenderers() {
		EntityRendererRegistry.register(ModEntities.GLIMMERWING, ctx -> new TaltaroMobRenderer<>(ctx, "glimmerwing", 0.30f));
		EntityRendererRegistry.register(ModEntities.SHARDLING, ctx -> new TaltaroMobRenderer<>(ctx, "shardling", 0.35f));
		EntityRendererRegistry.register(ModEntities.HOLLOWED,
				ctx -> new FadingMobRenderer<>(ctx, "hollowed", 0.4f, HollowedEntity::getVisibility));
		EntityRendererRegistry.register(ModEntities.LURKER,
				ctx -> new FadingMobRenderer<>(ctx, "lurker", 0, (lurker, tickDelta) ->
						0.82f + 0.10f * class_3532.method_15374((lurker.field_6012 + tickDelta) * 0.31f)));
		EntityRendererRegistry.register(ModEntities.ASTRAL_SENTINEL, AstralSentinelRenderer::new);
		EntityRendererRegistry.register(ModEntities.THE_ECLIPSED, EclipsedRenderer::new);
		EntityRendererRegistry.register(ModEntities.STARBOLT, StarboltRenderer::new);
		EntityRendererRegistry.register(ModEntities.ARC_SLASH, ArcSlashRenderer::new);
	}

	private static void registerRenderLayers() {
		// Most blocks share the method_23581 layer, and murals join it below. The leaves get
		// method_23579 and the starglass gets method_23583.
		BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(),
				ModBlocks.STARSHARD_ORE, ModBlocks.DEEPSLATE_STARSHARD_ORE, ModBlocks.STARSHARD_BLOCK,
				ModBlocks.CHISELED_SKYWRIGHT_STONE, ModBlocks.GLIMMER_MOSS, ModBlocks.GLIMMER_MOSS_CARPET,
				ModBlocks.STAR_CHART, ModBlocks.STARSHARD_CLUSTER, ModBlocks.CRYSTAL_LANTERN,
				ModBlocks.GLIMMERWOOD_SAPLING, ModBlocks.POTTED_GLIMMERWOOD_SAPLING,
				ModBlocks.GLIMMERWOOD_DOOR, ModBlocks.GLIMMERWOOD_TRAPDOOR,
				ModBlocks.LENS, ModBlocks.RECEIVER, ModBlocks.MIRROR,
				ModBlocks.STAR_SEAL, ModBlocks.STAR_LOCK, ModBlocks.ECLIPSE_ALTAR);
		// MURALS is a collection, so it is turned into an array to fit the putBlocks varargs.
		BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), ModBlocks.MURALS.toArray(class_2248[]::new));
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.GLIMMERWOOD_LEAVES, class_1921.method_23579());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.STARGLASS, class_1921.method_23583());
	}

	private static void registerEmissiveModels() {
		// The renderer is looked up inside the callback. With none, no modifier is registered,
		// every model loads unwrapped, and only the warning is logged.
		ModelLoadingPlugin.register(context -> {
			Renderer renderer = RendererAccess.INSTANCE.getRenderer();
			if (renderer == null) {
				Taltaro.LOGGER.warn("No Fabric Renderer API implementation found; Taltaro glow layers will render unlit.");
				return;
			}
			// Created inside the plugin callback, so the info line appears at most once per run of
			// it, however many models are wrapped.
			AtomicBoolean announced = new AtomicBoolean();
			context.modifyModelAfterBake().register((ModelModifier.AfterBake) (model, ctx) -> {
				class_2960 id = ctx.resourceId();
				// Only taltaro-namespace models with glow quads are wrapped. Null models, null
				// ids and everything else pass through unchanged.
				if (model == null || id == null || !id.method_12836().equals("taltaro")
						|| !EmissiveBakedModel.hasGlowQuads(model)) {
					return model;
				}
				if (!announced.getAndSet(true)) {
					Taltaro.LOGGER.info("Taltaro glow layers active ({})", renderer.getClass().getSimpleName());
				}
				// The pulse flag comes from the path alone: taltaro:item/starsteel_sword pulses,
				// while any other taltaro model with glow quads is wrapped without pulsing.
				return new EmissiveBakedModel(model, renderer, PULSING_MODELS.contains(id.method_12832()));
			});
		});
	}
}
