/*
 * Starts a server and checks that the registries and tags it loads carry the mod's damage types,
 * enchantments and tag memberships. The enchantment, item, entity and biome checks read through
 * the world's registry manager and the mod's tag keys.
 */
package com.taltaro.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.damage.ModDamageTypes;
import com.taltaro.enchantment.ModEnchantments;
import com.taltaro.entity.ModEntities;
import com.taltaro.item.ModItems;
import com.taltaro.tag.ModTags;
import com.taltaro.worldgen.ModBiomes;

import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1959;
import net.minecraft.class_2378;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** A started server's damage types, enchantments and tags come from the mod's data generator. */
class ServerDataTest {

    @Test
    void startedServerHoldsTheGeneratedDamageTypesEnchantmentsAndTags() {
        class_3218 world = Launcher.startServer().method_30002();
        // The damage sources made by ModDamageTypes must carry the message ids written by the
        // generator.
        assertEquals("taltaro.starlight", ModDamageTypes.starlight(world).method_5525());
        assertEquals("taltaro.meteor", ModDamageTypes.meteor(world).method_5525());

        class_2378<class_1887> enchantments = world.method_30349().method_30530(class_7924.field_41265);
        List<class_5321<class_1887>> four = List.of(ModEnchantments.RADIANCE, ModEnchantments.ECLIPSE, ModEnchantments.RICOCHET, ModEnchantments.STARBOUND);
        // Each of the four enchantments is put on a fresh chakram at level 2 and must read back as
        // 2 through ModEnchantments.level.
        for (class_5321<class_1887> key : four) {
            class_1799 chakram = new class_1799(ModItems.STARSHARD_CHAKRAM);
            chakram.method_7978(enchantments.method_40290(key), 2);
            assertEquals(2, ModEnchantments.level(world, key, chakram), key.toString());
        }
        // Radiance's items are #taltaro:enchantable/celestial, a reference to a vanilla tag the mod adds to.
        assertTrue(enchantments.method_40290(ModEnchantments.RADIANCE).comp_349().comp_2687().comp_2503()
                .method_40241(class_7923.field_41178.method_47983(ModItems.SUNLANCE)));
        // Eclipse is in the celestial-exclusive tag while Ricochet is not, so only Eclipse is
        // mutually exclusive with the other celestial enchantments.
        assertTrue(enchantments.method_40290(ModEnchantments.ECLIPSE).method_40220(ModTags.Enchantments.CELESTIAL_EXCLUSIVE));
        assertFalse(enchantments.method_40290(ModEnchantments.RICOCHET).method_40220(ModTags.Enchantments.CELESTIAL_EXCLUSIVE));
        assertTrue(new class_1799(ModItems.SUNLANCE).method_31573(ModTags.Items.ENCHANTABLE_CELESTIAL));

        // A vanilla item and two mod items must all be in the light-source tag, while the glaive
        // must not.
        for (var item : List.of(class_1802.field_8810, ModItems.LANTERN_FLAIL, ModItems.HEART_OF_A_STAR))
            assertTrue(new class_1799(item).method_31573(ModTags.Items.LIGHT_SOURCES), item.toString());
        assertFalse(new class_1799(ModItems.GLAIVE).method_31573(ModTags.Items.LIGHT_SOURCES));
        // The two hostile mobs are stunned by the lantern and the Glimmerwing is not.
        assertTrue(ModEntities.HOLLOWED.method_20210(ModTags.EntityTypes.STUNNED_BY_LANTERN));
        assertTrue(ModEntities.LURKER.method_20210(ModTags.EntityTypes.STUNNED_BY_LANTERN));
        assertFalse(ModEntities.GLIMMERWING.method_20210(ModTags.EntityTypes.STUNNED_BY_LANTERN));

        class_2378<class_1959> biomes = world.method_30349().method_30530(class_7924.field_41236);
        // The Hollows spawns both the Hollowed and the Lurker, while the Glimmerwood Forest does
        // not spawn the Lurker.
        assertTrue(biomes.method_40290(ModBiomes.HOLLOWS).method_40220(ModTags.Biomes.SPAWNS_HOLLOWED));
        assertTrue(biomes.method_40290(ModBiomes.HOLLOWS).method_40220(ModTags.Biomes.SPAWNS_LURKER));
        assertFalse(biomes.method_40290(ModBiomes.GLIMMERWOOD_FOREST).method_40220(ModTags.Biomes.SPAWNS_LURKER));
    }
}
