// Stand-in for Minecraft's MultiNoiseUtil (net.minecraft.world.biome.source.util.MultiNoiseUtil), not available here.
package net.minecraft;

public class class_6544 {
    /**
     * net.minecraft.world.biome.source.util.MultiNoiseUtil$NoiseHypercube: a cell of climate space. No climate noise is
     * computed here, so a cell is named by the vanilla layout slot it stands for.
     */
    public record class_4762(String cell) {
    }
}
