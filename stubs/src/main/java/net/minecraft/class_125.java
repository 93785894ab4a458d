// Stand-in for Minecraft's EnchantedCountIncreaseLootFunction (net.minecraft.loot.function.EnchantedCountIncreaseLootFunction), not available here.
package net.minecraft;

public final class class_125 {
    private class_125() {}

    /** builder: looting adds this many per level. */
    public static class_126 method_547(class_7225.class_7874 registries, class_5658 count) {
        return new class_126().put("enchantment", "minecraft:looting").put("count", count);
    }

    /** EnchantedCountIncreaseLootFunction.Builder */
    public static class class_126 extends class_120.class_121<class_126> {
        public class_126() { super("enchanted_count_increase"); }
    }
}
