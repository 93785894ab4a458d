// Stand-in for Minecraft's ShapeContext (net.minecraft.block.ShapeContext), not available here.
package net.minecraft;

public interface class_3726 {
    class_3726 ABSENT = new class_3726() { };
    static class_3726 method_16194() { return ABSENT; }
}
