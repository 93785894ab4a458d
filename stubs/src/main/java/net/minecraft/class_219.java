// Stand-in for Minecraft's RandomChanceLootCondition (net.minecraft.loot.condition.RandomChanceLootCondition), not available here.
package net.minecraft;

public final class class_219 {
    private class_219() {}

    /** builder */
    public static class_5341.class_210 method_932(float chance) {
        return () -> class_5341.of("random_chance", "chance", chance);
    }
}
