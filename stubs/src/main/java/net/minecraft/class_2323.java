// Stand-in for Minecraft's DoorBlock (net.minecraft.block.DoorBlock), not available here; one block tall here (no upper half); not opened by use here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2323 extends class_2248 {
    public static final class_2753 field_10938 = class_2383.field_11177;
    public static final class_2746 field_10945 = class_2741.field_12537;
    public static final class_2746 field_10940 = class_2741.field_12484;
    private final class_8177 blockSetType;

    public class_2323(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.blockSetType = type;
        method_9590(method_9564().method_11657(field_10938, class_2350.field_11043).method_11657(field_10945, false).method_11657(field_10940, false));
    }

    @Override public MapCodec<? extends class_2323> method_53969() { return MapCodec.unit(this); }
    /**
     * Minecraft's door also registers its half and hinge properties, which are absent in this
     * stub.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10938, field_10945, field_10940); }
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_10938, ctx.method_8042()); }

}
