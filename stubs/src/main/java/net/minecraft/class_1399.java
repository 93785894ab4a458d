// Stand-in for Minecraft's RevengeGoal (net.minecraft.entity.ai.goal.RevengeGoal), not available here.
package net.minecraft;

import java.util.EnumSet;

/** Targets whatever last hurt the mob. */
public class class_1399 extends class_1405 {
    private final Class<?>[] noRevengeTypes;
    private int lastAttackedTime;
    private boolean groupRevenge;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        super(mob, true);
        this.noRevengeTypes = noRevengeTypes;
        method_6265(EnumSet.of(class_4134.field_18408));
    }
    @Override public boolean method_6264() {
        class_1309 attacker = mob.method_6065();
        if (attacker == null || mob.method_6117() == lastAttackedTime) return false;
        for (Class<?> c : noRevengeTypes) if (c.isAssignableFrom(attacker.getClass())) return false;
        return mob.method_18395(attacker) && !(attacker instanceof class_1657 p && (p.method_7337() || p.method_7325()));
    }
    @Override public void method_6269() {
        target = mob.method_6065();
        mob.method_5980(target);
        lastAttackedTime = mob.method_6117();
        if (groupRevenge) {
            double r = method_6326();
            for (class_1308 other : mob.method_37908().method_8390(mob.getClass(), mob.method_5829().method_1009(r, 10.0, r), e -> e != mob && e.method_5968() == null)) {
                other.method_5980(target);
            }
        }
    }
    /**
     * The classes passed are ignored here; in Minecraft they name mob types that are not called to
     * help.
     */
    public class_1399 method_6318(Class<?>... noHelpTypes) {
        this.groupRevenge = true;
        return this;
    }
}
