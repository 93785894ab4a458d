// Stand-in for Minecraft's EntityPredicates (net.minecraft.predicate.entity.EntityPredicates), not available here.
package net.minecraft;

import java.util.function.Predicate;

/** Common entity predicates. */
public final class class_1301 {
    private class_1301() {}
    public static final Predicate<class_1297> field_6156 = e -> !(e instanceof class_1657 p) || !p.method_7325() && !p.method_7337();
}
