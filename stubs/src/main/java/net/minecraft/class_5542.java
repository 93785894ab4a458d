// Stand-in for Minecraft's AmethystClusterBlock (net.minecraft.block.AmethystClusterBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_5542 extends class_2248 {
    public static final class_2753 field_27087 = class_2741.field_12525;
    private final float height;
    private final float xzOffset;

    public class_5542(float height, float xzOffset, class_4970.class_2251 settings) {
        super(settings);
        this.height = height;
        this.xzOffset = xzOffset;
        method_9590(method_9564().method_11657(field_27087, class_2350.field_11036));
    }

    @Override public MapCodec<? extends class_5542> method_53969() { return MapCodec.unit(this); }
    /**
     * Only FACING is registered here, unlike Minecraft's block, which also has WATERLOGGED and
     * builds outline shapes from height and offset.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_27087); }
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_27087, ctx.method_8038()); }
}
