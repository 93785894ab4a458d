// Stand-in for Minecraft's ActiveTargetGoal (net.minecraft.entity.ai.goal.ActiveTargetGoal), not available here.
package net.minecraft;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

/** Now and then (1 in 10) targets the closest trackable entity of a class. */
public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> targetClass;
    protected final int reciprocalChance;
    private final Predicate<class_1309> predicate;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, false, null);
    }
    /**
     * checkCanNavigate is ignored here; Minecraft's goal, when it is true, also requires a
     * reachable path to the candidate.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, Predicate<class_1309> predicate) {
        super(mob, checkVisibility);
        this.targetClass = targetClass;
        this.reciprocalChance = method_38848(reciprocalChance);
        this.predicate = predicate;
        method_6265(EnumSet.of(class_4134.field_18408));
    }
    @Override public boolean method_6264() {
        if (reciprocalChance > 0 && mob.method_59922().method_43048(reciprocalChance) != 0) return false;
        method_18415();
        return target != null;
    }
    protected void method_18415() {
        double r = method_6326();
        target = mob.method_37908().method_8390(targetClass, mob.method_5829().method_1009(r, 4.0, r),
                        e -> canTrack(e) && (predicate == null || predicate.test(e)))
                .stream().min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
    }
    @Override public void method_6269() {
        mob.method_5980(target);
    }
}
