// Stand-in for Minecraft's ChestBlock (net.minecraft.block.ChestBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2281 extends class_2248 implements class_2343 {
    public static final class_2753 field_10768 = class_2383.field_11177;

    public class_2281(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10768, class_2350.field_11043));
    }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2595(pos, state); }
    @Override public MapCodec<? extends class_2281> method_53969() { return MapCodec.unit(this); }
    /**
     * Only facing is registered. Minecraft's chest also has chest-type and waterlogged properties
     * for double chests.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10768); }
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_10768, ctx.method_8042().method_10153()); }
}
