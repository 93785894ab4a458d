// Stand-in for Minecraft's LocationCheckLootCondition (net.minecraft.loot.condition.LocationCheckLootCondition), not available here.
package net.minecraft;

public final class class_205 {
    private class_205() {}

    /** builder: the predicate is kept and written as it was given. */
    public static class_5341.class_210 method_884(class_2090.class_2091 predicate) {
        return () -> class_5341.of("location_check", "predicate", predicate);
    }
}
