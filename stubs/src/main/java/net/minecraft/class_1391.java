// Stand-in for Minecraft's TemptGoal (net.minecraft.entity.ai.goal.TemptGoal), not available here.
package net.minecraft;

import java.util.EnumSet;
import java.util.function.Predicate;

/** Follows a nearby player holding a tempting item. */
public class class_1391 extends class_1352 {
    protected final class_1314 mob;
    private final double speed;
    private final Predicate<class_1799> predicate;
    private final boolean canBeScared;
    protected class_1657 closestPlayer;
    private int cooldown;

    public class_1391(class_1314 mob, double speed, Predicate<class_1799> predicate, boolean canBeScared) {
        this.mob = mob;
        this.speed = speed;
        this.predicate = predicate;
        this.canBeScared = canBeScared;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }
    private boolean tempts(class_1309 entity) {
        return predicate.test(entity.method_6047()) || predicate.test(entity.method_6079());
    }
    @Override public boolean method_6264() {
        if (cooldown > 0) { cooldown--; return false; }
        closestPlayer = mob.method_37908().method_8604(mob.method_23317(), mob.method_23318(), mob.method_23321(), 10.0,
                e -> e instanceof class_1657 p && !p.method_7325() && tempts(p));
        return closestPlayer != null;
    }
    /**
     * canBeScared is ignored here; in Minecraft a scareable mob stops being tempted when a close
     * player moves or turns sharply.
     */
    @Override public boolean method_6266() { return method_6264(); }
    @Override public void method_6270() {
        closestPlayer = null;
        mob.method_5942().method_6340();
        cooldown = method_38848(100);
    }
    @Override public void method_6268() {
        mob.method_5988().method_6226(closestPlayer, mob.method_5986() + 20, mob.method_5978());
        if (mob.method_5858(closestPlayer) < 6.25) mob.method_5942().method_6340();
        else mob.method_5942().method_6335(closestPlayer, speed);
    }
}
