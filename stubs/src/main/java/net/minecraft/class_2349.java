// Stand-in for Minecraft's FenceGateBlock (net.minecraft.block.FenceGateBlock), not available here; not opened by use here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2349 extends class_2383 {
    public static final class_2746 field_11026 = class_2741.field_12537;
    public static final class_2746 field_11023 = class_2741.field_12484;
    private final class_4719 type;

    public class_2349(class_4719 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_11026, false).method_11657(field_11023, false));
    }

    @Override protected MapCodec<? extends class_2349> method_53969() { return MapCodec.unit(this); }
    /**
     * Minecraft's fence gate also registers an in-wall property, which is absent in this stub.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11177, field_11026, field_11023); }
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_11177, ctx.method_8042()); }

}
