/*
 * Spawns one of each of nine mod entity types six blocks along z, each moving at 0.5 along z, then
 * ticks twice, renders one frame and checks the render layers by their "layer texture" key. Four
 * mobs must show a cutout texture, an eyes glowmask and a baked GeckoLib model, and the hollowed
 * and lurker a translucent texture with a glowmask. The chakram uses its item texture and item
 * model. The starbolt and arc slash only need vertices in their quad layers.
 */
package com.taltaro.client;

import static com.taltaro.client.ClientHarness.tex;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.entity.ModEntities;

import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;
import software.bernie.geckolib.cache.GeckoLibCache;

/** Each entity renderer draws its entity in a client frame with the textures and models it names. */
class EntityRenderersTest {
    private final ClientHarness c = new ClientHarness();

    @Test
    void everyRendererDrawsItsTexturesAndModel() {
        double y = c.me.method_23318();
        for (var type : new net.minecraft.class_1299<?>[] {ModEntities.STARSHARD_CHAKRAM, ModEntities.GLIMMERWING,
                ModEntities.SHARDLING, ModEntities.HOLLOWED, ModEntities.LURKER, ModEntities.ASTRAL_SENTINEL,
                ModEntities.THE_ECLIPSED, ModEntities.STARBOLT, ModEntities.ARC_SLASH}) {
            class_1297 entity = c.spawn(c.world, type, 0, y, 6);
            entity.method_18799(new class_243(0, 0, 0.5));
        }
        c.tick(2);
        c.frame();
        Map<String, Integer> layers = c.layers();
        // Each name builds both the texture paths and the geo path, so it must match the file
        // names under textures/entity and geo/entity.
        for (String name : new String[] {"glimmerwing", "shardling", "astral_sentinel", "the_eclipsed"}) {
            assertTrue(layers.containsKey("entity_cutout_no_cull " + tex("textures/entity/" + name + ".png")), name + " in " + layers.keySet());
            assertTrue(layers.containsKey("eyes " + tex("textures/entity/" + name + "_glowmask.png")), name);
            assertTrue(GeckoLibCache.getBakedModels().containsKey(class_2960.method_60654(tex("geo/entity/" + name + ".geo.json"))), name);
        }
        for (String name : new String[] {"hollowed", "lurker"}) {
            assertTrue(layers.containsKey("entity_translucent " + tex("textures/entity/" + name + ".png")), name);
            assertTrue(layers.containsKey("eyes " + tex("textures/entity/" + name + "_glowmask.png")), name);
        }
        assertTrue(layers.containsKey("entity_cutout_no_cull " + tex("textures/item/starshard_chakram.png")));
        assertTrue(layers.containsKey("eyes " + tex("textures/item/starshard_chakram_glowmask.png")));
        assertTrue(GeckoLibCache.getBakedModels().containsKey(class_2960.method_60654(tex("geo/item/starshard_chakram.geo.json"))));
        // Starbolt (orb and beam trail) and arc slash (crescent) are drawn as quads.
        assertTrue(layers.getOrDefault("eyes " + tex("textures/entity/orb.png"), 0) > 0, layers.toString());
        assertTrue(layers.getOrDefault("eyes " + tex("textures/entity/beam.png"), 0) > 0, layers.toString());
        assertTrue(layers.getOrDefault("eyes " + tex("textures/entity/crescent.png"), 0) > 0, layers.toString());
    }
}
