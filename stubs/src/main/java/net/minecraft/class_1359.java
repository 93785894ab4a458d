// Stand-in for Minecraft's PounceAtTargetGoal (net.minecraft.entity.ai.goal.PounceAtTargetGoal), not available here.
package net.minecraft;

import java.util.EnumSet;

/** Leaps at a target 2 to 4 blocks away. */
public class class_1359 extends class_1352 {
    private final class_1308 mob;
    private final float velocity;
    private class_1309 target;

    public class_1359(class_1308 mob, float velocity) {
        this.mob = mob;
        this.velocity = velocity;
        method_6265(EnumSet.of(class_4134.field_18407, class_4134.field_18405));
    }
    @Override public boolean method_6264() {
        // A mob carrying passengers may still pounce here; Minecraft's goal refuses to start while
        // the mob has passengers.
        target = mob.method_5968();
        if (target == null || !mob.method_24828()) return false;
        double d = mob.method_5858(target);
        return d >= 4.0 && d <= 16.0 && mob.method_59922().method_43048(method_38848(5)) == 0;
    }
    @Override public boolean method_6266() { return !mob.method_24828(); }
    @Override public void method_6269() {
        class_243 v = mob.method_18798();
        class_243 d = new class_243(target.method_23317() - mob.method_23317(), 0, target.method_23321() - mob.method_23321());
        if (d.method_1027() > 1.0e-7) d = d.method_1029().method_1021(0.4).method_1019(v.method_1021(0.2));
        mob.method_18800(d.field_1352, velocity, d.field_1350);
        mob.method_24830(false);
    }
}
