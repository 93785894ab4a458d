// Stand-in for Minecraft's PillarBlock (net.minecraft.block.PillarBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2465 extends class_2248 {
    public static final MapCodec<class_2465> field_46413 = method_54094(class_2465::new);
    public static final class_2754<class_2350.class_2351> field_11459 = class_2741.field_12496;

    public class_2465(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11459, class_2350.class_2351.field_11052));
    }

    @Override public MapCodec<? extends class_2465> method_53969() { return field_46413; }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11459); }
    /**
     * There is no rotate override here. The public class swaps the X and Z axes on quarter turns.
     */
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_11459, ctx.method_8038().method_10166()); }
}
