// Stand-in for Minecraft's BlockMirror (net.minecraft.util.BlockMirror), not available here.
package net.minecraft;

public enum class_2415 implements class_3542 {
    field_11302("none"),
    /** LEFT_RIGHT: mirrors north and south */
    field_11300("left_right"),
    /** FRONT_BACK: mirrors west and east */
    field_11301("front_back");

    private final String name;

    class_2415(String name) { this.name = name; }

    public class_2470 method_10345(class_2350 dir) {
        class_2350.class_2351 axis = dir.method_10166();
        return this == field_11300 && axis == class_2350.class_2351.field_11051 || this == field_11301 && axis == class_2350.class_2351.field_11048
            ? class_2470.field_11464 : class_2470.field_11467;
    }
    /** apply: the direction as seen in the mirror */
    public class_2350 method_10343(class_2350 dir) { return method_10345(dir) == class_2470.field_11464 ? dir.method_10153() : dir; }
    public String method_15434() { return name; }
}
