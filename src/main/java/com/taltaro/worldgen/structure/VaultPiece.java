package com.taltaro.worldgen.structure;

import com.taltaro.block.ModBlocks;
import com.taltaro.block.custom.LensBlock;
import com.taltaro.block.custom.MirrorBlock;
import com.taltaro.block.custom.MirrorOrientation;
import com.taltaro.block.custom.MuralBlock;
import com.taltaro.block.custom.ReceiverBlock;
import com.taltaro.block.custom.StarLockBlock;
import com.taltaro.entity.ModEntities;
import com.taltaro.item.ModItems;

import java.util.List;

import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2401;
import net.minecraft.class_2470;
import net.minecraft.class_2482;
import net.minecraft.class_2487;
import net.minecraft.class_2510;
import net.minecraft.class_2546;
import net.minecraft.class_2680;
import net.minecraft.class_2738;
import net.minecraft.class_2741;
import net.minecraft.class_2771;
import net.minecraft.class_3341;
import net.minecraft.class_3749;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_6625;

import org.jetbrains.annotations.Nullable;

/**
 * A buried vault of skywright stone, reached through a spiral shaft.
 *
 * Corridors lead from a domed atrium to a sentinel hall, a mural gallery,
 * a lens hall and a small cache. The treasury behind the sentinel hall is
 * closed by a seal ({@code STAR_SEAL} with a south-facing {@code STAR_LOCK}).
 */
public class VaultPiece extends ProceduralPiece {

    private enum Kind { ATRIUM, CORRIDOR, SENTINEL, TREASURY, GALLERY, LENS_HALL, CACHE }

    /** An axis-aligned interior box; its shell is the one-block layer around it. */
    private record Room(Kind kind, int x0, int y0, int z0, int x1, int y1, int z1) {
        /**
         * Bounds are inclusive at both ends.
         */
        boolean inside(int x, int y, int z) {
            return x >= x0 && x <= x1 && y >= y0 && y <= y1 && z >= z0 && z <= z1;
        }
        /**
         * This also covers the interior itself, so shape tests inside() for every room first.
         */
        boolean inShell(int x, int y, int z) {
            return x >= x0 - 1 && x <= x1 + 1 && y >= y0 - 1 && y <= y1 + 1
                    && z >= z0 - 1 && z <= z1 + 1;
        }
    }

    /** The rooms and the corridors linking them to the atrium. */
    private static final List<Room> ROOMS = List.of(
            new Room(Kind.ATRIUM, -7, 0, -7, 7, 9, 7),
            new Room(Kind.CORRIDOR, -1, 0, -15, 1, 3, -8),
            new Room(Kind.SENTINEL, -9, 0, -31, 9, 12, -16),
            new Room(Kind.TREASURY, -5, 0, -41, 5, 5, -33),
            new Room(Kind.CORRIDOR, 8, 0, -1, 15, 3, 1),
            new Room(Kind.GALLERY, 16, 0, -5, 30, 6, 5),
            new Room(Kind.CORRIDOR, -15, 0, -1, -8, 3, 1),
            new Room(Kind.LENS_HALL, -30, 0, -6, -16, 6, 6),
            new Room(Kind.CACHE, -28, 0, -12, -24, 3, -9),
            new Room(Kind.CORRIDOR, -1, 0, 8, 1, 3, 13));

    /** Z of the entrance shaft's axis. */
    public static final int WELL_Z = 17;

    private static final double NEWEL = 1.2, STEPS = 3.2, WELL = 4.6;
    private static final double ATRIUM_R = 7.4;

    /** Z of the sentinel hall's dais. */
    private static final int DAIS_Z = -24;

    // Building materials.
    private static final class_2680 BRICKS = ModBlocks.SKYWRIGHT_BRICKS.method_9564();
    private static final class_2680 CRACKED = ModBlocks.CRACKED_SKYWRIGHT_BRICKS.method_9564();
    private static final class_2680 POLISHED = ModBlocks.POLISHED_SKYWRIGHT_STONE.method_9564();
    private static final class_2680 POLISHED_WALL = ModBlocks.POLISHED_SKYWRIGHT_STONE_WALL.method_9564();
    private static final class_2680 CHISELED = ModBlocks.CHISELED_SKYWRIGHT_STONE.method_9564();
    private static final class_2680 STARGLASS = ModBlocks.STARGLASS.method_9564();
    private static final class_2680 LANTERN = ModBlocks.CRYSTAL_LANTERN.method_9564();
    private static final class_2680 SEAL = ModBlocks.STAR_SEAL.method_9564();
    private static final class_2680 AIR = class_2246.field_10124.method_9564();

    private final int shaftTop;
    private final boolean shaftOpen;

    public VaultPiece(class_2338 origin, class_2470 rotation, long seed, int shaftTop, boolean shaftOpen) {
        // x ±32 and z -43 reach one block past the lens hall, gallery and treasury shells (x -31,
        // 31 and z -42). z 24 is WELL_Z + 7, where the gatehouse stairs are. The top clears the
        // sentinel vault shell at y 13 or the gatehouse lantern at shaftTop + 12.
        super(ModStructures.VAULT_PIECE, origin, rotation, seed,
                ProceduralPiece.rotatedBox(origin, rotation,
                        -32, -1, -43, 32, Math.max(13, shaftTop + 13), 24));
        this.shaftTop = shaftTop;
        this.shaftOpen = shaftOpen;
    }

    public VaultPiece(class_2487 nbt) {
        super(ModStructures.VAULT_PIECE, nbt);
        this.shaftTop = nbt.method_10550("ShaftTop");
        this.shaftOpen = nbt.method_10577("ShaftOpen");
    }

    /**
     * These keys must match the ones read by the nbt constructor. Both values shape the shaft and
     * gatehouse, so a mismatch changes the rebuilt piece.
     */
    @Override protected void method_14943(class_6625 context, class_2487 nbt) {
        super.method_14943(context, nbt);
        nbt.method_10569("ShaftTop", shaftTop);
        nbt.method_10556("ShaftOpen", shaftOpen);
    }

    /**
     * Order decides overlaps. The treasury seal fills z -32, the shell row shared by the sentinel
     * hall (ends at z -31) and the treasury (starts at z -33). The cache seal fills z -8 and -7,
     * the shells of the cache and the lens hall, so it is two blocks thick. Both are tested before
     * anything else, so no other rule replaces them.
     */
    @Override @Nullable
    protected class_2680 shape(int x, int y, int z) {
        // The seal across the treasury doorway, with the lock at its centre.
        if (z == -32 && Math.abs(x) <= 1 && y >= 0 && y <= 2) {
            if (x == 0 && y == 1) {
                return ModBlocks.STAR_LOCK.method_9564()
                        .method_11657(StarLockBlock.field_11177, class_2350.field_11035);
            }
            return SEAL;
        }
        // A second seal closes the cache doorway.
        if ((z == -8 || z == -7) && x >= -27 && x <= -25 && y >= 0 && y <= 2) {
            return SEAL;
        }
        // The rosette takes precedence over rooms and walls.
        class_2680 rosette = rosette(x, y, z);
        if (rosette != null) return rosette;
        // Every room's interior is tested before any shell. A corridor whose ends touch a
        // neighbouring interior therefore cuts doorways through both shells: the north corridor
        // spans z -15 to -8, between the sentinel hall at -16 and the atrium at -7. The treasury
        // and cache touch no corridor and open only through their seals.
        for (Room room : ROOMS) if (room.inside(x, y, z)) return interior(room.kind(), x, y, z);
        // The shaft is tested after interiors but before shells. The south corridor's end at z 13
        // stays open inside the shaft wall, and the middle of its end wall at z 14 (r 3 at x 0)
        // falls in the stair ring, joining the corridor to the stairs.
        class_2680 entrance = entrance(x, y, z);
        if (entrance != null) return entrance;
        for (Room room : ROOMS) if (room.inShell(x, y, z)) return wall(x, y, z);
        return null;
    }

    /** Shell blocks: murals, the floor layer, and weathered brick elsewhere. */
    private class_2680 wall(int x, int y, int z) {
        class_2680 mural = mural(x, y, z);
        if (mural != null) return mural;
        if (y == -1) return floor(x, z);
        double n = noise(x, y, z, 1);
        return n < 0.15 ? CRACKED : (n < 0.22 ? POLISHED : BRICKS);
    }

    private class_2680 floor(int x, int z) {
        // Atrium: a chiselled ring with four rays running out to the walls.
        if (Math.abs(x) <= 7 && Math.abs(z) <= 7) {
            double r = Math.sqrt(x * x + z * z);
            if ((r >= 2.5 && r <= 3.3) || ((x == 0 || z == 0) && r > 3.3)) return CHISELED;
            return r > 5.9 ? BRICKS : POLISHED;
        }
        // Sentinel hall: a ring around the dais and a line from the entrance.
        if (Math.abs(x) <= 9 && z >= -31 && z <= -16) {
            int dz = z - DAIS_Z;
            double r = Math.sqrt(x * x + dz * dz);
            // The line at x 0 covers z -18 to -16, from the corridor doorway at z -15 to the ring,
            // which crosses x 0 at z -19.
            if ((r >= 4.4 && r <= 5.2) || (x == 0 && z > -19)) return CHISELED;
            if (noise(x, -1, z, 7) < 0.05) return CRACKED;
            return Math.abs(x) >= 7 ? BRICKS : POLISHED;
        }
        return POLISHED;
    }

    /** Murals set into the shell walls. */
    @Nullable
    private class_2680 mural(int x, int y, int z) {
        if (y == 2 && x == -31 && z == 0) return muralBlock(ModBlocks.MURAL_HARVEST, class_2350.field_11034);
        if (y == 2 && x == 0 && z == -42) return muralBlock(ModBlocks.MURAL_HEART, class_2350.field_11035);
        // Gallery, north wall.
        if (y == 2 && z == -6) {
            if (x == 19) return muralBlock(ModBlocks.MURAL_WATCHERS, class_2350.field_11035);
            if (x == 23) return muralBlock(ModBlocks.MURAL_HARVEST, class_2350.field_11035);
            if (x == 27) return muralBlock(ModBlocks.MURAL_MACHINE, class_2350.field_11035);
        }
        if (y == 2 && x == 31 && z == 0) return muralBlock(ModBlocks.MURAL_FALL, class_2350.field_11039);
        // Gallery, south wall.
        if (y == 2 && z == 6) {
            if (x == 27) return muralBlock(ModBlocks.MURAL_HOLLOWING, class_2350.field_11043);
            if (x == 23) return muralBlock(ModBlocks.MURAL_HEART, class_2350.field_11043);
        }
        return null;
    }

    private class_2680 interior(Kind kind, int x, int y, int z) {
        return switch (kind) {
            case ATRIUM -> atrium(x, y, z);
            case CORRIDOR -> {
                // Hanging lanterns along the corridors.
                if (y == 3 && ((x == 0 && z == -12) || (z == 0 && Math.abs(x) == 12))) {
                    yield hangingLantern();
                }
                yield AIR;
            }
            case SENTINEL -> sentinelHall(x, y, z);
            case TREASURY -> treasury(x, y, z);
            case GALLERY -> gallery(x, y, z);
            case LENS_HALL -> lensHall(x, y, z);
            case CACHE -> y == 3 && x == -26 && z == -10 ? hangingLantern() : AIR;
        };
    }

    /** The domed atrium with the star chart at its centre. */
    private class_2680 atrium(int x, int y, int z) {
        // Above y 4 the wall bends inward. lift grows 1.48 per block, so at y 9 it equals ATRIUM_R
        // (7.4) and only the centre column is still inside, where the top lantern hangs. At y 8
        // the interior radius is sqrt(54.76 - 35.05) ≈ 4.4, which still holds the lanterns at (±3,
        // ±3).
        double lift = y <= 4 ? 0 : 1.48 * (y - 4);
        boolean dome = x * x + z * z + lift * lift > ATRIUM_R * ATRIUM_R;
        // 75.69 below is 8.7 squared, so chiselled blocks appear only within 1.3 blocks outside
        // the 7.4 interior radius.
        if (dome) {
            // Murals in the dome wall.
            if (y == 3 && x == -6 && z == -5) return muralBlock(ModBlocks.MURAL_WATCHERS, class_2350.field_11034);
            if (y == 3 && x == 6 && z == 5) return muralBlock(ModBlocks.MURAL_FALL, class_2350.field_11039);
            // Above the wall line, a few chiselled blocks in the dome's inner layer.
            if (y > 4) return (x * x + z * z + lift * lift < 75.69 && noise(x, y, z, 3) < 0.08) ? CHISELED : BRICKS;
            return noise(x, y, z, 1) < 0.15 ? CRACKED : BRICKS;
        }
        // Pillars with chiselled capitals, the star chart and hanging lanterns.
        int ax = Math.abs(x), az = Math.abs(z);
        if ((ax == 5 && az == 2) || (ax == 2 && az == 5)) return y == 5 ? CHISELED : POLISHED;
        if (y == 0 && x == 0 && z == 0) return ModBlocks.STAR_CHART.method_9564();
        if (y == 8 && ax == 3 && az == 3 || y == 9 && x == 0 && z == 0) return hangingLantern();
        return AIR;
    }

    /** A vaulted hall with ribs every four blocks and the sentinel's dais at its centre. */
    private class_2680 sentinelHall(int x, int y, int z) {
        int ax = Math.abs(x);
        // Ribs fall where z + 18 is a multiple of 4: z -18, -22, -26 and -30. The statue bays
        // (-20, -24, -28) and the shelves (odd z) never land on a rib.
        boolean rib = Math.floorMod(z + 18, 4) == 0;
        // The vault: ribs of polished stone, brick between them.
        if (y >= 6) {
            // The vault is an ellipse across x, with half-width 9.5 and height 6.5 above y 6.
            // Blocks outside it form the ceiling. At y 12 (6/6.5 up) the open part still reaches
            // about 3.6 blocks either side of x 0.
            double vx = x / 9.5, vy = (y - 6) / 6.5;
            if (vx * vx + vy * vy > 1.0) {
                return rib ? POLISHED : (noise(x, y, z, 4) < 0.05 ? CHISELED : BRICKS);
            }
            // 72.25 and 30.25 are 8.5 and 5.5 squared. This ellipse lies one block inside the
            // vault, so ribs project about a block below the ceiling.
            if (rib && x * x / 72.25 + (y - 6) * (y - 6) / 30.25 > 1.0) return POLISHED;
        }
        // Pilasters under each rib.
        if (ax == 6 && rib) return y == 7 ? CHISELED : POLISHED;
        // The dais, with lantern posts at its corners.
        int dz = z - DAIS_Z;
        double r = Math.sqrt(x * x + dz * dz);
        // The full block (r ≤ 2.5) carries the sentinel spawned at y 1 in decorate. The slab ring
        // ends at 3.6, inside the lantern posts (r ≈ 4.2) and the floor ring starting at 4.4.
        if (y == 0 && r <= 2.5) return POLISHED;
        if (y == 0 && r <= 3.6) return ModBlocks.POLISHED_SKYWRIGHT_STONE_SLAB.method_9564();
        if (ax == 3 && Math.abs(dz) == 3 && y <= 2) {
            return y == 0 ? CHISELED : (y == 1 ? POLISHED_WALL
                    : LANTERN);
        }
        // Statues along both walls.
        boolean bay = z == -20 || z == -24 || z == -28;
        if (ax == 8 && bay && y <= 4) {
            return switch (y) {
                case 0, 2 -> POLISHED;
                case 1 -> POLISHED_WALL;
                case 3 -> CHISELED;
                // A starshard cluster crowning the statue.
                default -> ModBlocks.STARSHARD_CLUSTER.method_9564()
                        .method_11657(class_2741.field_12525, class_2350.field_11036);
            };
        }
        // Slab shelves between the statues.
        if (ax == 8 && y == 2 && (z == -19 || z == -21 || z == -23 || z == -25 || z == -27 || z == -29)) {
            return ModBlocks.POLISHED_SKYWRIGHT_STONE_SLAB.method_9564()
                    .method_11657(class_2482.field_11501, class_2771.field_12679);
        }
        // At x ±9, y 7 the point is inside the vault ellipse, and bay rows are not rib rows, so
        // these blocks reach this rule.
        if (ax == 9 && bay && y == 7) {
            // Wall-mounted above the statues, facing into the hall.
            return class_2246.field_10054.method_9564()
                    .method_11657(class_2546.field_11722,
                            x < 0 ? class_2350.field_11034 : class_2350.field_11039);
        }
        // Hanging lanterns along the aisle and over the dais, hung from the vault.
        if (x == 0 && (z == -19 || z == -29 || z == DAIS_Z)) {
            // The vault tests run first, so the column above a lantern stops where the ceiling
            // begins. The dais lantern hangs one block higher than the aisle lanterns.
            int lanternY = z == DAIS_Z ? 9 : 8;
            if (y > lanternY) return class_2246.field_23985.method_9564();
            if (y == lanternY) return hangingLantern();
        }
        // The frame of the doorway to the treasury.
        if (z == -31 && ax <= 2 && y <= 3) {
            // The frame spans |x| ≤ 2 up to y 3, one block wider and higher than the seal behind
            // it (|x| ≤ 1, y 0 to 2).
            if (y == 3) return x == 0 ? CHISELED : POLISHED;
            if (ax == 2) return POLISHED;
        }
        return AIR;
    }

    /** A round window above the treasury doorway, backed by starshard. */
    @Nullable
    private static class_2680 rosette(int x, int y, int z) {
        // The window is centred on x 0, y 7: glass where r ≤ 1.5 with a chiselled ring out to 2.6
        // at z -32, and starshard behind the glass at z -33. The seal stops at y 2, where r is at
        // least 5, so the two never meet.
        if (z != -32 && z != -33) return null;
        double r = Math.sqrt(x * x + (y - 7) * (y - 7));
        if (z == -33) return r <= 1.5 ? ModBlocks.STARSHARD_BLOCK.method_9564() : null;
        return r <= 1.5 ? STARGLASS : (r <= 2.6 ? CHISELED : null);
    }

    private class_2680 treasury(int x, int y, int z) {
        // Lanterns, and a starsteel plinth carrying a starshard cluster.
        if (y == 0 && Math.abs(x) == 4 && z == -40) return ModBlocks.CRYSTAL_LANTERN.method_9564();
        if (y == 0 && x == 0 && z == -37) return ModBlocks.STARSTEEL_BLOCK.method_9564();
        if (y == 1 && x == 0 && z == -37) return ModBlocks.STARSHARD_CLUSTER.method_9564();
        return AIR;
    }

    private class_2680 gallery(int x, int y, int z) {
        if (y == 6 && z == 0 && (x == 19 || x == 27)) return hangingLantern();
        return AIR;
    }

    private class_2680 lensHall(int x, int y, int z) {
        // The lens, mirrors and receiver lie on one path with right-angle turns: (-18, 4), (-22,
        // 4), (-22, -3), (-26, -3), (-26, -6). The receiver sits on the hall's north row, next to
        // the cache seal at z -7.
        if (y == 0) {
            if (x == -18 && z == 4) return ModBlocks.LENS.method_9564().method_11657(LensBlock.FACING, class_2350.field_11039);
            if (x == -22 && z == 4) return mirror(MirrorOrientation.EAST_SOUTH);
            if (x == -22 && z == -3) return mirror(MirrorOrientation.NORTH_EAST);
            if (x == -26 && z == -3) return mirror(MirrorOrientation.WEST_NORTH);
            if (x == -26 && z == -6) return ModBlocks.RECEIVER.method_9564().method_11657(ReceiverBlock.FACING, class_2350.field_11035);
        }
        // Placed on top of the lens.
        if (y == 1 && x == -18 && z == 4) {
            return class_2246.field_10363.method_9564()
                    .method_11657(class_2401.field_11007, class_2738.field_12475)
                    .method_11657(class_2401.field_11177, class_2350.field_11039);
        }
        // A pillar with a chiselled band.
        if (x == -26 && z == 1) return y == 3 ? CHISELED : POLISHED;
        if (y == 6 && x == -20 && z == 0) return hangingLantern();
        return AIR;
    }

    @Nullable
    private class_2680 entrance(int x, int y, int z) {
        int dz = z - WELL_Z;
        double r = Math.sqrt(x * x + dz * dz);
        int top = shaftTop;
        // The shaft: central newel, spiral steps, outer wall.
        if (r <= WELL && y >= -1 && y < top) {
            if (y == -1) return POLISHED; // shaft floor
            if (r <= NEWEL) return Math.floorMod(y, 6) == 5 ? CHISELED : POLISHED;
            if (r <= STEPS) return isStep(x, y, dz) ? POLISHED : AIR;
            // Wall: chiselled marks every six blocks, cracks elsewhere.
            if (Math.floorMod(y, 6) == 2 && (x == 0 || dz == 0)) return CHISELED;
            return noise(x, y, z, 2) < 0.15 ? CRACKED : BRICKS;
        }
        // Above: sealed into the rock, or open onto the landing.
        if (!shaftOpen) {
            // A closed shaft gets only a brick cap at y == shaftTop within the shaft radius, and
            // nothing above it.
            return y == top && r <= WELL ? BRICKS : null;
        }
        return gatehouse(x, y, z, y - top, dz, r);
    }

    /** One step in each 30-degree wedge around the newel, rising one block per wedge. */
    private static boolean isStep(int x, int y, int dz) {
        // Sectors are counted from +x toward +dz. A block in sector k holds a step where y ≡ k
        // (mod 12), so the stair turns once every 12 blocks. Example: a block at 95° is in sector
        // 3 and holds steps at y 3, 15 and 27.
        return Math.floorMod(y - stepIndex(x, dz), 12) == 0;
    }

    private static int stepIndex(int x, int dz) {
        // atan2 returns (-180, 180]; adding 360 and taking % 360 maps that to [0, 360), so the
        // index is always 0 to 11.
        return (int) ((Math.toDegrees(Math.atan2(dz, x)) + 360) % 360 / 30);
    }

    /** The landing above an open shaft: plinth, stairs, pylons, railing and rotunda. */
    @Nullable
    private class_2680 gatehouse(int x, int y, int z, int dy, int dz, double r) {
        int ax = Math.abs(x), az = Math.abs(dz);
        boolean plinth = ax <= 6 && az <= 6;      // the raised plinth
        boolean stairs = ax <= 1 && az == 7 || az <= 1 && ax == 7;

        // Foundations at dy -6 to -1 lie only outside the shaft wall, because points within WELL
        // below shaftTop were taken by the shaft branch.
        if (dy < 0) {
            // Foundations under the plinth and stairs.
            if (dy >= -6 && (plinth || stairs)) return noise(x, y, z, 5) < 0.12 ? CRACKED : BRICKS;
            return null;
        }
        if (dy == 0) {
            if (stairs) {
                class_2350 facing = ax == 7 ? (x > 0 ? class_2350.field_11039 : class_2350.field_11034)
                        : (dz > 0 ? class_2350.field_11043 : class_2350.field_11035);
                return ModBlocks.POLISHED_SKYWRIGHT_STONE_STAIRS.method_9564()
                        .method_11657(class_2510.field_11571, facing);
            }
            if (!plinth) return null;
            if (r <= NEWEL) return CHISELED;
            // The spiral continues on the plinth level, so the top step lies at y shaftTop, in
            // sector shaftTop mod 12.
            if (r <= STEPS) return isStep(x, y, dz) ? POLISHED : AIR;
            if (r <= 3.9) return CHISELED;
            return ax == 6 || az == 6 ? BRICKS : POLISHED;
        }
        if (stairs) return dy <= 3 ? AIR : null;
        if (!plinth) return null;
        // Corner pylons: a post topped by a lantern.
        if (ax == 6 && az == 6) {
            return dy == 1 ? POLISHED_WALL : (dy == 2 ? LANTERN : (dy <= 5 ? AIR : null));
        }
        if (dy == 1 && r <= NEWEL) return LANTERN;
        // Railing around the stairwell, open where the top steps arrive.
        if (dy == 1 && r > STEPS && r <= 3.9) {
            // fromTop is a sector's offset from the sector of the top step. Offsets 0 (the top
            // step), 11 (the step below it) and 1 (the next sector on) stay open. Example:
            // shaftTop 30 puts the top step in sector 6, so sectors 5, 6 and 7 (150° to 240°) are
            // open.
            int fromTop = Math.floorMod(stepIndex(x, dz) - Math.floorMod(shaftTop, 12), 12);
            return fromTop > 1 && fromTop != 11 ? POLISHED_WALL : AIR;
        }
        class_2680 rotunda = rotunda(x, y, z, dy, dz, r, ax, az);
        if (rotunda != null) return rotunda;
        return dy <= 5 ? AIR : null;
    }

    @Nullable
    private class_2680 rotunda(int x, int y, int z, int dy, int dz, double r, int ax, int az) {
        // A low wall around the railing, with windows and pillars.
        if (dy <= 4 && r > 3.9 && r <= 5.0) {
            if (dy == 4) return x == 0 || dz == 0 ? CHISELED : POLISHED;
            if (ax <= 1 || az <= 1) return AIR;          // staircase axes stay open
            if ((ax == 4 && az == 2) || (ax == 2 && az == 4)) return dy == 3 ? CHISELED : POLISHED;
            if (ax == 3 && az == 3 && dy >= 2) return STARGLASS;
            return noise(x, y, z, 6) < 0.12 ? CRACKED : BRICKS;
        }
        if (dy == 5 && r > 3.9 && r <= 5.6) {
            return r > 5.0 ? ModBlocks.POLISHED_SKYWRIGHT_STONE_SLAB.method_9564() : POLISHED;
        }
        // The dome, centred on the shaft axis at dy 5 with radius 4.6.
        if (dy < 6) return null;
        double h = dy - 5;
        double radius = WELL;
        double d = Math.sqrt(r * r + h * h);
        // The shell lies between 3.6 and 5.0 from the dome centre. On the axis, dy 10 (d 5) is the
        // cap and dy 11 (d 6) is outside it, where the post stands.
        if (d <= radius - 1) return AIR;
        if (d > radius + 0.4) {
            // A lantern on a post atop the dome.
            if (x == 0 && dz == 0 && dy == 11) return POLISHED_WALL;
            if (x == 0 && dz == 0 && dy == 12) return LANTERN;
            return null;
        }
        // Dome shell: a chiselled cap, polished ribs every 45 degrees, starglass between.
        if (r < 1.8) return CHISELED;
        double angle = Math.toDegrees(Math.atan2(dz, x)) + 360;
        double off = angle % 45;
        // off is the angle to the nearest multiple of 45°. Times r in radians it gives the arc
        // distance to that rib, so ribs stay about one block wide at any radius. Example: r 4 and
        // 5° off gives 0.35, a rib block.
        if (r * Math.toRadians(Math.min(off, 45 - off)) < 0.5) return POLISHED;
        return noise(x, y, z, 8) < 0.04 ? AIR : STARGLASS;
    }

    @Override
    protected void decorate(class_5281 world, class_3341 chunkBox, class_5819 random) {
        // Supply chests in the atrium, gallery and cache.
        chest(world, chunkBox, random, 5, 0, -4, class_2350.field_11039, ModStructures.VAULT_SUPPLY);
        chest(world, chunkBox, random, 29, 0, 4, class_2350.field_11039, ModStructures.VAULT_SUPPLY);
        chest(world, chunkBox, random, -26, 0, -11, class_2350.field_11035, ModStructures.VAULT_CACHE);
        // The treasury behind the seal.
        chest(world, chunkBox, random, -3, 0, -40, class_2350.field_11035, ModStructures.VAULT_TREASURY);
        chest(world, chunkBox, random, 0, 0, -41, class_2350.field_11035, ModStructures.VAULT_RELIQUARY);
        chest(world, chunkBox, random, 3, 0, -40, class_2350.field_11035, ModStructures.VAULT_TREASURY);

        // Decorated pots.
        pot(world, chunkBox, random, -4, 0, 5, class_2350.field_11043,
                ModItems.WATCHER_POTTERY_SHERD, class_1802.field_8621, ModStructures.VAULT_POT);
        pot(world, chunkBox, random, 4, 0, 5, class_2350.field_11043,
                ModItems.HARVEST_POTTERY_SHERD, class_1802.field_8621, ModStructures.VAULT_POT);
        pot(world, chunkBox, random, 21, 0, 0, class_2350.field_11039,
                ModItems.FALLING_STAR_POTTERY_SHERD, class_1802.field_8621, ModStructures.VAULT_POT);
        pot(world, chunkBox, random, 25, 0, 0, class_2350.field_11039,
                ModItems.HOLLOWED_POTTERY_SHERD, class_1802.field_8621, ModStructures.VAULT_POT);
        pot(world, chunkBox, random, -4, 0, -34, class_2350.field_11035,
                ModItems.FALLING_STAR_POTTERY_SHERD, ModItems.WATCHER_POTTERY_SHERD, ModStructures.VAULT_POT);
        pot(world, chunkBox, random, 4, 0, -34, class_2350.field_11035,
                ModItems.HOLLOWED_POTTERY_SHERD, ModItems.HARVEST_POTTERY_SHERD, ModStructures.VAULT_POT);

        // The sentinel on its dais.
        creature(world, chunkBox, ModEntities.ASTRAL_SENTINEL, 0, 1, DAIS_Z, 0.0F);
    }

    private static class_2680 mirror(MirrorOrientation orientation) {
        return ModBlocks.MIRROR.method_9564().method_11657(MirrorBlock.ORIENTATION, orientation);
    }

    private static class_2680 muralBlock(class_2248 mural, class_2350 facing) {
        return mural.method_9564().method_11657(MuralBlock.field_11177, facing);
    }

    private static class_2680 hangingLantern() {
        return ModBlocks.CRYSTAL_LANTERN.method_9564().method_11657(class_3749.field_16545, true);
    }
}
