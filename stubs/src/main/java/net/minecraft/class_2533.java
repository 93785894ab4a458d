// Stand-in for Minecraft's TrapdoorBlock (net.minecraft.block.TrapdoorBlock), not available here; not opened by use here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2533 extends class_2383 {
    public static final class_2746 field_11631 = class_2741.field_12537;
    public static final class_2754<class_2760> field_11625 = class_2741.field_12518;
    public static final class_2746 field_11629 = class_2741.field_12484;
    private final class_8177 blockSetType;

    public class_2533(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.blockSetType = type;
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_11631, false)
                .method_11657(field_11625, class_2760.field_12617).method_11657(field_11629, false));
    }

    @Override protected MapCodec<? extends class_2533> method_53969() { return MapCodec.unit(this); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11177, field_11631, field_11625, field_11629); }

    /**
     * On side faces the half ignores the hit height, and redstone is not read. The public class
     * uses the hit height and places powered trapdoors open.
     */
    @Override public class_2680 method_9605(class_1750 ctx) {
        class_2350 side = ctx.method_8038();
        boolean top = side == class_2350.field_11033;
        return method_9564().method_11657(field_11177, side.method_10166() == class_2350.class_2351.field_11052 ? ctx.method_8042().method_10153() : side)
                .method_11657(field_11625, top ? class_2760.field_12619 : class_2760.field_12617);
    }

}
