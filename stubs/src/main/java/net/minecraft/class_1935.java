// Stand-in for Minecraft's ItemConvertible (net.minecraft.item.ItemConvertible), not available here.
package net.minecraft;

public interface class_1935 {
    /** asItem */
    class_1792 method_8389();
}
