// Stand-in for Minecraft's LadderBlock (net.minecraft.block.LadderBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2399 extends class_2248 {
    public static final class_2753 field_11253 = class_2383.field_11177;

    public class_2399(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11253, class_2350.field_11043));
    }

    @Override public MapCodec<? extends class_2399> method_53969() { return MapCodec.unit(this); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11253); }
    /**
     * It never checks for a supporting wall, unlike Minecraft's ladder, which skips sides that
     * offer no support.
     */
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_11253, ctx.method_8038().method_10166() == class_2350.class_2351.field_11052 ? ctx.method_8042().method_10153() : ctx.method_8038()); }
}
