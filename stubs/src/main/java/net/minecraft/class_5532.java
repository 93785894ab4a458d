// Stand-in for Minecraft's NoPenaltyTargeting (net.minecraft.entity.ai.NoPenaltyTargeting), not available here.
package net.minecraft;

/** Picks random points around a mob (no path checks). */
public final class class_5532 {
    private class_5532() {}
    public static class_243 method_31510(class_1314 entity, int horizontalRange, int verticalRange) {
        class_5819 r = entity.method_59922();
        return entity.method_19538().method_1031(r.method_43048(2 * horizontalRange + 1) - horizontalRange,
                r.method_43048(2 * verticalRange + 1) - verticalRange, r.method_43048(2 * horizontalRange + 1) - horizontalRange);
    }
    /** findFrom: a point up to the range away, on the side facing away from the given position. */
    public static class_243 method_31511(class_1314 entity, int horizontalRange, int verticalRange, class_243 start) {
        class_243 away = entity.method_19538().method_1020(start);
        away = new class_243(away.field_1352, 0, away.field_1350);
        if (away.method_1027() < 1.0e-6) return method_31510(entity, horizontalRange, verticalRange);
        class_243 dir = away.method_1029().method_1021(horizontalRange * (0.5 + 0.5 * entity.method_59922().method_43058()));
        return entity.method_19538().method_1019(dir).method_1031(0, entity.method_59922().method_43048(2 * verticalRange + 1) - verticalRange, 0);
    }
}
