// Stand-in for Minecraft's VerticalSurfaceType (net.minecraft.util.math.VerticalSurfaceType), not available here.
package net.minecraft;

public enum class_5932 implements class_3542 {
    field_29313(class_2350.field_11036, 1, "ceiling"),
    field_29314(class_2350.field_11033, -1, "floor");

    /**
     * Minecraft reads these two values back through getDirection and getOffset; this stub stores
     * them but has no such getters.
     */
    private final class_2350 direction;
    private final int offset;
    private final String name;

    class_5932(class_2350 direction, int offset, String name) {
        this.direction = direction;
        this.offset = offset;
        this.name = name;
    }

    public String method_15434() { return name; }
}
