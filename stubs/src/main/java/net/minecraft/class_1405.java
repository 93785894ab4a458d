// Stand-in for Minecraft's TrackTargetGoal (net.minecraft.entity.ai.goal.TrackTargetGoal), not available here.
package net.minecraft;

/** Keeps a target while it is alive, targetable and within follow range. */
public abstract class class_1405 extends class_1352 {
    protected final class_1308 mob;
    protected final boolean checkVisibility;
    protected class_1309 target;

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this.mob = mob;
        this.checkVisibility = checkVisibility;
    }
    protected double method_6326() { return mob.method_45325(class_5134.field_23717); }
    /** canTrack: alive, targetable, within range scaled by how noticeable it is, visible if required. */
    protected boolean canTrack(class_1309 candidate) {
        if (candidate == null || candidate == mob || !candidate.method_5805() || !mob.method_18395(candidate)) return false;
        if (candidate instanceof class_1657 p && (p.method_7337() || p.method_7325())) return false;
        double range = method_6326() * Math.max(candidate.method_18390(mob), 0.0);
        if (mob.method_5858(candidate) > range * range) return false;
        return !checkVisibility || mob.method_6057(candidate);
    }
    @Override public boolean method_6266() {
        class_1309 t = mob.method_5968();
        if (t == null) t = target;
        if (t == null || !t.method_5805() || !mob.method_18395(t)) return false;
        if (t instanceof class_1657 p && (p.method_7337() || p.method_7325())) return false;
        double range = method_6326();
        if (mob.method_5858(t) > range * range) return false;
        mob.method_5980(t);
        return true;
    }
    @Override public void method_6270() {
        mob.method_5980(null);
        target = null;
    }
}
