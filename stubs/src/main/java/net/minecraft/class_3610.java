// Stand-in for Minecraft's FluidState (net.minecraft.fluid.FluidState), not available here; no fluids exist, every state is empty.
package net.minecraft;

public final class class_3610 {
    public static final class_3610 EMPTY = new class_3610();
    private class_3610() { }
    public boolean method_15769() { return true; }
}
