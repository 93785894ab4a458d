/*
 * Renders the mod's GeckoLib-backed items and Eclipse armour through a test client and checks
 * which texture buffers were filled and how model bones were posed or tinted. render feeds one
 * stack through the client's item renderer into a fresh buffer map, and drawn inspects that map.
 * The armour check builds its renderer through the item's own factory callback and then reads back
 * the bones it recorded. The Sunlance check reuses bone objects from GeckoLib's shared baked-model
 * cache, so each render rewrites the same objects the test asserts on.
 */
package com.taltaro.client;

import static com.taltaro.client.ClientHarness.tex;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.armor.TaltaroArmorItem;
import com.taltaro.client.render.item.TaltaroGeoRenderers;
import com.taltaro.item.ModComponents;
import com.taltaro.item.ModItems;

import net.minecraft.*;

import org.junit.jupiter.api.Test;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.GeoRenderer;

/** The GeckoLib item renderers (Sunlance charge bones, Heart item) and the armour renderer (trim tint), on the shipped models. */
class GeoItemRenderersTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own harness.
     */
    private final ClientHarness c = new ClientHarness();

    /**
     * Returns the buffer map the stack was drawn into, so callers can ask which render types
     * received geometry; a new map per call keeps results from earlier renders out of the check.
     */
    private class_4597.class_4598 render(class_1799 stack) {
        class_4597.class_4598 consumers = new class_4597.class_4598();
        class_918 items = c.client.method_1480();
        items.method_23179(stack, class_811.field_4322, false, new class_4587(), consumers, 0xF000F0, class_4608.field_21444, items.method_4019(stack, c.world, c.me, 0));
        return consumers;
    }

    /**
     * True only if the base texture and its emissive companion were both drawn; the companion path
     * comes from swapping ".png" for "_glowmask.png", so a texture path "textures/item/glaive.png"
     * also expects "textures/item/glaive_glowmask.png".
     */
    private static boolean drawn(class_4597.class_4598 consumers, String texture) {
        return consumers.buffers.containsKey(class_1921.method_23578(class_2960.method_60654(texture)))
                && consumers.buffers.containsKey(class_1921.method_23026(class_2960.method_60654(texture.replace(".png", "_glowmask.png"))));
    }

    @Test
    void itemAndArmourRenderers() {
        // Each weapon is looked up in the registry by tex(name) and must draw
        // tex("textures/item/<name>.png") plus its glowmask.
        for (String name : new String[] {"glaive", "starshard_chakram", "lantern_flail", "mirror_shield", "starsever"}) {
            assertTrue(drawn(render(new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(tex(name))))), tex("textures/item/" + name + ".png")), name);
        }
        // The Heart draws with a block texture rather than an item one.
        assertTrue(drawn(render(new class_1799(ModItems.HEART_OF_A_STAR)), tex("textures/block/heart_of_a_star.png")));

        // A mod item without a GeckoLib model must fail with IllegalArgumentException instead of
        // returning a renderer.
        assertThrows(IllegalArgumentException.class, () -> TaltaroGeoRenderers.provider(ModItems.STARSHARD).getGeoItemRenderer());

        // Armour: the set's model and texture; trim* bones take the trim material's colour.
        class_1799 chest = new class_1799(ModItems.ECLIPSE_BREASTPLATE);
        // Gives the chestplate a trim whose material is named "gold" and carries a 0.6f value; the
        // trim bones' expected tint below comes from this material.
        chest.method_57379(class_9334.field_49607, new class_8053(class_6880.method_40223(new class_8054("gold", null, 0.6f,
                class_2561.method_43470("Gold").method_27692(class_124.field_1065))), null));
        // A one-element array is used because the lambda can only assign into an effectively final
        // local, and the renderer is only reachable inside the callback.
        GeoArmorRenderer<?>[] armour = new GeoArmorRenderer<?>[1];
        ((TaltaroArmorItem) ModItems.ECLIPSE_BREASTPLATE).createGeoRenderer(p -> armour[0] = (GeoArmorRenderer<?>) p.getGeoArmorRenderer(c.me, chest, class_1304.field_6174, null));
        // Must be called before method_2828 so the renderer knows the wearer, stack and slot it is
        // drawing.
        armour[0].prepForRender(c.me, chest, class_1304.field_6174, null);
        armour[0].method_2828(new class_4587(), new class_287(), 0xF000F0, class_4608.field_21444, -1);
        // Re-render passes are skipped so that only each bone's main pass is checked.
        for (GeoRenderer.RenderedBone bone : armour[0].rendered().stream().filter(bone -> !bone.reRender()).toList()) {
            assertEquals(class_1921.method_23578(class_2960.method_60654(tex("textures/armor/eclipse.png"))), bone.renderType());
            // Trim bones must carry 0xFFFFAA00 and every other bone -1; the bone's name is the
            // failure message.
            assertEquals(bone.bone().getName().startsWith("trim") ? 0xFFFFAA00 : -1, bone.colour(), bone.bone().getName());
        }
        // Ensures the set holds at least one trim bone, so the colour branch above was actually
        // exercised.
        assertTrue(armour[0].rendered().stream().anyMatch(bone -> bone.bone().getName().startsWith("trim")));
    }

    @Test
    void sunlanceFillFollowsCharge() {
        // A Sunlance with SUNLIGHT 50 should show a half-length fill: fill Y scale 0.5 and the tip
        // at full X scale.
        class_1799 sunlance = new class_1799(ModItems.SUNLANCE);
        sunlance.method_57379(ModComponents.SUNLIGHT, 50);
        assertTrue(drawn(render(sunlance), tex("textures/item/sunlance.png")));
        // The bones are fetched from GeckoLib's shared cache after the first render, and the
        // second render changes these same objects.
        BakedGeoModel model = GeckoLibCache.getBakedModels().get(class_2960.method_60654(tex("geo/item/sunlance.geo.json")));
        GeoBone fill = model.getBone("fill").orElseThrow(), tip = model.getBone("tip").orElseThrow(), core = model.getBone("tip_core").orElseThrow();
        assertFalse(fill.isHidden());
        assertEquals(0.5f, fill.getScaleY(), 1e-6);
        assertEquals(1.0f, tip.getScaleX(), 1e-6);
        assertFalse(core.isHidden());
        // Setting SUNLIGHT to 0 hides the fill and the core, shrinks the fill's Y scale to 0.02
        // and the tip's Y scale to 0.85.
        sunlance.method_57379(ModComponents.SUNLIGHT, 0);
        render(sunlance);
        assertTrue(fill.isHidden() && core.isHidden());
        assertEquals(0.02f, fill.getScaleY(), 1e-6);
        assertEquals(0.85f, tip.getScaleY(), 1e-6);
    }
}
