// Stand-in for Minecraft's PaneBlock (net.minecraft.block.PaneBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2389 extends class_2248 {
    public static final MapCodec<class_2389> CODEC = method_54094(class_2389::new);

    /**
     * Unlike Minecraft's pane, it has no side-connection or waterlogged state properties.
     */
    public class_2389(class_4970.class_2251 settings) { super(settings); }
    @Override public MapCodec<? extends class_2389> method_53969() { return CODEC; }
}
