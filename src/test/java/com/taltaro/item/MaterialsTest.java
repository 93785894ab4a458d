/*
 * Checks four item behaviours on one Arena, in order: a brewing recipe set built from an empty
 * feature set, the star key's tooltip, each spawn egg used on a placed stone block, and the disc's
 * registered song.
 */
package com.taltaro.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.item.weapon.Arena;
import com.taltaro.sound.ModSounds;

import java.util.Optional;
import java.util.Set;
import java.util.stream.StreamSupport;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_7699;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.class_9793;

import org.junit.jupiter.api.Test;

/** Glimmer dust brews night vision, the star key reads its tooltip, each egg hatches its mob, the disc plays Fallen Star. */
class MaterialsTest {

    @Test
    void dustBrewsKeyTellsEggsHatchAndTheDiscPlays() {
        Arena arena = new Arena();
        class_1845 brewing = class_1845.method_59701(new class_7699(Set.of()));
        // Adding glimmer dust to the base potion must give the expected potion.
        assertEquals(Optional.of(class_1847.field_8968), brewing.craft(class_1847.field_8999, new class_1799(ModItems.GLIMMER_DUST)));

        class_1799 key = arena.hold(ModItems.STAR_KEY);
        // Tooltip lines are compared as strings, and the key's tooltip translation key must be one
        // of them.
        assertTrue(key.method_7950(class_1792.class_9635.field_51353, arena.player, class_1836.field_41070).stream()
                .map(class_2561::getString).toList().contains("item.taltaro.star_key.tooltip"));

        // Stone at y 63 gives each egg a top face to be used on, at (0, 64, 4).
        class_2338 stone = new class_2338(0, 63, 4);
        arena.world.method_8652(stone, class_2246.field_10340.method_9564(), 3);
        for (class_1792 egg : ModItems.SPAWN_EGGS) {
            arena.hold(egg);
            arena.player.useOnBlock(class_1268.field_5808, new class_3965(class_243.method_24953(stone), class_2350.field_11036, stone, false));
            // The mob id is the egg's registry path with "_spawn_egg" removed, in the taltaro
            // namespace. For example, glimmerwing_spawn_egg gives taltaro:glimmerwing.
            String mob = "taltaro:" + class_7923.field_41178.method_10221(egg).method_12832().replace("_spawn_egg", "");
            // Exactly one entity of that type must exist after each egg is used, so each egg
            // hatches once.
            assertEquals(1, StreamSupport.stream(arena.world.iterateEntities().spliterator(), false)
                    .filter(e -> mob.equals(class_7923.field_41177.method_10221(e.method_5864()).toString())).count(), mob);
        }

        // The disc stack's component holds a registry key, and the song is looked up by that key
        // in the server's registry.
        class_5321<class_9793> song = new class_1799(ModItems.MUSIC_DISC_FALLEN_STAR).method_57824(class_9334.field_52175);
        class_9793 fallenStar = arena.world.method_30349().method_30530(class_7924.field_52176).method_29107(song);
        assertSame(ModSounds.MUSIC_DISC_FALLEN_STAR, fallenStar.comp_2835());
        // Both remaining values must match what the song is registered with.
        assertEquals(218f, fallenStar.comp_2837());
        assertEquals(12, fallenStar.comp_2838());
    }
}
