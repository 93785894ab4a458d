// Stand-in for Minecraft's SetCountLootFunction (net.minecraft.loot.function.SetCountLootFunction), not available here.
package net.minecraft;

public final class class_141 {
    private class_141() {}

    /** builder */
    public static class_120.class_121<?> method_621(class_5658 count) { return class_120.of("set_count", "count", count, "add", false); }
}
