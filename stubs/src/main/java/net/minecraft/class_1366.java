// Stand-in for Minecraft's MeleeAttackGoal (net.minecraft.entity.ai.goal.MeleeAttackGoal), not available here.
package net.minecraft;

import java.util.EnumSet;

/** Chases the target (navigation records it) and hits it when in range, every 20 ticks. */
public class class_1366 extends class_1352 {
    protected final class_1314 field_6503;
    private final double speed;
    /**
     * Stored but never read here; in Minecraft, when it is false the goal stops once navigation
     * goes idle.
     */
    private final boolean pauseWhenMobIdle;
    private int updateCountdownTicks;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
        this.speed = speed;
        this.pauseWhenMobIdle = pauseWhenMobIdle;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }
    /**
     * Starts whenever a living target exists; Minecraft also needs a path to the target or the
     * target already in attack range.
     */
    @Override public boolean method_6264() {
        class_1309 target = field_6503.method_5968();
        return target != null && target.method_5805();
    }
    @Override public boolean method_6266() {
        class_1309 target = field_6503.method_5968();
        return target != null && target.method_5805() && !(target instanceof class_1657 p && (p.method_7337() || p.method_7325()));
    }
    @Override public void method_6269() {
        field_6503.method_5942().method_6335(field_6503.method_5968(), speed);
        updateCountdownTicks = 0;
        cooldown = 0;
    }
    @Override public void method_6270() { field_6503.method_5942().method_6340(); }
    @Override public boolean method_38846() { return true; }
    @Override public void method_6268() {
        class_1309 target = field_6503.method_5968();
        if (target == null) return;
        field_6503.method_5988().method_6226(target, 30.0f, 30.0f);
        if (--updateCountdownTicks <= 0) {
            updateCountdownTicks = 4 + field_6503.method_59922().method_43048(7);
            field_6503.method_5942().method_6335(target, speed);
        }
        cooldown = Math.max(cooldown - 1, 0);
        method_6288(target);
    }
    protected void method_6288(class_1309 target) {
        if (cooldown <= 0 && field_6503.method_42150(target) && field_6503.method_6057(target)) {
            cooldown = method_38847(20);
            field_6503.method_6104(class_1268.field_5808);
            field_6503.method_6121(target);
        }
    }
}
