// Stand-in for Minecraft's GoalSelector (net.minecraft.entity.ai.goal.GoalSelector), not available here.
package net.minecraft;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Runs goals by priority: a goal starts when it can and every control it needs is free or held by a lower-priority goal. */
public class class_1355 {
    private final Set<Entry> goals = new LinkedHashSet<>();
    private final Map<class_1352.class_4134, Entry> goalsByControl = new EnumMap<>(class_1352.class_4134.class);
    /**
     * No method here fills this set, unlike Minecraft's selector with disableControl and
     * enableControl, so no control is ever disabled.
     */
    private final EnumSet<class_1352.class_4134> disabledControls = EnumSet.noneOf(class_1352.class_4134.class);

    public void method_6277(int priority, class_1352 goal) { goals.add(new Entry(priority, goal)); }
    public void method_35113(boolean tickAll) {
        for (Entry e : goals) if (e.running && (tickAll || e.goal.method_38846())) e.goal.method_6268();
    }
    /** tick: stop, select and start goals, then tick the running ones. */
    public void method_6275() {
        for (Entry e : goals) {
            if (e.running && (usesDisabled(e) || !e.goal.method_6266())) e.stop();
        }
        goalsByControl.entrySet().removeIf(en -> !en.getValue().running);
        for (Entry e : goals) {
            if (e.running || usesDisabled(e) || !canReplaceAll(e) || !e.goal.method_6264()) continue;
            for (class_1352.class_4134 c : e.goal.method_6271()) {
                Entry old = goalsByControl.get(c);
                if (old != null && old.running) old.stop();
                goalsByControl.put(c, e);
            }
            e.running = true;
            e.goal.method_6269();
        }
        method_35113(true);
    }
    private boolean usesDisabled(Entry e) {
        for (class_1352.class_4134 c : e.goal.method_6271()) if (disabledControls.contains(c)) return true;
        return false;
    }
    private boolean canReplaceAll(Entry e) {
        for (class_1352.class_4134 c : e.goal.method_6271()) {
            Entry old = goalsByControl.get(c);
            if (old != null && old.running && !(old.goal.method_6267() && e.priority < old.priority)) return false;
        }
        return true;
    }
    /**
     * Returns the bare running goals as a list; Minecraft's version returns a stream of its
     * prioritized-goal wrappers.
     */
    public java.util.List<class_1352> method_35115() {
        return goals.stream().filter(e -> e.running).map(e -> e.goal).toList();
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;
        Entry(int priority, class_1352 goal) { this.priority = priority; this.goal = goal; }
        void stop() { running = false; goal.method_6270(); }
    }
}
