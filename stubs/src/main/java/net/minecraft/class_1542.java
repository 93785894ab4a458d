// Stand-in for Minecraft's ItemEntity (net.minecraft.entity.ItemEntity), not available here.
package net.minecraft;

/** A dropped stack lying in the world; despawns after 6000 ticks. */
public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        method_36456(field_5974.method_43057() * 360.0f);
        method_18800(field_5974.method_43058() * 0.2 - 0.1, 0.2, field_5974.method_43058() * 0.2 - 0.1);
        this.stack = stack;
    }
    public class_1799 method_6983() { return stack; }
    @Override protected void method_5693(class_2945.class_9222 builder) {}
    @Override public void method_5773() {
        super.method_5773();
        if (pickupDelay > 0) pickupDelay--;
        if (!method_5740()) method_18799(method_18798().method_1031(0, -0.04, 0));
        moveByVelocity();
        method_18799(method_18798().method_18805(0.98, 0.98, 0.98));
        if (!method_37908().method_8608() && (field_6012 >= 6000 || stack.method_7960())) method_31472();
    }
    /**
     * Only the pickup delay is saved here, while the game also saves the item stack, age and
     * health.
     */
    @Override protected void method_5652(class_2487 nbt) { nbt.method_10569("PickupDelay", pickupDelay); }
    @Override protected void method_5749(class_2487 nbt) { pickupDelay = nbt.method_10550("PickupDelay"); }
}
