// Stand-in for Minecraft's Enchantments (net.minecraft.enchantment.Enchantments), not available here.
package net.minecraft;

/** Keys of vanilla enchantments (data-driven: present only if a data source registers them). */
public class class_1893 {
    /** LOOTING */
    public static final class_5321<class_1887> field_9110 = class_5321.method_29179(class_7924.field_41265, class_2960.method_60656("looting"));
}
