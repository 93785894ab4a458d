// Stand-in for Minecraft's LanternBlock (net.minecraft.block.LanternBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_3749 extends class_2248 {
    public static final class_2746 field_16545 = class_2741.field_16561;

    public class_3749(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_16545, false));
    }

    @Override public MapCodec<? extends class_3749> method_53969() { return MapCodec.unit(this); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_16545); }
    /**
     * Hangs when the clicked side faces down, with no check that the lantern can stay there,
     * unlike vanilla.
     */
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_16545, ctx.method_8038() == class_2350.field_11033); }
}
