// Stand-in for Minecraft's DiffuseLighting (net.minecraft.client.render.DiffuseLighting), not available here.
package net.minecraft;

public class class_308 {
    /** True while flat (GUI item) lighting is set. */
    public static boolean flat;

    /** disableGuiDepthLighting */
    public static void method_24210() { flat = true; }

    /** enableGuiDepthLighting */
    public static void method_24211() { flat = false; }
}
