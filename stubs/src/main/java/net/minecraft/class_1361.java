// Stand-in for Minecraft's LookAtEntityGoal (net.minecraft.entity.ai.goal.LookAtEntityGoal), not available here.
package net.minecraft;

import java.util.EnumSet;

/** Now and then looks at the closest entity of a class within range for a short while. */
public class class_1361 extends class_1352 {
    protected final class_1308 mob;
    protected final Class<? extends class_1309> targetType;
    protected final float range;
    protected class_1297 target;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
        method_6265(EnumSet.of(class_4134.field_18406));
    }
    @Override public boolean method_6264() {
        if (mob.method_59922().method_43057() >= 0.02f) return false;
        if (mob.method_5968() != null) target = mob.method_5968();
        else target = mob.method_37908().method_8390(targetType, mob.method_5829().method_1009(range, 3.0, range), e -> e != mob && e.method_5805())
                .stream().filter(e -> mob.method_5858(e) <= range * range)
                .min(java.util.Comparator.comparingDouble(mob::method_5858)).orElse(null);
        return target != null;
    }
    @Override public boolean method_6266() { return target.method_5805() && mob.method_5858(target) <= range * range && lookTime > 0; }
    @Override public void method_6269() { lookTime = method_38847(40 + mob.method_59922().method_43048(40)); }
    @Override public void method_6270() { target = null; }
    @Override public void method_6268() {
        mob.method_5988().method_6226(target, mob.method_5986(), mob.method_5978());
        lookTime--;
    }
}
