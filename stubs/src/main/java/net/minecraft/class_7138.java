// Stand-in for Minecraft's NoiseConfig (net.minecraft.world.gen.noise.NoiseConfig), not available here.
package net.minecraft;

/** The world's noise setup; the stand-in generator samples no noise, so this only carries the seed. */
public final class class_7138 {
    private final long seed;

    public class_7138(long seed) { this.seed = seed; }

    public long getSeed() { return seed; }
}
