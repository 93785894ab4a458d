// Stand-in for Minecraft's SignItem (net.minecraft.item.SignItem), not available here.
package net.minecraft;

/** A standing sign item that also stands for its wall sign (the real one places the wall form on a wall). */
public class class_1822 extends class_1747 {
    public class_1822(class_1792.class_1793 settings, class_2248 standingBlock, class_2248 wallBlock) {
        super(standingBlock, settings);
        field_8003.putIfAbsent(wallBlock, this);
    }
}
