// Stand-in for Minecraft's SlabBlock (net.minecraft.block.SlabBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2482 extends class_2248 {
    public static final MapCodec<class_2482> field_46446 = method_54094(class_2482::new);
    public static final class_2754<class_2771> field_11501 = class_2741.field_12485;

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11501, class_2771.field_12681));
    }

    @Override public MapCodec<? extends class_2482> method_53969() { return field_46446; }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11501); }

    /**
     * Only the clicked face decides the half, and waterlogging is not set. The public class also
     * uses the hit height on side faces.
     */
    @Override public class_2680 method_9605(class_1750 ctx) {
        class_2680 there = ctx.method_8045().method_8320(ctx.method_8037());
        if (there.method_27852(this)) return there.method_11657(field_11501, class_2771.field_12682);
        return method_9564().method_11657(field_11501, ctx.method_8038() == class_2350.field_11033 ? class_2771.field_12679 : class_2771.field_12681);
    }
}
