package com.taltaro.worldgen.structure;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_2389;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2544;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2794;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3730;
import net.minecraft.class_3773;
import net.minecraft.class_5138;
import net.minecraft.class_52;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6625;
import net.minecraft.class_8172;
import net.minecraft.class_8526;
import net.minecraft.class_8934;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Base class for our procedural structure pieces.
 *
 * <p>Each call to {@code generate} fills the part of the piece's bounding box that lies in the
 * current chunk, asking {@link #shape(int, int, int)} for every position, and then runs
 * {@link #decorate}. Shape variation comes from coordinates + a per-piece seed (see
 * {@link #noise(int, int, int, int)}). Origin, rotation and seed are saved in NBT.
 *
 * <p>Pieces are authored in a local frame and rotated by {@link #rotation} into world space at
 * placement time.
 */
public abstract class ProceduralPiece extends class_3443 {
	protected final class_2338 origin;
	protected final class_2470 rotation;
	protected final long seed;

	protected ProceduralPiece(class_3773 type, class_2338 origin, class_2470 rotation, long seed, class_3341 box) {
		super(type, 0, box);
		this.origin = origin;
		this.rotation = rotation;
		this.seed = seed;
	}

	protected ProceduralPiece(class_3773 type, class_2487 nbt) {
		super(type, nbt);
		origin = new class_2338(nbt.method_10550("OX"), nbt.method_10550("OY"), nbt.method_10550("OZ"));
		// The rotation is stored as an enum ordinal. Reordering class_2470 changes saved pieces,
		// and an ordinal out of range throws here.
		rotation = class_2470.values()[nbt.method_10550("Rot")];
		seed = nbt.method_10537("Seed");
	}

	@Override
	protected void method_14943(class_6625 context, class_2487 nbt) {
		nbt.method_10569("OX", origin.method_10263());
		nbt.method_10569("OY", origin.method_10264());
		nbt.method_10569("OZ", origin.method_10260());
		nbt.method_10569("Rot", rotation.ordinal());
		nbt.method_10544("Seed", seed);
	}

	/** Block (or {@code null} to leave the position untouched) at a local offset relative to {@link #origin}, unrotated. */
	@Nullable
	protected abstract class_2680 shape(int x, int y, int z);

	/** Runs after the shell blocks of the current chunk have been placed. */
	protected abstract void decorate(class_5281 world, class_3341 chunkBox, class_5819 random);

	@Override
	public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {
		class_3341 box = this.field_15315;

		// Clamp to the piece box, the chunk box and the world's height limits.
		int minX = Math.max(box.method_35415(), chunkBox.method_35415());
		int maxX = Math.min(box.method_35418(), chunkBox.method_35418());
		// This keeps one block inside the world's reported height limits at both ends.
		int minY = Math.max(box.method_35416(), Math.max(chunkBox.method_35416(), world.method_31607() + 1));
		int maxY = Math.min(box.method_35419(), Math.min(chunkBox.method_35419(), world.method_31600() - 1));
		int minZ = Math.max(box.method_35417(), chunkBox.method_35417());
		int maxZ = Math.min(box.method_35420(), chunkBox.method_35420());

		class_2338.class_2339 pos = new class_2338.class_2339();
		for (int x = minX; x <= maxX; x++) {
			for (int z = minZ; z <= maxZ; z++) {
				// Rotation only affects x and z, so the local column is computed once per column,
				// and y is simply offset by origin's y.
				int[] local = toLocal(x - origin.method_10263(), z - origin.method_10260());
				for (int y = minY; y <= maxY; y++) {
					class_2680 state = shape(local[0], y - origin.method_10264(), local[1]);
					if (state == null) continue;
					// The state is rotated too, so directional blocks authored in the local frame
					// face the right way in the world.
					place(world, pos.method_10103(x, y, z), state.method_26186(rotation));
				}
			}
		}

		decorate(world, chunkBox, random);
	}

	private static void place(class_5281 world, class_2338 pos, class_2680 state) {
		world.method_8652(pos, state, 2);
		class_2248 block = state.method_26204();
		// Connecting blocks need post-processing so their connections get updated.
		if (block instanceof class_2544 || block instanceof class_2354 || block instanceof class_2389) {
			// Marking the position for post-processing lets its connections update once
			// neighbouring blocks exist.
			world.method_22350(pos).method_12039(pos);
		}
	}

	// ---------------------------------------------------------------- helpers for subclasses

	protected class_2338 world(int x, int y, int z) {
		int[] w = toWorld(x, z);
		return origin.method_10069(w[0], y, w[1]);
	}

	protected int[] toWorld(int x, int z) {
		return switch (rotation) {
			case field_11467 -> new int[] { x, z };
			case field_11463 -> new int[] { -z, x };
			case field_11464 -> new int[] { -x, -z };
			case field_11465 -> new int[] { z, -x };
		};
	}

	/**
	 * This is the inverse of toWorld. For field_11463, toWorld(1, 0) gives (0, 1) and toLocal(0,
	 * 1) gives (1, 0) again.
	 */
	protected int[] toLocal(int x, int z) {
		return switch (rotation) {
			case field_11467 -> new int[] { x, z };
			case field_11463 -> new int[] { z, -x };
			case field_11464 -> new int[] { -x, -z };
			case field_11465 -> new int[] { -z, x };
		};
	}

	protected class_2350 worldDir(class_2350 local) {
		return rotation.method_10503(local);
	}

	/** Deterministic hash value in [0,1) from integer coordinates and this piece's seed. */
	protected double noise(int x, int y, int z, int salt) {
		long h = seed ^ (salt * 2870177450012600261L);
		h ^= x * 0x9E3779B97F4A7C15L;
		h = Long.rotateLeft(h, 27) * -7723592293110705685L;
		h ^= y * 0xC2B2AE3D27D4EB4FL;
		h = Long.rotateLeft(h, 31) * -4658895280553007687L;
		h ^= z * 1609587929392839161L;
		h ^= h >>> 29;
		h *= -7723592293110705685L;
		h ^= h >>> 32;
		// The top 53 bits scaled by 2^-53 give a value in [0,1) that never reaches 1.0. The same
		// coordinates, salt and seed always give the same value.
		return (h >>> 11) * (1.0 / (1L << 53));
	}

	protected class_2680 pick(int x, int y, int z, int salt, class_2680... palette) {
		// Math.min keeps the index at length - 1 or below. An empty palette still throws, because
		// the index becomes -1.
		return palette[Math.min(palette.length - 1, (int) (noise(x, y, z, salt) * palette.length))];
	}

	protected void chest(class_5281 world, class_3341 chunkBox, class_5819 random, int x, int y, int z, class_2350 local, class_5321<class_52> loot) {
		class_2338 pos = world(x, y, z);
		// Positions outside the current chunk box are skipped. Because decorate runs once per
		// chunk, each chest is placed only by the chunk that contains it.
		if (!chunkBox.method_14662(pos)) return;
		world.method_8652(pos, class_2246.field_10034.method_9564().method_11657(class_2281.field_10768, worldDir(local)), 2);
		class_8934.method_54868(world, random, pos, loot);
	}

	protected void pot(class_5281 world, class_3341 chunkBox, class_5819 random, int x, int y, int z, class_2350 local, class_1792 front, class_1792 side, @Nullable class_5321<class_52> loot) {
		class_2338 pos = world(x, y, z);
		if (!chunkBox.method_14662(pos)) return;
		world.method_8652(pos, class_2246.field_42752.method_9564().method_11657(class_2741.field_12481, worldDir(local)), 2);
		if (world.method_8321(pos) instanceof class_8172 pot) {
			class_1799 stack = new class_1799(class_1802.field_42699);
			stack.method_57379(class_9334.field_49621, new class_8526(side, side, side, front));
			pot.method_49196(stack);
			// Loot is optional. The table is seeded from the generation random.
			if (loot != null) pot.method_54867(loot, random.method_43055());
		}
	}

	protected <T extends class_1308> void creature(class_5281 world, class_3341 chunkBox, class_1299<T> type, int x, int y, int z, float localYaw) {
		class_2338 pos = world(x, y, z);
		if (!chunkBox.method_14662(pos)) return;
		T mob = type.method_5883(world.method_8410());
		if (mob == null) return;
		// Each 90 degree step adds its ordinal times 90 to the yaw, so ordinal 2 adds 180. The
		// +0.5 centres the mob on the block.
		mob.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, localYaw + rotation.ordinal() * 90F, 0F);
		mob.method_5971();
		mob.method_5943(world, world.method_8404(pos), class_3730.field_16474, null);
		world.method_30771(mob);
	}

	// ---------------------------------------------------------------- static helpers

	/** Rotates a horizontal local offset by the given rotation, the same way {@link #toWorld(int, int)} does. */
	public static int[] rotateOffset(class_2470 rotation, int x, int z) {
		// This must match the toWorld switch case for case, or boxes built with rotatedBox will
		// not cover the blocks that generate places.
		return switch (rotation) {
			case field_11467 -> new int[] { x, z };
			case field_11463 -> new int[] { -z, x };
			case field_11464 -> new int[] { -x, -z };
			case field_11465 -> new int[] { z, -x };
		};
	}

	/** World-space axis-aligned box covering a rotated local footprint around origin. */
	protected static class_3341 rotatedBox(class_2338 origin, class_2470 rotation, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		// All four corners are rotated because a rotation can negate or swap the axes. For
		// example, field_11463 turns local x 0..4, z 0..2 into world x -2..0, z 0..4.
		int[][] corners = {
				{ minX, minZ },
				{ maxX, maxZ },
				{ minX, maxZ },
				{ maxX, minZ },
		};
		int x0 = Integer.MAX_VALUE, z0 = Integer.MAX_VALUE, x1 = Integer.MIN_VALUE, z1 = Integer.MIN_VALUE;
		for (int[] c : corners) {
			int[] w = rotateOffset(rotation, c[0], c[1]);
			x0 = Math.min(x0, w[0]);
			x1 = Math.max(x1, w[0]);
			z0 = Math.min(z0, w[1]);
			z1 = Math.max(z1, w[1]);
		}
		return new class_3341(origin.method_10263() + x0, origin.method_10264() + minY, origin.method_10260() + z0, origin.method_10263() + x1, origin.method_10264() + maxY, origin.method_10260() + z1);
	}
}
