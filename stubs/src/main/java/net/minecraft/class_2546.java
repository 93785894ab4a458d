// Stand-in for Minecraft's WallBannerBlock (net.minecraft.block.WallBannerBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2546 extends class_2248 {
    public static final class_2753 field_11722 = class_2383.field_11177;

    public class_2546(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11722, class_2350.field_11043));
    }

    @Override public MapCodec<? extends class_2546> method_53969() { return MapCodec.unit(this); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11722); }
    /**
     * No wall check is made here; Minecraft's block tries each side and returns null when none
     * fits.
     */
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_11722, ctx.method_8042().method_10153()); }
}
