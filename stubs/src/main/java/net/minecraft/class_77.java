// Stand-in for Minecraft's ItemEntry (net.minecraft.loot.entry.ItemEntry), not available here.
package net.minecraft;

public final class class_77 {
    private class_77() {}

    /** builder */
    public static class_85.class_86<?> method_411(class_1935 item) { return new class_85.Basic("item", "name", item); }
}
