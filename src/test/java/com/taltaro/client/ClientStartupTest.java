/*
 * Starts the client through the harness and checks what the client entrypoint registered. That
 * covers the renderer class of each mod entity, the two block entity renderer factories, the star
 * mote particle factory, block render layers, the boat model layer flag, the model plugin's
 * emissive wrapping and the mirror shield's blocking predicate. Renderer checks compare exact
 * classes, so a subclass would fail.
 */
package com.taltaro.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.taltaro.Taltaro;
import com.taltaro.block.ModBlocks;
import com.taltaro.block.entity.ModBlockEntities;
import com.taltaro.client.particle.StarMoteParticle;
import com.taltaro.client.render.EmissiveBakedModel;
import com.taltaro.client.render.block.HeartOfAStarRenderers;
import com.taltaro.client.render.block.LensBlockEntityRenderer;
import com.taltaro.client.render.entity.*;
import com.taltaro.entity.ModEntities;
import com.taltaro.item.ModItems;
import com.taltaro.particle.ModParticles;
import com.terraformersmc.terraform.boat.api.client.TerraformBoatClientHelper;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** The client entrypoint, run by the launcher with --client, registers the client side. */
class ClientStartupTest {
    private final ClientHarness c = new ClientHarness();

    @Test
    void registersRenderersLayersModelsAndPredicates() {
        Map<class_1299<?>, Class<?>> renderers = Map.of(ModEntities.STARSHARD_CHAKRAM, ChakramRenderer.class,
                ModEntities.GLIMMERWING, TaltaroMobRenderer.class, ModEntities.SHARDLING, TaltaroMobRenderer.class,
                ModEntities.HOLLOWED, FadingMobRenderer.class, ModEntities.LURKER, FadingMobRenderer.class,
                ModEntities.ASTRAL_SENTINEL, AstralSentinelRenderer.class, ModEntities.THE_ECLIPSED, EclipsedRenderer.class,
                ModEntities.STARBOLT, StarboltRenderer.class, ModEntities.ARC_SLASH, ArcSlashRenderer.class);
        renderers.forEach((type, renderer) -> assertSame(renderer, c.client.field_1773.renderer(type).getClass()));
        // A context built from the client is enough to call each factory's method_32143 and get a
        // renderer instance.
        class_5614.class_5615 ctx = new class_5614.class_5615(c.client);
        assertInstanceOf(LensBlockEntityRenderer.class, class_5616.FACTORIES.get(ModBlockEntities.LENS).method_32143(ctx));
        assertInstanceOf(HeartOfAStarRenderers.Block.class, class_5616.FACTORIES.get(ModBlockEntities.HEART_OF_A_STAR).method_32143(ctx));
        assertInstanceOf(StarMoteParticle.class, ParticleFactoryRegistry.create(ModParticles.STAR_MOTE, c.world, 0, 70, 0, 0, 0, 0));

        // The lens and the first mural share one layer, while the leaves and the starglass each
        // use a different one.
        Map<class_2248, class_1921> layers = BlockRenderLayerMap.INSTANCE.blocks;
        assertSame(class_1921.method_23581(), layers.get(ModBlocks.LENS));
        assertSame(class_1921.method_23581(), layers.get(ModBlocks.MURALS.get(0)));
        assertSame(class_1921.method_23579(), layers.get(ModBlocks.GLIMMERWOOD_LEAVES));
        assertSame(class_1921.method_23583(), layers.get(ModBlocks.STARGLASS));
        assertEquals(false, TerraformBoatClientHelper.MODEL_LAYERS.get(Taltaro.id("glimmerwood")));

        // The model plugin wraps taltaro models with *_glow quads; the sword's glow pulses.
        class_1087 glowing = model("taltaro:item/starsteel_sword_glow");
        // A taltaro model whose quads use a *_glow sprite is wrapped. A vanilla id with that same
        // model, or a taltaro model without a glow sprite, comes back as the same object.
        assertInstanceOf(EmissiveBakedModel.class, ModelLoadingPlugin.afterBake(Taltaro.id("item/starsteel_sword"), glowing));
        assertSame(glowing, ModelLoadingPlugin.afterBake(class_2960.method_60656("item/stick"), glowing));
        class_1087 plain = model("taltaro:block/starglass");
        assertSame(plain, ModelLoadingPlugin.afterBake(Taltaro.id("block/starglass"), plain));

        class_6395 blocking = class_5272.method_27878(ModItems.MIRROR_SHIELD, class_2960.method_60656("blocking"));
        assertNotNull(blocking);
        c.me.method_6122(class_1268.field_5808, new class_1799(ModItems.MIRROR_SHIELD));
        // The predicate reads 0 while the shield is only held, and 1 after method_6019 is called
        // for the main hand.
        assertEquals(0f, blocking.method_37403(c.me.method_6047(), c.world, c.me, 0));
        c.me.method_6019(class_1268.field_5808);
        assertEquals(1f, blocking.method_37403(c.me.method_6047(), c.world, c.me, 0));
    }

    /**
     * Builds a minimal model around one quad with the given sprite name. The quad is returned only
     * when the face argument is null, every face gets an empty list, and method_24304 returns
     * true. This lets afterBake see which sprite the model's quads use.
     */
    private static class_1087 model(String sprite) {
        class_777 quad = new class_777(new int[32], -1, class_2350.field_11036, new class_1058(new class_7764(class_2960.method_60654(sprite))), true);
        return new class_1087() {
            public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) { return face == null ? List.of(quad) : List.of(); }
            public boolean method_24304() { return true; }
        };
    }
}
