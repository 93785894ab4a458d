// Stand-in for Minecraft's ChunkGenerator (net.minecraft.world.gen.chunk.ChunkGenerator), not available here.
package net.minecraft;

/**
 * Terrain heights. No noise terrain is computed here: heights come from a sampler (a fixed flat one, or any function
 * a test gives), and by default from the world's own heightmaps when the height view passed in is a world.
 */
public class class_2794 {
    /** Height of the first free block above the ground in a column, by heightmap type. */
    public interface HeightSampler {
        int height(int x, int z, class_2902.class_2903 heightmap, class_5539 world);
    }

    private final HeightSampler sampler;

    public class_2794(HeightSampler sampler) { this.sampler = sampler; }

    /** Reads the world's blocks (falling back to flat ground at y 64 for a plain height view). */
    public class_2794() {
        this((x, z, type, world) -> world instanceof class_4538 view ? view.method_8624(type, x, z) : 64);
    }

    /** Flat ground: every column's first free block at y. */
    public static class_2794 flat(int y) { return new class_2794((x, z, type, world) -> y); }

    /** getHeightOnGround */
    public int method_20402(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        return sampler.height(x, z, heightmap, world);
    }
}
