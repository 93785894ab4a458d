// Stand-in for Minecraft's EscapeDangerGoal (net.minecraft.entity.ai.goal.EscapeDangerGoal), not available here.
package net.minecraft;

import java.util.EnumSet;

/** Runs away from what hurt it (or from fire) for a while. */
public class class_1374 extends class_1352 {
    protected final class_1314 mob;
    protected final double speed;
    protected class_243 target;

    public class_1374(class_1314 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }
    @Override public boolean method_6264() {
        // Only a recent attacker counts as danger here; Minecraft's goal also flees when the mob
        // is burning.
        boolean danger = mob.method_6065() != null && mob.field_6012 - mob.method_6117() < 100;
        if (!danger) return false;
        target = mob.method_6065() != null ? class_5532.method_31511(mob, 5, 4, mob.method_6065().method_19538()) : class_5532.method_31510(mob, 5, 4);
        return target != null;
    }
    @Override public void method_6269() { mob.method_5942().method_6337(target.field_1352, target.field_1351, target.field_1350, speed); }
    @Override public boolean method_6266() { return !mob.method_5942().method_6357(); }
}
