/*
 * Builds the three mod structures at chunk 0,0 of one shared overworld and checks what they place.
 * The observatory's blocks are read back through the piece's rotation, from its saved Rot and
 * origin, so the checks hold for any rotation the seed picks. The vault must be valid and spawn
 * exactly one Astral Sentinel. The fallen heart must cap each rim corner of its shaft with a
 * starshard cluster and place blocks deep below.
 */
package com.taltaro.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.block.ModBlocks;
import com.taltaro.block.custom.LensBlock;
import com.taltaro.entity.ModEntities;
import com.taltaro.worldgen.structure.FallenHeartPiece;
import com.taltaro.worldgen.structure.ModStructures;
import com.taltaro.worldgen.structure.ProceduralPiece;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2794;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3449;
import net.minecraft.class_5321;
import net.minecraft.class_6625;
import net.minecraft.class_7924;
import net.minecraft.class_8934;

import org.junit.jupiter.api.Test;

/** The three structures find their start on flat ground and build their pieces into the world. */
class StructureTest {

    /** Generates the structure at chunk 0,0 of a fresh server's overworld over flat ground at y 64. */
    static class_3449 generate(class_3218 world, class_5321<class_3195> key) {
        // Fixes the chunk at 0,0, the flat generator at 64 and the seed at 42, so every run builds
        // the same pieces and rotations.
        return world.method_27056().generateStructure(world.method_30349().method_30530(class_7924.field_41246)
                .method_40264(key).orElseThrow(), world, class_2794.flat(64), new class_1923(0, 0), 42L);
    }

    @Test
    void observatoryVaultAndFallenHeartBuildTheirPieces() {
        class_3218 world = Launcher.startServer().method_30002();
        // The first piece's saved NBT holds its rotation and origin.
        class_2487 nbt = generate(world, ModStructures.RUINED_OBSERVATORY).getChildren().get(0).method_14946(new class_6625());
        // Rot is saved as an index into the rotation values.
        class_2470 rot = class_2470.values()[nbt.method_10550("Rot")];
        class_2338 origin = new class_2338(nbt.method_10550("OX"), nbt.method_10550("OY"), nbt.method_10550("OZ"));
        // The origin is the chunk centre at x 8, z 8 on the ground level of 64.
        assertEquals(new class_2338(8, 64, 8), origin);
        // Checks a block at a piece-local offset: x and z are turned by the piece's rotation and y
        // is added as it is.
        java.util.function.BiFunction<int[], class_2248, Boolean> at = (p, block) -> {
            int[] w = ProceduralPiece.rotateOffset(rot, p[0], p[2]);
            return world.method_8320(origin.method_10069(w[0], p[1], w[1])).method_27852(block);
        };
        assertTrue(at.apply(new int[] {-5, 0, 3}, ModBlocks.LENS));
        assertTrue(at.apply(new int[] {-5, 1, 3}, class_2246.field_10363));
        assertTrue(at.apply(new int[] {-3, 0, 3}, ModBlocks.MIRROR));
        assertTrue(at.apply(new int[] {-3, 0, -3}, ModBlocks.MIRROR));
        assertTrue(at.apply(new int[] {5, 0, -3}, ModBlocks.RECEIVER));
        assertTrue(at.apply(new int[] {5, -1, -3}, ModBlocks.STAR_SEAL));
        int[] lens = ProceduralPiece.rotateOffset(rot, -5, 3);
        // The lens must face east turned by the same rotation, so it faces east in the piece's own
        // frame.
        assertEquals(rot.method_10503(class_2350.field_11034), world.method_8320(origin.method_10069(lens[0], 0, lens[1])).method_11654(LensBlock.FACING));
        int[] chest = ProceduralPiece.rotateOffset(rot, -4, -5);
        class_8934 loot = (class_8934) world.method_8321(origin.method_10069(chest[0], 0, chest[1]));
        // The chest must be a loot container whose first loot table is the observatory chest
        // table.
        assertEquals(ModStructures.OBSERVATORY_CHEST, class_8934.LOOT.get(loot)[0]);

        assertTrue(generate(world, ModStructures.SKYWRIGHT_VAULT).method_16657());
        long sentinels = 0;
        // Exactly one sentinel exists once the vault is built; the fallen heart is generated only
        // after this count.
        for (class_1297 e : world.iterateEntities()) if (e.method_5864() == ModEntities.ASTRAL_SENTINEL) sentinels++;
        assertEquals(1, sentinels);

        class_3449 heart = generate(world, ModStructures.FALLEN_HEART);
        assertTrue(heart.method_16657());
        // The shaft opens to the sky on flat ground: a starshard cluster caps a pillar at each corner of its rim.
        class_2470 heartRot = class_2470.values()[heart.getChildren().get(0).method_14946(new class_6625()).method_10550("Rot")];
        for (int[] corner : new int[][] {{3, 3}, {3, -3}, {-3, 3}, {-3, -3}}) {
            // The corners sit 3 blocks either way from the shaft centre, which lies SHAFT_Z along
            // the piece's local z.
            int[] w = ProceduralPiece.rotateOffset(heartRot, corner[0], FallenHeartPiece.SHAFT_Z + corner[1]);
            boolean capped = false;
            // The cluster's height is not fixed, so y 60 to 72 is searched; the world position
            // assumes the heart's origin is also x 8, z 8.
            for (int y = 60; y <= 72; y++) capped |= world.method_8320(new class_2338(8 + w[0], y, 8 + w[1])).method_27852(ModBlocks.STARSHARD_CLUSTER);
            assertTrue(capped, corner[0] + "," + corner[1]);
        }
        // These checks use fixed world positions in column 8, 8 and do not apply the heart's
        // rotation.
        assertTrue(world.method_8320(new class_2338(8, -38 + 15, 8)).method_27852(ModBlocks.STARSHARD_BLOCK));
        assertTrue(world.method_8320(new class_2338(8, -39, 8)).method_27852(ModBlocks.ECLIPSE_ALTAR));
    }
}
