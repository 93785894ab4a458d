// Stand-in for Minecraft's SetDamageLootFunction (net.minecraft.loot.function.SetDamageLootFunction), not available here.
package net.minecraft;

public final class class_149 {
    private class_149() {}

    /** builder */
    public static class_120.class_121<?> method_633(class_5658 damage) { return class_120.of("set_damage", "damage", damage, "add", false); }
}
