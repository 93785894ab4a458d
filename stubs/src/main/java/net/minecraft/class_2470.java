// Stand-in for Minecraft's BlockRotation (net.minecraft.util.BlockRotation), not available here.
package net.minecraft;

public enum class_2470 implements class_3542 {
    field_11467("none"),
    field_11463("clockwise_90"),
    field_11464("180"),
    field_11465("counterclockwise_90");

    private final String name;

    class_2470(String name) { this.name = name; }

    public class_2350 method_10503(class_2350 dir) {
        if (dir.method_10166() == class_2350.class_2351.field_11052) return dir;
        for (int i = 0; i < ordinal(); i++) dir = dir.method_10170();
        return dir;
    }
    public static class_2470 method_16548(class_5819 random) { return values()[random.method_43048(4)]; }
    public String method_15434() { return name; }
}
