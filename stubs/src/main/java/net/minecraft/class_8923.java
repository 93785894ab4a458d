// Stand-in for Minecraft's TransparentBlock (net.minecraft.block.TransparentBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Lacks Minecraft's glass behaviour: no hidden faces between like blocks, no see-through lighting.
 */
public class class_8923 extends class_2248 {
    public static final MapCodec<class_8923> CODEC = method_54094(class_8923::new);

    public class_8923(class_4970.class_2251 settings) { super(settings); }
    @Override public MapCodec<? extends class_8923> method_53969() { return CODEC; }
}
