// Stand-in for Minecraft's FlyGoal (net.minecraft.entity.ai.goal.FlyGoal), not available here.
package net.minecraft;

/** Wanders through the air. */
public class class_1395 extends class_1394 {
    public class_1395(class_1314 mob, double speed) { super(mob, speed, 120); }
    @Override protected class_243 getWanderTarget() { return class_5532.method_31510(mob, 8, 7); }
}
