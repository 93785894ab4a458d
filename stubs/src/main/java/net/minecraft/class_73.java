// Stand-in for Minecraft's EmptyEntry (net.minecraft.loot.entry.EmptyEntry), not available here.
package net.minecraft;

public final class class_73 {
    private class_73() {}

    /** builder */
    public static class_85.class_86<?> method_401() { return new class_85.Basic("empty"); }
}
