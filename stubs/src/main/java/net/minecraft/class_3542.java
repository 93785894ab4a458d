// Stand-in for Minecraft's StringIdentifiable (net.minecraft.util.StringIdentifiable), not available here.
package net.minecraft;

public interface class_3542 {
    /** asString */
    String method_15434();
}
