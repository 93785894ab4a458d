// Stand-in for Minecraft's KilledByPlayerLootCondition (net.minecraft.loot.condition.KilledByPlayerLootCondition), not available here.
package net.minecraft;

public final class class_221 {
    private class_221() {}

    /** builder */
    public static class_5341.class_210 method_939() { return () -> class_5341.of("killed_by_player"); }
}
