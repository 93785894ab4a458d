// Stand-in for Minecraft's EnchantmentTags (net.minecraft.registry.tag.EnchantmentTags), not available here.
package net.minecraft;

public class class_9636 {
    public static final class_6862<class_1887> field_51545 = of("tradeable"), field_51547 = of("in_enchanting_table"),
        field_51550 = of("on_random_loot"), field_51557 = of("treasure"), field_51558 = of("non_treasure");

    private static class_6862<class_1887> of(String id) { return class_6862.method_40092(class_7924.field_41265, class_2960.method_60656(id)); }
}
