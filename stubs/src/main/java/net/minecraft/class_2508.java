// Stand-in for Minecraft's SignBlock (net.minecraft.block.SignBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2508 extends class_2478 {
    public class_2508(class_4719 type, class_4970.class_2251 settings) { super(type, settings); }
    @Override public MapCodec<? extends class_2508> method_53969() { return MapCodec.unit(this); }
}
