// Stand-in for Minecraft's CarpetBlock (net.minecraft.block.CarpetBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Unlike Minecraft's carpet, this has no thin shape and no check for a block below.
 */
public class class_2577 extends class_2248 {
    public static final MapCodec<class_2577> CODEC = method_54094(class_2577::new);

    public class_2577(class_4970.class_2251 settings) { super(settings); }
    @Override public MapCodec<? extends class_2577> method_53969() { return CODEC; }
}
