// Stand-in for Minecraft's StairsBlock (net.minecraft.block.StairsBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2510 extends class_2248 {
    public static final class_2753 field_11571 = class_2383.field_11177;
    public static final class_2754<class_2760> field_11572 = class_2741.field_12518;
    protected final class_2680 field_11580;
    private final class_2248 field_11579;

    public class_2510(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(settings);
        this.field_11580 = baseBlockState;
        this.field_11579 = baseBlockState.method_26204();
        method_9590(method_9564().method_11657(field_11571, class_2350.field_11043).method_11657(field_11572, class_2760.field_12617));
    }

    @Override public MapCodec<? extends class_2510> method_53969() { return MapCodec.unit(this); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11571, field_11572); }

    /**
     * The stair shape is never computed, and only the clicked face picks the half. The public
     * class also reads the hit height on side faces and sets the corner shape from neighbours.
     */
    @Override public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(field_11571, ctx.method_8042())
                .method_11657(field_11572, ctx.method_8038() == class_2350.field_11033 ? class_2760.field_12619 : class_2760.field_12617);
    }

    @Override protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(field_11571, rotation.method_10503(state.method_11654(field_11571)));
    }
}
