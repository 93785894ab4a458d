// Stand-in for Minecraft's Util (net.minecraft.util.Util), not available here.
package net.minecraft;

public class class_156 {
    public static String method_646(String type, class_2960 id) {
        return id == null ? type + ".unregistered_sadface" : type + "." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }
    public static long method_658() { return System.nanoTime() / 1000000L; }
}
