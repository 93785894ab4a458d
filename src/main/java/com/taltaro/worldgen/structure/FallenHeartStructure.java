package com.taltaro.worldgen.structure;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_7151;

/**
 * Places the Fallen Heart deep underground: pick a rotation and the shaft column, test the ground
 * (or seabed) over it, and seat the piece at the arena level. The piece takes over from there,
 * all in local coordinates.
 */
public class FallenHeartStructure extends class_3195 {

    public static final MapCodec<FallenHeartStructure> CODEC = method_42699(FallenHeartStructure::new);

    /** Preferred height of the structure's base. */
    public static final int ARENA_Y = -38;

    public FallenHeartStructure(class_3195.class_7302 config) {
        super(config);
    }

    @Override
    protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        class_1923 chunk = context.comp_568();
        int startX = chunk.method_33940();
        int startZ = chunk.method_33942();

        // Shaft base: at the arena level, but never closer than 14 blocks to the world's bottom.
        int baseY = Math.max(ARENA_Y, context.comp_569().method_31607() + 14);

        class_2470 rotation = class_2470.method_16548(context.comp_566());
        // The same rotation the piece uses, giving the shaft column's world x and z.
        int[] shaft = ProceduralPiece.rotateOffset(rotation, 0, FallenHeartPiece.SHAFT_Z);
        int shaftX = startX + shaft[0], shaftZ = startZ + shaft[1];

        // Ground and seabed over the shaft column, from the generator's height estimates.
        int ground = context.comp_562().method_20402(
                shaftX, shaftZ, class_2902.class_2903.field_13194, context.comp_569(), context.comp_564());
        int seabed = context.comp_562().method_20402(
                shaftX, shaftZ, class_2902.class_2903.field_13195, context.comp_569(), context.comp_564());
        // When the field_13195 estimate is below the field_13194 one, the shaft stops short and
        // stays closed.
        boolean water = seabed < ground;

        // Relative to baseY. Ground at 70 with baseY -38 gives 108; a seabed stops six blocks
        // lower.
        int shaftTop = (water ? seabed - 6 : ground) - baseY;
        class_2338 origin = new class_2338(startX, baseY, startZ);
        // Drawn once and stored in the piece, so every chunk builds the same shapes.
        long seed = context.comp_566().method_43055();

        return Optional.of(new class_3195.class_7150(origin,
                pieces -> pieces.method_35462(new FallenHeartPiece(origin, rotation, seed, shaftTop, !water))));
    }

    @Override
    public class_7151<?> method_41618() {
        return ModStructures.FALLEN_HEART_TYPE;
    }
}
