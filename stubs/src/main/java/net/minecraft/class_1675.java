// Stand-in for Minecraft's ProjectileUtil (net.minecraft.entity.projectile.ProjectileUtil), not available here.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

/** Finds what a moving entity hits this tick: the first block along its velocity, or an entity before it. */
public final class class_1675 {
    private class_1675() {}

    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        class_243 velocity = entity.method_18798();
        class_1937 world = entity.method_37908();
        class_243 start = entity.method_19538(), end = start.method_1019(velocity);
        class_239 hit = world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, entity));
        if (hit.method_17783() != class_239.class_240.field_1333) end = hit.method_17784();
        class_3966 entityHit = method_18077(world, entity, start, end, entity.method_5829().method_18804(velocity).method_1014(1.0), predicate);
        return entityHit != null ? entityHit : hit;
    }
    /** getEntityCollision: the closest entity whose box (grown by 0.3) the segment crosses. */
    public static class_3966 method_18077(class_1937 world, class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate) {
        double best = Double.MAX_VALUE;
        class_1297 found = null;
        class_243 at = null;
        for (class_1297 other : world.method_8390(class_1297.class, box, e -> e != entity && predicate.test(e))) {
            class_238 b = other.method_5829().method_1014(0.3);
            Optional<class_243> crossing = b.method_992(min, max);
            if (b.method_1006(min)) crossing = Optional.of(min);
            if (crossing.isPresent()) {
                double d = min.method_1025(crossing.get());
                if (d < best) { best = d; found = other; at = crossing.get(); }
            }
        }
        return found == null ? null : new class_3966(found, at);
    }
    /** raycast: the closest entity within maxDistance (squared) whose box the segment crosses. */
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
        double best = maxDistance;
        class_1297 found = null;
        class_243 at = null;
        for (class_1297 other : entity.method_37908().method_8390(class_1297.class, box, e -> e != entity && predicate.test(e))) {
            // Boxes are not grown here, while the game grows each by the entity's targeting
            // margin, and entities sharing the shooter's root vehicle get none of the game's
            // special handling.
            class_238 b = other.method_5829().method_1014(0.0);
            Optional<class_243> crossing = b.method_992(min, max);
            if (b.method_1006(min)) {
                if (best >= 0) { found = other; at = crossing.orElse(min); best = 0; }
            } else if (crossing.isPresent()) {
                double d = min.method_1025(crossing.get());
                if (d < best || best == 0 && found == null) { best = d; found = other; at = crossing.get(); }
            }
        }
        return found == null ? null : new class_3966(found, at);
    }
}
