// Stand-in for Minecraft's WallHangingSignBlock (net.minecraft.block.WallHangingSignBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_7715 extends class_2478 {
    public static final class_2753 field_40301 = class_2383.field_11177;

    public class_7715(class_4719 type, class_4970.class_2251 settings) { super(type, settings); }
    @Override public MapCodec<? extends class_7715> method_53969() { return MapCodec.unit(this); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_40301); }
    /**
     * The sign always faces away from the player; Minecraft's checks where it can attach and may
     * return null.
     */
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_40301, ctx.method_8042().method_10153()); }
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_7717(pos, state); }
}
