/*
 * Decides whether a ruined observatory may start in a chunk by sampling terrain heights at the
 * chunk center and at four corners. If the site passes, it hands the generator one observatory
 * piece with a random rotation and seed.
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
import net.minecraft.class_7151;

/**
 * Places a ruined observatory at the chunk center on dry, not too uneven ground.
 */
public class ObservatoryStructure extends class_3195 {
	public static final MapCodec<ObservatoryStructure> CODEC = class_3195.method_42699(ObservatoryStructure::new);

	public ObservatoryStructure(class_3195.class_7302 config) {
		super(config);
	}

	@Override
	protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
		class_1923 chunk = context.comp_568();
		int x = chunk.method_33940();
		int z = chunk.method_33942();
		class_2794 generator = context.comp_562();

		int ground = generator.method_20402(x, z, class_2902.class_2903.field_13194, context.comp_569(), context.comp_564());
		// If the seabed height is below the surface height, water fills the gap and the site is
		// refused.
		int seabed = generator.method_20402(x, z, class_2902.class_2903.field_13195, context.comp_569(), context.comp_564());
		if (seabed < ground) {
			return Optional.empty(); // no underwater observatories
		}
		// Sample the surface at the four corners of the footprint.
		int lowest = ground;
		int highest = ground;
		// Offsets of 8 match the piece's radius, so the corners frame the tower's footprint.
		for (int[] offset : new int[][]{{-8, -8}, {8, -8}, {-8, 8}, {8, 8}}) {
			int height = generator.method_20402(x + offset[0], z + offset[1], class_2902.class_2903.field_13194,
					context.comp_569(), context.comp_564());
			lowest = Math.min(lowest, height);
			highest = Math.max(highest, height);
		}
		// Reject sites that are too uneven.
		if (highest - lowest > 12) {
			return Optional.empty();
		}

		// The base sits no more than 4 above the lowest corner. With ground at 70 and the lowest
		// corner at 64 it goes to 68, sinking the tower rather than leaving it hanging over the
		// low side.
		class_2338 origin = new class_2338(x, Math.min(ground, lowest + 4), z);
		// Rotation and seed both draw from the context's random in this order.
		class_2470 rotation = class_2470.method_16548(context.comp_566());
		long seed = context.comp_566().method_43055();
		return Optional.of(new class_3195.class_7150(origin,
				collector -> collector.method_35462(new ObservatoryPiece(origin, rotation, seed))));
	}

	@Override
	public class_7151<?> method_41618() {
		return ModStructures.OBSERVATORY_TYPE;
	}
}
