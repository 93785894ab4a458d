// Stand-in for Minecraft's EnchantRandomlyLootFunction (net.minecraft.loot.function.EnchantRandomlyLootFunction), not available here.
package net.minecraft;

public final class class_109 {
    private class_109() {}

    /** builder: any enchantment (the "on_random_loot" tag). */
    public static class_4954 method_489(class_7225.class_7874 registries) {
        return new class_4954().put("options", "#minecraft:on_random_loot");
    }

    /** EnchantRandomlyLootFunction.Builder */
    public static class class_4954 extends class_120.class_121<class_4954> {
        public class_4954() { super("enchant_randomly"); }
    }
}
