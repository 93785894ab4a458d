package com.taltaro.worldgen.structure;

import com.taltaro.block.ModBlocks;
import com.taltaro.block.custom.LensBlock;
import com.taltaro.block.custom.MirrorBlock;
import com.taltaro.block.custom.MirrorOrientation;
import com.taltaro.block.custom.MuralBlock;
import com.taltaro.block.custom.ReceiverBlock;
import com.taltaro.item.ModItems;

import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2399;
import net.minecraft.class_2401;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2738;
import net.minecraft.class_2760;
import net.minecraft.class_3341;
import net.minecraft.class_3749;
import net.minecraft.class_5281;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * The ruined observatory: a round tower with a starglass dome and a tilted telescope,
 * a lens and mirror arrangement on the ground floor, an upper floor reached by ladder,
 * and a sealed chamber below holding a mural and a cache.
 */
public class ObservatoryPiece extends ProceduralPiece {
	/**
	 * R is 8. Wall blocks fill radii above R - 1.2 up to R + 0.5, i.e. 6.8 to 8.5.
	 */
	private static final int R = 8;

	private static final class_2680 BRICKS = ModBlocks.SKYWRIGHT_BRICKS.method_9564();
	private static final class_2680 CRACKED = ModBlocks.CRACKED_SKYWRIGHT_BRICKS.method_9564();
	private static final class_2680 POLISHED = ModBlocks.POLISHED_SKYWRIGHT_STONE.method_9564();
	private static final class_2680 CHISELED = ModBlocks.CHISELED_SKYWRIGHT_STONE.method_9564();
	private static final class_2680 STONE = ModBlocks.SKYWRIGHT_STONE.method_9564();
	private static final class_2680 AIR = class_2246.field_10124.method_9564();
	private static final class_2680 STARGLASS = ModBlocks.STARGLASS.method_9564();
	private static final class_2680 TUBE_STAIRS = ModBlocks.POLISHED_SKYWRIGHT_STONE_STAIRS.method_9564();

	/**
	 * t runs from 0 to TUBE, so the mouth sits at y 9 + 9 = 18, z -9.
	 */
	private static final int TUBE = 9;

	public ObservatoryPiece(class_2338 origin, class_2470 rotation, long seed) {
		// Relative to the origin, x and z run from -9 to 9 and y from -7 to 21 (8 + 9 + 4). That
		// covers the chamber floor, the tube mouth at y 18 and the dome top at y 20.
		super(ModStructures.OBSERVATORY_PIECE, origin, rotation, seed,
				rotatedBox(origin, rotation, -(R + 1), -(R - 1), -(R + 1), R + 1, R + TUBE + 4, R + 1));
	}

	public ObservatoryPiece(class_2487 nbt) {
		super(ModStructures.OBSERVATORY_PIECE, nbt);
	}

	@Override
	@Nullable
	protected class_2680 shape(int x, int y, int z) {
		// The telescope comes first; its tube is tilted 45 deg up toward -z.
		class_2680 telescope = telescope(x, y, z);
		// The telescope is tested first because its tube and stairs cross the upper room air and
		// the dome shell, and must override both.
		if (telescope != null) {
			return telescope;
		}
		// From y 12 up, the sphere alone decides and the cylinder test below no longer applies.
		if (y >= 12) {
			return dome(x, y, z);
		}

		double r = Math.sqrt(x * x + z * z);
		if (r > R + 0.5) {
			return null;
		}
		if (y < -1) {
			return below(x, y, z);
		}
		if (y == -1) {
			return groundFloor(x, z, r);
		}
		// Outer wall with one doorway.
		if (r > R - 1.2) {
			return wall(x, y, z);
		}
		if (y == 6) {
			return upperFloor(x, z);
		}
		return y < 6 ? groundRoom(x, y, z) : upperRoom(x, y, z);
	}

	private class_2680 wall(int x, int y, int z) {
		if (z > 0 && Math.abs(x) <= 1 && y <= 2) {
			return AIR; // doorway
		}
		if (x == -(R - 1) && z == -3 && y == 1) {
			return mural(ModBlocks.MURAL_HARVEST, class_2350.field_11034);
		}
		if (x == R - 1 && z == -3 && y == 8) {
			return mural(ModBlocks.MURAL_WATCHERS, class_2350.field_11039);
		}
		// Windows on the cardinal and diagonal facades, except beside the doorway and the ladder well.
		boolean besideDoorOrLadder = z > 0 && Math.abs(x) <= 2 || x < 0 && Math.abs(z) <= 1;
		if ((y == 2 || y == 3 || y == 8 || y == 9) && nearCardinalOrDiagonal(x, z) && !besideDoorOrLadder) {
			return AIR;
		}
		// The east upper side crumbles more with height: 0.35 at y 5, rising to 0.65 at y 11;
		// elsewhere the rate is 4%. This runs before the floor bands, so those crumble too.
		double ruin = x > 3 && y > 4 ? 0.30 + 0.05 * (y - 4) : 0.04;
		if (noise(x, y, z, 1) < ruin) {
			return AIR;
		}
		if (y == 0 || y == 6) {
			return POLISHED; // floor bands
		}
		// R + 3 is 11, the top wall course just under the dome.
		if (y == R + 3) {
			return noise(x, y, z, 2) < 0.25 ? CHISELED : POLISHED;
		}
		return noise(x, y, z, 3) < 0.25 ? CRACKED : BRICKS;
	}

	/** True near the eight compass directions. */
	private static boolean nearCardinalOrDiagonal(int x, int z) {
		// atan2 gives -180 to 180 degrees. A 7 degree tolerance gives each of the eight headings a
		// 14 degree window, about 1.7 blocks wide at radius 7.
		double angle = Math.toDegrees(Math.atan2(z, x));
		double nearest = Math.round(angle / 45.0) * 45.0;
		return Math.abs(angle - nearest) < 7.0;
	}

	@Nullable
	private class_2680 dome(int x, int y, int z) {
		int dy = y - 12;
		double d = Math.sqrt(x * x + dy * dy + z * z);
		// The shell lies between 7.0 and 8.4 blocks from the point (0, 12, 0).
		if (d > 8.4) {
			return null;
		}
		if (d <= 7.0) {
			return AIR;
		}
		// Telescope slit toward -z (the path the tube aims along).
		if (Math.abs(x) <= 1 && z < 0 && dy >= 1) {
			return AIR;
		}

		double rr = Math.sqrt(x * x + z * z);
		// Starglass at the apex, ringed with chiseled stone.
		if (rr < 1.6) {
			return STARGLASS;
		}
		if (rr < 2.7) {
			return CHISELED;
		}
		// Polished frame along the slit.
		if (Math.abs(x) == 2 && z < 0 && dy >= 1) {
			return POLISHED;
		}
		// dy <= 1 turns the two lowest dome layers into a solid rib band.
		boolean rib = onRib(x, z, rr) || dy <= 1;
		boolean ruined = x > 2;
		if (rib) {
			return noise(x, y, z, 4) < (ruined ? 0.12 : 0.02) ? AIR : (noise(x, y, z, 5) < 0.2 ? CRACKED : POLISHED);
		}
		// Glass panels between the ribs.
		return noise(x, y, z, 6) < (ruined ? 0.4 : 0.05) ? AIR : STARGLASS;
	}

	/** The dome's skeleton: rib bands along the eight compass headings. */
	private static boolean onRib(int x, int z, double rr) {
		double angle = Math.atan2(z, x);
		double nearest = Math.round(angle / (Math.PI / 4)) * (Math.PI / 4);
		// Radius times angle gap approximates the distance along the circle, so ribs stay about
		// 0.84 blocks wide at every radius.
		return rr * Math.abs(angle - nearest) < 0.42;
	}

	/** The telescope: its mount and the tilted tube. Returns null outside it. */
	@Nullable
	private class_2680 telescope(int x, int y, int z) {
		if (z == 0 && (y == 7 || y == 8) && Math.abs(x) <= 1) {
			return x != 0 && y == 8 ? CHISELED : POLISHED;
		}
		if (x == 0 && y == 9 && z == 1) {
			return CHISELED;
		}
		// Tube: a center run rising toward -z, with stairs above and below it.
		int t = -z; // distance along the tube, 0 at the mount
		if (t < 0 || t > TUBE || Math.abs(x) > 1) {
			return null;
		}
		// k is the height above the center run y = 9 + t, which rises one block per block toward
		// -z, a 45 degree slope. For example, t = 4 puts the center at y 13, z -4.
		int k = y - 9 - t;
		// The mouth gets no top stair and the mount no bottom stair, so both ends stay open.
		if (k == 1 && t < TUBE) {
			return TUBE_STAIRS.method_11657(class_2510.field_11571, class_2350.field_11043)
					.method_11657(class_2510.field_11572, class_2760.field_12617);
		}
		if (k == -1 && t > 0) {
			return TUBE_STAIRS.method_11657(class_2510.field_11571, class_2350.field_11035)
					.method_11657(class_2510.field_11572, class_2760.field_12619);
		}
		if (k != 0) {
			return null;
		}
		if (t == TUBE) {
			return x == 0 ? STARGLASS : class_2246.field_27159.method_9564(); // lens at the mouth
		}
		if (t == 3 || t == 6 || t == 8) {
			return CHISELED; // rings along the tube
		}
		return ModBlocks.WEATHERED_STARSTEEL.method_9564();
	}

	private class_2680 groundFloor(int x, int z, double r) {
		// Star seal set into the floor.
		if (x >= 4 && x <= 6 && z >= -4 && z <= -2) {
			return ModBlocks.STAR_SEAL.method_9564();
		}
		// The seal is tested before the wall ring, so its corner at x 6, z -4 (r 7.2) replaces
		// wall brick.
		if (r > R - 1.2) {
			return BRICKS;
		}
		return r < 1.5 ? CHISELED : (r > 3.5 && r < 4.3 ? CHISELED : POLISHED);
	}

	private class_2680 upperFloor(int x, int z) {
		// The ladder column continues through the upper floor, leaving the opening to climb
		// through.
		if (x == -(R - 2) && z == 0) {
			return ladder();
		}
		// Holes appear only where x > 3, the same side where the walls and dome crumble.
		return x > 3 && noise(x, 6, z, 6) < 0.18 ? AIR : POLISHED;
	}

	private class_2680 groundRoom(int x, int y, int z) {
		if (x == -(R - 2) && z == 0) {
			return ladder();
		}
		if (y == 0) {
			// Lens, mirrors and receiver set out across the room.
			if (x == -5 && z == 3) {
				return ModBlocks.LENS.method_9564().method_11657(LensBlock.FACING, class_2350.field_11034);
			}
			if (x == -3 && z == 3) {
				return mirror(MirrorOrientation.NORTH_EAST);
			}
			if (x == -3 && z == -3) {
				return mirror(MirrorOrientation.SOUTH_WEST);
			}
			// The receiver stands above the middle of the star seal (x 4 to 6, z -4 to -2) set in
			// the floor below.
			if (x == 5 && z == -3) {
				return ModBlocks.RECEIVER.method_9564().method_11657(ReceiverBlock.FACING, class_2350.field_11039);
			}
			if (x == 3 && z == 4) {
				return ModBlocks.STAR_CHART.method_9564();
			}
			// Scattered cracks, kept off the beam path and the doorway.
			boolean onBeamPath = z == 3 || z == -3 || x == -3;
			if (noise(x, y, z, 7) < 0.03 && !onBeamPath && !(Math.abs(x) <= 1 && z > 3)) {
				return CRACKED;
			}
		}
		if (x == -5 && z == 3 && y == 1) {
			// Floor-mounted lever on top of the lens.
			return class_2246.field_10363.method_9564()
					.method_11657(class_2401.field_11007, class_2738.field_12475)
					.method_11657(class_2401.field_11177, class_2350.field_11034);
		}
		// The pillar stands east of the first mirror, so the lens-to-mirror run from x -5 to -3
		// stays clear.
		if (x == 0 && z == 3) {
			return y == 2 ? CHISELED : POLISHED;
		}
		if (y == 5 && (x == 4 && z == 1 || x == -3 && z == -5)) {
			return ModBlocks.CRYSTAL_LANTERN.method_9564().method_11657(class_3749.field_16545, true);
		}
		if (y == 5 && noise(x, y, z, 8) < 0.04) {
			return class_2246.field_10343.method_9564(); // few cobwebs in the rafters
		}
		return AIR;
	}

	private class_2680 upperRoom(int x, int y, int z) {
		if (y == 7) {
			if (x == R - 5 && z == 3) {
				return ModBlocks.STAR_CHART.method_9564();
			}
			if (x == -(R - 5) && z == -3) {
				return ModBlocks.CRYSTAL_LANTERN.method_9564();
			}
		}
		// R + 2 is 10, so cobwebs appear only in layers 10 and 11.
		if (y >= R + 2 && noise(x, y, z, 9) < 0.04) {
			return class_2246.field_10343.method_9564();
		}
		return AIR;
	}

	private class_2680 below(int x, int y, int z) {
		// The chamber is air for x -5 to 6, z -5 to 2 and y -5 to -2, with its floor at y -6.
		// Everything else below ground inside the radius is solid.
		if (x < -5 || x > 6 || z < -5 || z > 2 || y < -6 || y > -2) {
			// This mural sits in the wall block at x -6, facing east into the chamber.
			if (x == -(R - 2) && z == -1 && y == -4) {
				return mural(ModBlocks.MURAL_MACHINE, class_2350.field_11034);
			}
			return noise(x, y, z, 10) < 0.3 ? STONE : BRICKS;
		}
		if (y == -6) {
			return Math.abs(x - 1) + Math.abs(z + 2) <= 1 ? CHISELED : POLISHED;
		}
		// Step tops are y -4 at x 1 and y -3 at x 2. At x 3 and 4 the steps reach y -2, capped by
		// the chamber ceiling, and end under the star seal.
		if (z == -3 && x >= 1 && x <= 4 && y <= -6 + (x + 1)) {
			return POLISHED; // steps
		}
		if (y == -5 && x == 0 && z == 1) {
			return ModBlocks.CRYSTAL_LANTERN.method_9564();
		}
		if (y == -5 && x == -5 && z == 2) {
			return ModBlocks.STARSHARD_CLUSTER.method_9564();
		}
		return AIR;
	}

	@Override
	protected void decorate(class_5281 world, class_3341 chunkBox, class_5819 random) {
		chest(world, chunkBox, random, -4, 0, -5, class_2350.field_11034, ModStructures.OBSERVATORY_CHEST);
		chest(world, chunkBox, random, R - 5, 7, -3, class_2350.field_11039, ModStructures.OBSERVATORY_CHEST);
		chest(world, chunkBox, random, -4, -5, 0, class_2350.field_11034, ModStructures.OBSERVATORY_SEALED);
		pot(world, chunkBox, random, -4, -5, -4, class_2350.field_11034, ModItems.WATCHER_POTTERY_SHERD, class_1802.field_8621, null);
	}

	private static class_2680 mirror(MirrorOrientation orientation) {
		return ModBlocks.MIRROR.method_9564().method_11657(MirrorBlock.ORIENTATION, orientation);
	}

	private static class_2680 mural(class_2248 mural, class_2350 facing) {
		return mural.method_9564().method_11657(MuralBlock.field_11177, facing);
	}

	/**
	 * Facing east, the ladder hangs on the wall block to its west at x -7.
	 */
	private static class_2680 ladder() {
		return class_2246.field_9983.method_9564().method_11657(class_2399.field_11253, class_2350.field_11034);
	}
}
