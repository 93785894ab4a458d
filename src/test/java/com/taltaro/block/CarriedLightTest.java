/*
 * Checks the light block that a carried light source keeps in the player's head cell, how that
 * block goes out in the Hollows biome, and the LightHelper queries mobs use. Each test builds its
 * own Arena and reads the head cell through at. The light block goes once its source leaves the
 * hand or the cell is blocked, and it moves to the cell below. In the Hollows the server light and
 * the client's sounds and particles are counted over 400 ticks.
 */
package com.taltaro.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.client.HollowsClientEffects;
import com.taltaro.item.ModItems;
import com.taltaro.item.weapon.Arena;
import com.taltaro.sound.ModSounds;
import com.taltaro.util.LightHelper;
import com.taltaro.worldgen.ModBiomes;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** Carried light at the head, guttering in the Hollows, and the light helpers mobs judge by. */
class CarriedLightTest {
    /**
     * This is the cell the tests treat as the player's head.
     */
    private static final class_2338 HEAD = new class_2338(0, 65, 0);

    private static class_2248 at(Arena arena, class_2338 pos) {
        return arena.world.method_8320(pos).method_26204();
    }

    @Test
    void aHeldFlailOrWornCuirassCarriesALightThatLeavesWithIt() {
        Arena arena = new Arena();
        arena.hold(ModItems.LANTERN_FLAIL);
        arena.tick(1);
        assertSame(ModBlocks.CARRIED_LIGHT, at(arena, HEAD));
        assertEquals(14, arena.world.method_8314(class_1944.field_9282, HEAD));

        arena.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        arena.tick(10); // the light's next check finds no carrier
        assertSame(class_2246.field_10124, at(arena, HEAD));

        // The head cell is taken: a worn Lanternbearer cuirass lights the cell below.
        arena.world.method_8652(HEAD, class_2246.field_10033.method_9564(), 3);
        arena.player.method_5673(class_1304.field_6174, new class_1799(ModItems.LANTERNBEARER_CUIRASS));
        arena.tick(1);
        assertSame(ModBlocks.CARRIED_LIGHT, at(arena, HEAD.method_10074()));
    }

    @Test
    void carriedLightsGutterOutInTheHollows() {
        Arena arena = new Arena();
        var hollows = arena.world.method_30349().method_30530(class_7924.field_41236).method_40264(ModBiomes.HOLLOWS).orElseThrow();
        // Every position reports the Hollows biome, so guttering applies wherever the player
        // stands.
        arena.world.biomeSource = pos -> hollows;
        // A light item in the off hand is added alongside the flail, so the held-light count
        // covers both hands.
        arena.player.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8810));
        arena.hold(ModItems.LANTERN_FLAIL);
        int dark = 0, unheld = 0;
        for (int i = 0; i < 400; i++) {
            arena.tick(1);
            if (!at(arena, HEAD).equals(ModBlocks.CARRIED_LIGHT)) dark++;
            if (!LightHelper.holdsLight(arena.player)) unheld++;
        }
        // Over 400 ticks the light is missing for 22 + 30 = 52 ticks. holdsLight is false on the
        // same number of ticks, matching the block.
        assertEquals(22 + 30, dark);
        assertEquals(22 + 30, unheld);

        // On the client, a local player holding a torch hears each light go out and sees smoke: twice a cycle.
        class_310 client = new class_310();
        class_638 world = new class_638(client, class_1937.field_25179, arena.server.method_30611());
        world.biomeSource = pos -> hollows;
        client.field_1724 = new class_746(client, world, "Steve");
        world.method_8649(client.field_1724);
        client.field_1724.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8810));
        // The client effects run before each of 400 world ticks, the same length as the server
        // loop above.
        for (int i = 0; i < 400; i++, world.tick()) HollowsClientEffects.tick(world);
        assertEquals(2, world.sounds.stream().filter(s -> s.sound() == ModSounds.LIGHT_GUTTER).count());
        // Two gutterings produce twelve particles of this kind in all.
        assertEquals(12, world.particles.stream().filter(p -> p.effect() == class_2398.field_11251).count());
    }

    @Test
    void lightHelpersCountBlockLightAndHeldLights() {
        Arena arena = new Arena();
        arena.world.method_29199(18000); // midnight, open sky: light 4 at the eyes
        assertEquals(4, LightHelper.lightAt(arena.player));
        assertFalse(LightHelper.isLit(arena.player));
        arena.hold(class_1802.field_8810);
        assertTrue(LightHelper.holdsLight(arena.player) && LightHelper.isLit(arena.player));
        arena.hold(ModItems.GLAIVE);
        assertFalse(LightHelper.isLit(arena.player));
        Hands.put(arena, ModBlocks.STARSHARD_CLUSTER, 1, 65, 0); // block light 5 at the eyes: not enough
        assertFalse(LightHelper.isLit(arena.player));
        // A block placed above the head cell raises block light at the eyes to 14. That counts as
        // lit and as bright at the head.
        Hands.put(arena, ModBlocks.HEART_OF_A_STAR, 0, 66, 0);
        assertEquals(14, LightHelper.blockLightAt(arena.player));
        assertTrue(LightHelper.isLit(arena.player) && LightHelper.isBright(arena.world, HEAD));
    }
}
