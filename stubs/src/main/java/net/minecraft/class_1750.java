// Stand-in for Minecraft's ItemPlacementContext (net.minecraft.item.ItemPlacementContext), not available here.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.method_30344());
    }
    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        class_2338 clicked = hit.method_17777();
        // Uses plain replaceability; vanilla asks the clicked state's canReplace with this
        // context, so item-dependent cases such as snow layers differ.
        this.placementPos = world.method_8320(clicked).method_45474() ? clicked : clicked.method_10093(hit.method_17780());
    }
    /** getBlockPos: the cell the block goes in */
    @Override public class_2338 method_8037() { return placementPos; }
    /** getPlayerLookDirection: the direction the player looks along most */
    public class_2350 method_7715() {
        class_1657 p = method_8036();
        if (p == null) return class_2350.field_11043;
        double pitch = Math.toRadians(p.method_36455()), yaw = Math.toRadians(p.method_36454());
        double x = -Math.sin(yaw) * Math.cos(pitch), y = -Math.sin(pitch), z = Math.cos(yaw) * Math.cos(pitch);
        double ax = Math.abs(x), ay = Math.abs(y), az = Math.abs(z);
        if (ay >= ax && ay >= az) return y > 0 ? class_2350.field_11036 : class_2350.field_11033;
        if (ax >= az) return x > 0 ? class_2350.field_11034 : class_2350.field_11039;
        return z > 0 ? class_2350.field_11035 : class_2350.field_11043;
    }
}
