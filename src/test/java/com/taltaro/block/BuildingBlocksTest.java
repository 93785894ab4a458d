package com.taltaro.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.block.custom.MuralBlock;
import com.taltaro.item.ModItems;
import com.taltaro.item.weapon.Arena;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1268;
import net.minecraft.class_1303;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3481;

import org.junit.jupiter.api.Test;

/** Placed blocks shine at their own levels, a mural faces its placer, mined ore drops 3-7 experience, starshard chimes. */
class BuildingBlocksTest {

    @Test
    void placedBlocksShineFaceThePlacerDropExperienceAndChime() {
        Arena arena = new Arena();
        class_2338 floor = new class_2338(0, 63, 3);
        for (int x = -3; x <= 5; x++) arena.world.method_8652(floor.method_10069(x, 0, 0), class_2246.field_10340.method_9564(), 3);

        int[] light = {3, 5, 6, 2};
        class_2248[] blocks = {ModBlocks.STARSHARD_ORE, ModBlocks.STARSHARD_BLOCK, ModBlocks.STARSHARD_CLUSTER, ModBlocks.MURAL_HEART};
        for (int i = 0; i < blocks.length; i++) {
            class_2338 at = Hands.placeOn(arena, blocks[i].method_8389(), floor.method_10069(2 * i - 3, 0, 0));
            assertSame(blocks[i], arena.world.method_8320(at).method_26204());
            assertEquals(light[i], arena.world.method_8314(class_1944.field_9282, at), blocks[i].toString());
        }
        // Steve looks along +z: the mural's front turns back to him (north); looking west, it faces east.
        assertEquals(class_2350.field_11043, arena.world.method_8320(new class_2338(3, 64, 3)).method_11654(MuralBlock.field_11177));
        arena.player.method_36456(90);
        class_2338 mural = Hands.placeOn(arena, ModBlocks.MURAL_FALL.method_8389(), floor.method_10069(5, 0, 0));
        assertEquals(class_2350.field_11034, arena.world.method_8320(mural).method_11654(MuralBlock.field_11177));
        // A mural needs a tool, as stone bricks do: a pickaxe is it.
        assertTrue(arena.world.method_8320(mural).method_29291() && arena.world.method_8320(mural).method_26164(class_3481.field_33715));

        // Bare hands break the ore for nothing; a starsteel pickaxe gets one orb of 3 to 7.
        class_2338 ore = new class_2338(-3, 64, 3);
        assertTrue(arena.player.breakBlock(ore));
        assertTrue(Hands.all(arena.world, class_1303.class).isEmpty());
        Hands.placeOn(arena, ModBlocks.STARSHARD_ORE.method_8389(), floor.method_10069(-3, 0, 0));
        arena.hold(ModItems.STARSTEEL_PICKAXE);
        assertTrue(arena.player.breakBlock(ore));
        int xp = Hands.all(arena.world, class_1303.class).get(0).method_5919();
        assertTrue(xp >= 3 && xp <= 7, "xp " + xp);

        // A thrown chakram striking the block of starshard makes it chime.
        arena.world.method_8652(new class_2338(0, 65, 6), ModBlocks.STARSHARD_BLOCK.method_9564(), 3);
        arena.player.method_36456(0);
        arena.hold(ModItems.STARSHARD_CHAKRAM);
        arena.player.useItem(class_1268.field_5808);
        assertFalse(arena.heard(ModSounds.STARSHARD_CHIME));
        arena.tick(5);
        assertTrue(arena.heard(ModSounds.STARSHARD_CHIME));
    }
}
