// Stand-in for Minecraft's HostileEntity (net.minecraft.entity.mob.HostileEntity), not available here.
package net.minecraft;

/** A monster: 5 XP by default, hostile attributes, dark spawn checks. */
public abstract class class_1588 extends class_1314 implements class_1569 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 5;
    }
    public static class_5132.class_5133 method_26918() { return class_1308.method_26828().method_26867(class_5134.field_23721); }
    /** isSpawnDark: block light 0 and sky light low enough (light level at most 7 here). */
    public static boolean method_20679(class_5425 world, class_2338 pos, class_5819 random) {
        return world.method_22339(pos) <= random.method_43048(8);
    }
    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
        return method_20679(world, pos, random) && method_20681(type, world, reason, pos, random);
    }
    public static boolean method_20681(class_1299<? extends class_1588> type, class_1936 world, class_3730 reason, class_2338 pos, class_5819 random) {
        return !world.method_8320(pos.method_10069(0, -1, 0)).method_26215();
    }
}
