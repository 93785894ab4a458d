// Stand-in for Minecraft's ExperienceOrbEntity (net.minecraft.entity.ExperienceOrbEntity), not available here.
package net.minecraft;

/** An orb holding an amount of experience, lying where it was dropped (not drawn to players here). */
public class class_1303 extends class_1297 {
    private int amount;

    public class_1303(class_1299<? extends class_1303> type, class_1937 world) { super(type, world); }

    /** spawn: one orb of the whole amount at the position */
    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        class_1303 orb = new class_1303(class_1299.field_6044, world);
        orb.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        orb.amount = amount;
        world.method_8649(orb);
    }
    /** getExperienceAmount */
    public int method_5919() { return amount; }
    @Override protected void method_5693(class_2945.class_9222 builder) {}
    @Override protected void method_5652(class_2487 nbt) { nbt.method_10569("Value", amount); }
    @Override protected void method_5749(class_2487 nbt) { amount = nbt.method_10550("Value"); }
}
