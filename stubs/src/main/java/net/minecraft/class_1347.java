// Stand-in for Minecraft's SwimGoal (net.minecraft.entity.ai.goal.SwimGoal), not available here.
package net.minecraft;

import java.util.EnumSet;

/** Keeps the mob afloat in water. */
public class class_1347 extends class_1352 {
    private final class_1308 mob;

    public class_1347(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_4134.field_18407));
    }
    @Override public boolean method_6264() { return mob.method_5799(); }
    @Override public boolean method_38846() { return true; }
    @Override public void method_6268() { mob.method_5762(0, 0.04, 0); }
}
