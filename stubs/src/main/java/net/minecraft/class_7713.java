// Stand-in for Minecraft's HangingSignBlock (net.minecraft.block.HangingSignBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Unlike Minecraft's, this declares no rotation or attached state properties.
 */
public class class_7713 extends class_2478 {
    public class_7713(class_4719 type, class_4970.class_2251 settings) { super(type, settings); }
    @Override public MapCodec<? extends class_7713> method_53969() { return MapCodec.unit(this); }
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_7717(pos, state); }
}
