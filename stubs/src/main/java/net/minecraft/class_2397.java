// Stand-in for Minecraft's LeavesBlock (net.minecraft.block.LeavesBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2397 extends class_2248 {
    public static final MapCodec<class_2397> field_46379 = method_54094(class_2397::new);
    public static final class_2746 field_11200 = class_2741.field_12514;

    public class_2397(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11200, false));
    }

    @Override public MapCodec<? extends class_2397> method_53969() { return field_46379; }
    /**
     * Only this one flag is registered; Minecraft's leaves also have distance and waterlogged
     * properties.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11200); }
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_11200, true); }
}
