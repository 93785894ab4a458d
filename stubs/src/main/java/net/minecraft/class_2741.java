// Stand-in for Minecraft's Properties (net.minecraft.state.property.Properties), not available here.
package net.minecraft;

public class class_2741 {
    /**
     * Here the values follow the enum's order; Minecraft lists north, east, south, west, up, down,
     * which sets the default.
     */
    public static final class_2753 field_12525 = class_2753.method_11844("facing"); // FACING
    public static final class_2753 field_12481 = class_2753.method_11847("facing", class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039); // HORIZONTAL_FACING
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    public static final class_2746 field_12537 = class_2746.method_11825("open");
    public static final class_2746 field_16561 = class_2746.method_11825("hanging");
    public static final class_2746 field_12514 = class_2746.method_11825("persistent");
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);
    public static final class_2754<class_2738> field_12555 = class_2754.method_11850("face", class_2738.class);
    public static final class_2754<class_2760> field_12518 = class_2754.method_11850("half", class_2760.class);
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class);
    public static final class_2758 field_12549 = class_2758.method_11867("stage", 0, 1);
}
