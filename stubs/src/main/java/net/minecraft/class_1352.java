// Stand-in for Minecraft's Goal (net.minecraft.entity.ai.goal.Goal), not available here.
package net.minecraft;

import java.util.EnumSet;

/** One AI behaviour run by a GoalSelector: canStart, start, tick, shouldContinue, stop. */
public abstract class class_1352 {
    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264();
    public boolean method_6266() { return method_6264(); }
    public boolean method_6267() { return true; }
    public void method_6269() {}
    public void method_6270() {}
    public boolean method_38846() { return false; }
    public void method_6268() {}
    public void method_6265(EnumSet<class_4134> controls) { this.controls.clear(); this.controls.addAll(controls); }
    public EnumSet<class_4134> method_6271() { return controls; }
    /** getTickCount: goals not run every tick are ticked every other tick. */
    protected int method_38847(int ticks) { return method_38846() ? ticks : (ticks + 1) / 2; }
    protected static int method_38848(int ticks) { return (ticks + 1) / 2; }

    public enum class_4134 { field_18405, field_18406, field_18407, field_18408 }
}
