// Stand-in for Minecraft's SlabType (net.minecraft.block.enums.SlabType), not available here.
package net.minecraft;

public enum class_2771 implements class_3542 {
    field_12679("top"), field_12681("bottom"), field_12682("double");
    private final String name;
    class_2771(String name) { this.name = name; }
    @Override public String method_15434() { return name; }
}
