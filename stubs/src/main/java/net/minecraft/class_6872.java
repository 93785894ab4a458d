// Stand-in for Minecraft's RandomSpreadStructurePlacement (net.minecraft.world.gen.chunk.placement.RandomSpreadStructurePlacement), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.Random;
import net.fabricmc.fabric.impl.datagen.Json;

/** One start per spacing x spacing chunk cell, at a salted random offset keeping separation between cells. */
public class class_6872 extends class_6874 {
    private final int spacing;
    private final int separation;
    private final class_6873 spreadType;
    private final int salt;

    public class_6872(int spacing, int separation, class_6873 spreadType, int salt) {
        if (spacing <= separation) throw new IllegalArgumentException("Spacing has to be larger than separation");
        this.spacing = spacing;
        this.separation = separation;
        this.spreadType = spreadType;
        this.salt = salt;
    }

    public int getSpacing() { return spacing; }
    public int getSeparation() { return separation; }
    public class_6873 getSpreadType() { return spreadType; }
    public int getSalt() { return salt; }

    /** A linear spread is left out, as the game writes it. */
    @Override public JsonElement toJson() {
        return Json.obj("type", "minecraft:random_spread", "salt", salt, "spacing", spacing, "separation", separation,
                "spread_type", spreadType == class_6873.field_36421 ? null : spreadType);
    }

    /** getStartChunk: vanilla's region-seeded roll (java.util.Random is the same LCG as vanilla's checked random). */
    public class_1923 getStartChunk(long seed, int chunkX, int chunkZ) {
        int cellX = Math.floorDiv(chunkX, spacing);
        int cellZ = Math.floorDiv(chunkZ, spacing);
        Random random = new Random(cellX * 341873128712L + cellZ * 132897987541L + seed + salt);
        int range = spacing - separation;
        int dx = spreadType.get(random, range);
        int dz = spreadType.get(random, range);
        return new class_1923(cellX * spacing + dx, cellZ * spacing + dz);
    }

    @Override
    public boolean isStartChunk(long seed, int chunkX, int chunkZ) {
        class_1923 start = getStartChunk(seed, chunkX, chunkZ);
        return start.method_33940() >> 4 == chunkX && start.method_33942() >> 4 == chunkZ;
    }
}
