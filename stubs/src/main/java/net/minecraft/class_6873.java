// Stand-in for Minecraft's SpreadType (net.minecraft.world.gen.chunk.placement.SpreadType), not available here.
package net.minecraft;

import java.util.Random;

/** LINEAR (uniform) or TRIANGULAR (mean of two rolls) offset within a spacing cell. */
public enum class_6873 implements class_3542 {
    field_36421, field_36422;

    @Override public String method_15434() { return this == field_36421 ? "linear" : "triangular"; }

    /** get */
    public int get(Random random, int bound) {
        return this == field_36421 ? random.nextInt(bound) : (random.nextInt(bound) + random.nextInt(bound)) / 2;
    }
}
