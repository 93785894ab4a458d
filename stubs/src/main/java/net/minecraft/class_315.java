// Stand-in for Minecraft's GameOptions (net.minecraft.client.option.GameOptions), not available here.
package net.minecraft;

public class class_315 {
    /** perspective */
    public class_5498 perspective = class_5498.field_26664;
    /** viewDistance, in chunks */
    public int viewDistance = 12;

    /** getPerspective */
    public class_5498 method_31044() { return perspective; }

    /** getClampedViewDistance */
    public int method_38521() { return Math.max(2, Math.min(32, viewDistance)); }
}
