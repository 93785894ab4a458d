// Stand-in for Minecraft's WallBlock (net.minecraft.block.WallBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Unlike Minecraft's wall, this has no state properties, so it has one state.
 */
public class class_2544 extends class_2248 {
    public static final MapCodec<class_2544> CODEC = method_54094(class_2544::new);

    public class_2544(class_4970.class_2251 settings) { super(settings); }
    @Override public MapCodec<? extends class_2544> method_53969() { return CODEC; }
}
