package com.taltaro.worldgen.structure;

import com.taltaro.block.ModBlocks;
import com.taltaro.block.custom.LensBlock;
import com.taltaro.block.custom.MirrorBlock;
import com.taltaro.block.custom.MirrorOrientation;
import com.taltaro.block.custom.MuralBlock;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2401;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2738;
import net.minecraft.class_2741;
import net.minecraft.class_3341;
import net.minecraft.class_3532;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_6625;

import org.jetbrains.annotations.Nullable;

/**
 * The Fallen Heart: a shaft down to a great hollow with the dead heart hanging in it and the
 * Eclipse Altar on its floor.
 *
 * Every block is a pure function of its local position, so each chunk the piece touches builds
 * its own share of the shaft and the cavern consistently.
 */
public class FallenHeartPiece extends ProceduralPiece {

    /** Shaft column, local z. */
    public static final int SHAFT_Z = 34;

    private static final double CAVE_R = 26;   // horizontal radius of the hollow
    private static final double CAVE_H = 16;   // vertical radius of the hollow
    private static final double CAVE_MID = 8;  // hollow center, y relative
    private static final double SHELL = 3;     // rock gap around the hollow

    private static final double ARENA_R = 20;

    private static final class_2680 BRICKS = ModBlocks.SKYWRIGHT_BRICKS.method_9564();
    private static final class_2680 CRACKED = ModBlocks.CRACKED_SKYWRIGHT_BRICKS.method_9564();
    private static final class_2680 POLISHED = ModBlocks.POLISHED_SKYWRIGHT_STONE.method_9564();
    private static final class_2680 CHISELED = ModBlocks.CHISELED_SKYWRIGHT_STONE.method_9564();
    private static final class_2680 AIR = class_2246.field_10124.method_9564();

    private final int shaftTop;
    private final boolean shaftOpen;

    public FallenHeartPiece(class_2338 origin, class_2470 rotation, long seed,
                            int shaftTop, boolean shaftOpen) {
        // x and z span ±30, which covers the shell (26 + 3 = 29). z reaches 40, past the shaft's
        // edge at 34 + 4.6. The top is at least 28, above the shell's top at 8 + 16 + 3 = 27.
        super(ModStructures.FALLEN_HEART_PIECE, origin, rotation, seed,
                rotatedBox(origin, rotation, -30, -7, -30, 30, Math.max(28, shaftTop + 7), 40));
        this.shaftTop = shaftTop;
        this.shaftOpen = shaftOpen;
    }

    public FallenHeartPiece(class_2487 nbt) {
        super(ModStructures.FALLEN_HEART_PIECE, nbt);
        // These keys must match the ones written in method_14943.
        this.shaftTop = nbt.method_10550("ShaftTop");
        this.shaftOpen = nbt.method_10577("ShaftOpen");
    }

    @Override
    protected void method_14943(class_6625 context, class_2487 nbt) {
        super.method_14943(context, nbt);
        nbt.method_10569("ShaftTop", shaftTop);
        nbt.method_10556("ShaftOpen", shaftOpen);
    }

    @Nullable
    @Override
    protected class_2680 shape(int x, int y, int z) {
        // The way in: the corridor and the shaft rising to the surface (or short of the seabed).
        class_2680 way = wayIn(x, y, z);
        // Checked first, so the corridor and shaft cut through both the shell and the hollow.
        if (way != null) {
            return way;
        }

        // The hollow, an ellipsoid around CAVE_MID...
        double horizontal = x * x + z * z;
        // e ≤ 1 means inside the ellipsoid. At y = -1 the ellipsoid reaches r ≈ 21.5 (26 × √(1 −
        // 81/256)), so the 20-radius arena fits.
        double e = horizontal / (CAVE_R * CAVE_R)
                + (y - CAVE_MID) * (y - CAVE_MID) / (CAVE_H * CAVE_H);
        if (e <= 1) {
            // Everything in the hollow below y = 0 is solid, so the open floor starts at y = 0.
            if (y <= -1) {
                // ...whose floor is a flat arena disc with the Eclipse Altar at its center;
                // below it only rock.
                return y == -1 && horizontal <= ARENA_R * ARENA_R
                        ? arenaFloor(x, z, Math.sqrt(horizontal)) : rock(x, y, z);
            }
            return cavern(x, y, z, e, Math.sqrt(horizontal));
        }

        // The shell: a band of rock around the hollow.
        double outer = horizontal / ((CAVE_R + SHELL) * (CAVE_R + SHELL))
                + (y - CAVE_MID) * (y - CAVE_MID) / ((CAVE_H + SHELL) * (CAVE_H + SHELL));
        if (outer <= 1) {
            return rock(x, y, z);
        }
        return null;
    }

    /** The cavern's interior: the dead heart, the beam rig, the rim bands and the furnishings. */
    private class_2680 cavern(int x, int y, int z, double e, double r) {
        // The heart wins over the rig and furnishings wherever they overlap.
        class_2680 deadHeart = deadHeart(x, y, z);
        if (deadHeart != null) {
            return deadHeart;
        }

        // The beam rig, one quarter repeated four times around.
        class_2680 rig = beamRig(x, y, z);
        if (rig != null) {
            return rig;
        }

        // Bands of Skywright work around the rim of the floor.
        if (r > ARENA_R - 1.5 && r < ARENA_R - 0.4 && y < 2 + noise(x, 0, z, 11) * 6) {
            // Folds the angle into [0, 30) offset by 15°. The tests keep about 8° around 15°, 45°,
            // 75° and so on: twelve bands, none on the axes.
            double folded = ((Math.toDegrees(Math.atan2(z, x)) + 360 - 15) % 30 + 30) % 30;
            if (Math.abs(folded) < 4 || Math.abs(folded) > 26) {
                return noise(x, y, z, 12) < 0.3 ? CRACKED : POLISHED;
            }
        }
        // Column y = 0..2 (the cavern only sees y ≥ 0): polished, then the mural, then chiseled.
        if (x == -14 && z == 12 && y <= 2) {
            return y == 1
                    ? ModBlocks.MURAL_HOLLOWING.method_9564().method_11657(MuralBlock.field_11177, class_2350.field_11034)
                    : y == 2 ? CHISELED : POLISHED;
        }

        // Blocks beside the two caches.
        if (y == 0 && ((x == -17 && z == -7) || (x == 11 && z == -13))) {
            return class_2246.field_10166.method_9564();
        }
        if (y == 0 && ((x == -17 && z == -5) || (x == 13 && z == -13))) {
            return class_2246.field_10481.method_9564();
        }

        // Starshard clusters along the walls, pointing inward.
        if (e > 0.88 && noise(x, y, z, 13) < 0.03) {
            return ModBlocks.STARSHARD_CLUSTER.method_9564().method_11657(class_2741.field_12525,
                    class_2350.method_10142(-x, CAVE_MID - y, -z));
        }

        // Floor specks.
        if (y == 0 && r > ARENA_R + 0.5 && noise(x, y, z, 14) < 0.04) {
            return ModBlocks.STARSHARD_CLUSTER.method_9564();
        }
        return AIR;
    }

    /**
     * The dead heart: a crystal sphere around a starshard core, hung from the roof on a stalk,
     * with four legs slanting down to the floor and four shards jutting out sideways. Its center
     * sits 15 blocks above the floor.
     */
    @Nullable
    private class_2680 deadHeart(int x, int y, int z) {
        // The heart's center, 15 above the floor at y = 0.
        double cy = 15;
        double d = Math.sqrt(x * x + (y - cy) * (y - cy) + z * z);

        // The core.
        if (d <= 1.7) {
            return ModBlocks.STARSHARD_BLOCK.method_9564();
        }
        // The sphere, with a ragged surface.
        if (d <= 4.6 + noise(x, y, z, 15) * 0.8) {
            return deadCrystal(x, y, z);
        }
        // The stalk up to the roof.
        if (y > cy && x * x + z * z <= 4.5) {
            return deadCrystal(x, y, z);
        }
        // The legs, down to the floor at the four diagonals.
        for (int sx = -1; sx <= 1; sx += 2) {
            for (int sz = -1; sz <= 1; sz += 2) {
                // Each leg runs from the center to (±10, -1, ±10), with thickness 1.3.
                if (segmentDistance(x, y, z, 0, cy, 0, sx * 10, -1, sz * 10) <= 1.3) {
                    return deadCrystal(x, y, z);
                }
            }
        }
        // The sideways shards, tipped with clusters.
        for (double[] tip : new double[][]{{1, 0.15, 0}, {-1, 0.15, 0}, {0, 0.15, 1}, {0, 0.15, -1}}) {
            // Each shard is 9 long and rises 1.35 over that length. Only cells more than 8 from
            // the center become clusters, pointing outward.
            if (segmentDistance(x, y, z, 0, cy, 0, tip[0] * 9, cy + tip[1] * 9, tip[2] * 9) <= 0.8) {
                return d > 8
                        ? ModBlocks.STARSHARD_CLUSTER.method_9564().method_11657(class_2741.field_12525,
                        class_2350.method_10142(tip[0], 0, tip[2]))
                        : class_2246.field_27159.method_9564();
            }
        }
        return null;
    }

    /** The dead heart's body: mostly one block, patched with two others and the odd vein of starshard ore. */
    private class_2680 deadCrystal(int x, int y, int z) {
        double n = noise(x, y, z, 16);
        // Bands of 55%, 15%, 18% and 12%.
        if (n < 0.55) {
            return class_2246.field_27159.method_9564();
        }
        if (n < 0.7) {
            return class_2246.field_27114.method_9564();
        }
        if (n < 0.88) {
            return class_2246.field_27165.method_9564();
        }
        return ModBlocks.DEEPSLATE_STARSHARD_ORE.method_9564();
    }

    /**
     * The beam rig: one quarter's worth of parts, repeated at all four quarter turns around the
     * center, so every cardinal direction answers the same way.
     */
    @Nullable
    private class_2680 beamRig(int x, int y, int z) {
        for (int i = 0; i < 4; i++) {
            class_2470 rot = class_2470.values()[i];
            // (4 - i) % 4 turns the position back into the template quarter. The found state is
            // then turned forward by rot, so its facing follows.
            int[] o = rotateOffset(class_2470.values()[(4 - i) % 4], x, z);
            class_2680 s = rigPart(o[0], y, o[1]);
            if (s != null) {
                return s.method_26186(rot);
            }
        }
        return null;
    }

    @Nullable
    private static class_2680 rigPart(int x, int y, int z) {
        // A pillar with a lens near its foot and a lantern on top, and a lever beside it.
        if (x == 16 && z == 8) {
            return switch (y) {
                case 0 -> POLISHED;
                case 1 -> ModBlocks.LENS.method_9564().method_11657(LensBlock.FACING, class_2350.field_11043);
                case 4 -> CHISELED;
                case 7 -> ModBlocks.CRYSTAL_LANTERN.method_9564();
                default -> y < 7 ? POLISHED : null;
            };
        }
        if (x == 17 && z == 8 && y == 0) {
            return class_2246.field_10363.method_9564()
                    .method_11657(class_2401.field_11007, class_2738.field_12471)
                    .method_11657(class_2401.field_11177, class_2350.field_11034);
        }
        // A mirror standing on a polished block.
        if (x == 16 && z == 0 && y <= 1) {
            return y == 0 ? POLISHED : ModBlocks.MIRROR.method_9564()
                    .method_11657(MirrorBlock.ORIENTATION, MirrorOrientation.NORTH_EAST);
        }
        return null;
    }

    /**
     * The arena floor: the altar at the center, chiseled rings around it, chiseled spokes along
     * the axes, and polished stone with a few cracked bricks elsewhere.
     */
    private class_2680 arenaFloor(int x, int z, double r) {
        if (x == 0 && z == 0) {
            return ModBlocks.ECLIPSE_ALTAR.method_9564();
        }
        // A chiseled ring around the altar and a second one further out.
        if (r <= 3 || Math.abs(r - (ARENA_R - 8)) < 0.6) {
            return CHISELED;
        }
        // Chiseled spokes along the axes.
        if ((x == 0 || z == 0) && r > 4 && r < ARENA_R - 4) {
            return CHISELED;
        }
        return noise(x, -1, z, 17) < 0.07 ? CRACKED : POLISHED;
    }

    /** The rock around the hollow: a noisy mix of stone types, with the rare starshard ore. */
    private class_2680 rock(int x, int y, int z) {
        double n = noise(x, y, z, 18);
        // Shares of 40%, 25%, 20%, 14% and 1% ore.
        if (n < 0.4) {
            return class_2246.field_28888.method_9564();
        }
        if (n < 0.65) {
            return class_2246.field_27165.method_9564();
        }
        if (n < 0.85) {
            return class_2246.field_29032.method_9564();
        }
        return n < 0.99 ? class_2246.field_29031.method_9564() : ModBlocks.DEEPSLATE_STARSHARD_ORE.method_9564();
    }

    /**
     * The way in: a corridor from the shaft into the hollow, and the shaft itself with a stair
     * spiraling around its central pillar. Null means neither; the caller carries on with the
     * cavern.
     */
    @Nullable
    private class_2680 wayIn(int x, int y, int z) {
        // Corridor from z = 21 to 31: a 3-wide, 4-tall passage with walls at x = ±2, floor at y =
        // -1 and ceiling at y = 4. It overlaps the shaft, which starts at z ≈ 29.4, and wins
        // there.
        if (z >= 21 && z <= 31 && Math.abs(x) <= 2 && y >= -1 && y <= 4) {
            boolean inCave = (x * x + z * z) / (CAVE_R * CAVE_R)
                    + (y - CAVE_MID) * (y - CAVE_MID) / (CAVE_H * CAVE_H) <= 1;
            if (Math.abs(x) <= 1 && y >= 0 && y <= 3) {
                return AIR;
            }
            if (inCave && y >= 0) {
                // Falls through to shape's ellipsoid test, which hands the cell to cavern.
                return null; // left to the cavern
            }
            if (x == -2 && y == 1 && z == 27) {
                return ModBlocks.MURAL_HEART.method_9564()
                        .method_11657(MuralBlock.field_11177, class_2350.field_11034);
            }
            return y == -1 ? POLISHED : noise(x, y, z, 19) < 0.2 ? CRACKED : BRICKS;
        }

        double dz = z - SHAFT_Z;
        double r = Math.sqrt(x * x + dz * dz);
        // The shaft edge at z ≈ 29.4 stays clear of the shell's 29 on the axis.
        if (r > 4.6) {
            return null;
        }
        if (y == -1) {
            return POLISHED;
        }
        if (y < 0) {
            // Below the floor, shape's ellipsoid tests decide.
            return null;
        }
        if (y < shaftTop) {
            // Below the top: a central pillar with a spiral stair around it, inside a brick wall.
            if (r <= 1.2) {
                return POLISHED;
            }
            if (r <= 3.2) {
                double angle = (Math.toDegrees(Math.atan2(dz, x)) + 360) % 360;
                // Twelve 30° sectors. The step sits where (y − tier) mod 12 is 0, so each sector
                // is one block higher and a full turn rises 12. At y = 13 the step is in the
                // 30–60° sector.
                int tier = (int) (angle / 30);
                return Math.floorMod(y - tier, 12) == 0 ? POLISHED : AIR;
            }
            return noise(x, y, z, 20) < 0.2 ? CRACKED : BRICKS;
        }

        if (!shaftOpen) {
            // A closed shaft gets a single brick cap at its top level.
            return y == shaftTop ? BRICKS : null;
        }

        // Open to the sky: four short pillars at the corners of the rim (r ≈ 4.24, on the wall),
        // each capped with a starshard cluster.
        if (y <= shaftTop + 6 && Math.abs(x) == 3 && Math.abs(dz) == 3) {
            int height = 3 + (int) (noise(x, 0, z, 21) * 4);
            int above = y - shaftTop;
            if (above < height) {
                return above == height - 1 ? CHISELED : class_2246.field_27159.method_9564();
            }
            if (above == height) {
                return ModBlocks.STARSHARD_CLUSTER.method_9564();
            }
        }
        return null;
    }

    @Override
    protected void decorate(class_5281 world, class_3341 chunkBox, class_5819 random) {
        // Two caches near the edge of the hollow.
        chest(world, chunkBox, random, -18, 0, -6, class_2350.field_11034,
                ModStructures.FALLEN_HEART_CACHE);
        chest(world, chunkBox, random, 12, 0, -14, class_2350.field_11043,
                ModStructures.FALLEN_HEART_CACHE);
    }

    /** Distance from point (px,py,pz) to the segment A-B. */
    private static double segmentDistance(double px, double py, double pz,
                                          double ax, double ay, double az,
                                          double bx, double by, double bz) {
        double vx = bx - ax, vy = by - ay, vz = bz - az;
        // The projection onto A-B is clamped to the segment's ends. A zero-length segment would
        // divide by zero; every call here passes distinct ends.
        double t = class_3532.method_15350(((px - ax) * vx + (py - ay) * vy + (pz - az) * vz)
                / (vx * vx + vy * vy + vz * vz), 0, 1);
        double dx = ax + vx * t - px, dy = ay + vy * t - py, dz = az + vz * t - pz;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
