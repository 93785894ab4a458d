// Stand-in for Minecraft's WallSignBlock (net.minecraft.block.WallSignBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2551 extends class_2478 {
    public static final class_2753 field_11726 = class_2383.field_11177;

    public class_2551(class_4719 type, class_4970.class_2251 settings) { super(type, settings); }
    @Override public MapCodec<? extends class_2551> method_53969() { return MapCodec.unit(this); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11726); }
    /**
     * No wall check is made here; Minecraft's wall sign tries each side and may return null.
     */
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_11726, ctx.method_8042().method_10153()); }
}
