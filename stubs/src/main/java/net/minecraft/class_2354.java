// Stand-in for Minecraft's FenceBlock (net.minecraft.block.FenceBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2354 extends class_2248 {
    public static final MapCodec<class_2354> CODEC = method_54094(class_2354::new);

    /**
     * Unlike Minecraft's fence, this stub registers no connection or waterlogged properties.
     */
    public class_2354(class_4970.class_2251 settings) { super(settings); }
    @Override public MapCodec<? extends class_2354> method_53969() { return CODEC; }
}
