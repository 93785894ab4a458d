// Stand-in for Minecraft's GameEvent (net.minecraft.world.event.GameEvent), not available here.
package net.minecraft;

public record class_5712(int comp_1708) {
    public static final class_6880<class_5712> field_28733 = class_6880.method_40223(new class_5712(16));
    public static final class_6880<class_5712> field_28738 = class_6880.method_40223(new class_5712(16));
}
