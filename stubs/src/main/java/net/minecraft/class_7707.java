// Stand-in for Minecraft's HangingSignItem (net.minecraft.item.HangingSignItem), not available here.
package net.minecraft;

/** A hanging sign item that also stands for its wall hanging sign. */
public class class_7707 extends class_1747 {
    public class_7707(class_2248 hangingBlock, class_2248 wallHangingBlock, class_1792.class_1793 settings) {
        super(hangingBlock, settings);
        field_8003.putIfAbsent(wallHangingBlock, this);
    }
}
