/*
 * Picks a buried vault site for a chunk by sampling terrain height at the chunk's corner and
 * setting the floor well below it. Sites whose entrance shaft would surface under water are
 * rejected. Accepted sites get one VaultPiece whose rotation and seed come from the context
 * random.
 */
package com.taltaro.worldgen.structure;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_3532;
import net.minecraft.class_7151;

/** Buried vault with an entrance shaft leading up to the surface. */
public class VaultStructure extends class_3195 {

    public static final MapCodec<VaultStructure> CODEC = method_42699(VaultStructure::new);

    public VaultStructure(class_3195.class_7302 config) {
        super(config);
    }

    @Override
    protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        class_1923 chunk = context.comp_568();
        int x = chunk.method_33940();
        int z = chunk.method_33942();
        class_2794 generator = context.comp_562();

        int ground = generator.method_20402(
            x, z, class_2902.class_2903.field_13194, context.comp_569(), context.comp_564());
        // Aims thirty blocks below ground, clamped between twelve above the world's bottom and 20;
        // ground 70 gives 40, capped to 20.
        int floor = class_3532.method_15340(ground - 30, context.comp_569().method_31607() + 12, 20);

        class_2470 rotation = class_2470.method_16548(context.comp_566());
        // The shaft lies at WELL_Z from the origin, so its column is rotated with the vault before
        // its heights are sampled.
        int[] shaft = ProceduralPiece.rotateOffset(rotation, 0, VaultPiece.WELL_Z);
        int shaftGround = generator.method_20402(x + shaft[0], z + shaft[1],
            class_2902.class_2903.field_13194, context.comp_569(), context.comp_564());
        int shaftSeabed = generator.method_20402(x + shaft[0], z + shaft[1],
            class_2902.class_2903.field_13195, context.comp_569(), context.comp_564());
        // Skip placement when the shaft would open under water
        if (shaftSeabed < shaftGround) {
            return Optional.empty();
        }

        // Spans floor to ground, at least 8; ground 70 over floor 20 gives 50.
        int shaftTop = Math.max(8, shaftGround - floor);
        class_2338 origin = new class_2338(x, floor, z);
        // Drawn after the rotation from the same random, so the draw order fixes both.
        long seed = context.comp_566().method_43055();
        return Optional.of(new class_3195.class_7150(origin, builder -> builder.method_35462(new VaultPiece(
            origin, rotation, seed, shaftTop, true))));
    }

    @Override
    public class_7151<?> method_41618() {
        return ModStructures.VAULT_TYPE;
    }
}
