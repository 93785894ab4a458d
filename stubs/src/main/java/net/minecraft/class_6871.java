// Stand-in for Minecraft's ConcentricRingsStructurePlacement (net.minecraft.world.gen.chunk.placement.ConcentricRingsStructurePlacement), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.fabricmc.fabric.impl.datagen.Json;

/** A fixed number of starts on rings round the origin (as strongholds); no biome search is made here. */
public class class_6871 extends class_6874 {
    private final int distance;
    private final int spread;
    private final int count;
    private final class_6885<class_1959> preferredBiomes;

    public class_6871(int distance, int spread, int count, class_6885<class_1959> preferredBiomes) {
        this.distance = distance;
        this.spread = spread;
        this.count = count;
        this.preferredBiomes = preferredBiomes;
    }

    public int getDistance() { return distance; }
    public int getSpread() { return spread; }
    public int getCount() { return count; }
    public class_6885<class_1959> getPreferredBiomes() { return preferredBiomes; }

    /** Salt 0, as the game's constructor for these four values gives. */
    @Override public JsonElement toJson() {
        return Json.obj("type", "minecraft:concentric_rings", "salt", 0, "distance", distance, "spread", spread, "count", count,
                "preferred_biomes", preferredBiomes);
    }

    /** The start chunks for a seed, by vanilla's ring algorithm. */
    public List<class_1923> getPositions(long seed) {
        List<class_1923> positions = new ArrayList<>();
        Random random = new Random(seed);
        double angle = random.nextDouble() * Math.PI * 2.0;
        int inRing = 0, ring = 0, perRing = spread;
        for (int i = 0; i < count; i++) {
            double r = 4 * distance + distance * ring * 6 + (random.nextDouble() - 0.5) * (distance * 2.5);
            positions.add(new class_1923((int) Math.round(Math.cos(angle) * r), (int) Math.round(Math.sin(angle) * r)));
            angle += Math.PI * 2 / perRing;
            if (++inRing == perRing) {
                ring++;
                inRing = 0;
                perRing += 2 * perRing / (ring + 1);
                perRing = Math.min(perRing, count - i);
                angle += random.nextDouble() * Math.PI * 2.0;
            }
        }
        return positions;
    }

    @Override
    public boolean isStartChunk(long seed, int chunkX, int chunkZ) {
        // This recomputes every ring position on each call. The game works them out once per seed
        // and caches them.
        for (class_1923 p : getPositions(seed)) {
            if (p.method_33940() >> 4 == chunkX && p.method_33942() >> 4 == chunkZ) return true;
        }
        return false;
    }
}
