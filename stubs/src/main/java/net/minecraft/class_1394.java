// Stand-in for Minecraft's WanderAroundFarGoal (net.minecraft.entity.ai.goal.WanderAroundFarGoal), not available here.
package net.minecraft;

import java.util.EnumSet;

/** Now and then picks a random point up to 10 blocks away and walks there. */
public class class_1394 extends class_1352 {
    protected final class_1314 mob;
    protected final double speed;
    protected final int chance;
    protected class_243 target;

    public class_1394(class_1314 mob, double speed) { this(mob, speed, 120); }
    protected class_1394(class_1314 mob, double speed, int chance) {
        this.mob = mob;
        this.speed = speed;
        this.chance = chance;
        method_6265(EnumSet.of(class_4134.field_18405));
    }
    @Override public boolean method_6264() {
        // Minecraft's wander goal also refuses to start while the mob has a controlling passenger,
        // a check this stub lacks.
        if (mob.method_5968() != null || mob.method_59922().method_43048(method_38848(chance)) != 0) return false;
        target = getWanderTarget();
        return target != null;
    }
    protected class_243 getWanderTarget() { return class_5532.method_31510(mob, 10, 7); }
    @Override public boolean method_6266() { return !mob.method_5942().method_6357(); }
    @Override public void method_6269() { mob.method_5942().method_6337(target.field_1352, target.field_1351, target.field_1350, speed); }
    @Override public void method_6270() { mob.method_5942().method_6340(); }
}
