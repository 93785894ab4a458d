// Stand-in for Minecraft's WallMountedBlock (net.minecraft.block.WallMountedBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2423 extends class_2383 {
    public static final class_2754<class_2738> field_11007 = class_2741.field_12555;
    protected class_2423(class_4970.class_2251 settings) { super(settings); }
    @Override protected abstract MapCodec<? extends class_2423> method_53969();

    /**
     * There is no support check here; Minecraft's wall-mounted block tries each placement
     * direction and keeps the first one it can hang from.
     */
    @Override public class_2680 method_9605(class_1750 ctx) {
        class_2350 side = ctx.method_8038();
        if (side == class_2350.field_11036) return method_9564().method_11657(field_11007, class_2738.field_12475).method_11657(field_11177, ctx.method_8042());
        if (side == class_2350.field_11033) return method_9564().method_11657(field_11007, class_2738.field_12473).method_11657(field_11177, ctx.method_8042());
        return method_9564().method_11657(field_11007, class_2738.field_12471).method_11657(field_11177, side);
    }

    /** The direction from this block towards the block it hangs on. */
    protected static class_2350 attachedDirection(class_2680 state) {
        return switch (state.method_11654(field_11007)) {
            case field_12473 -> class_2350.field_11036;
            case field_12475 -> class_2350.field_11033;
            default -> state.method_11654(field_11177).method_10153();
        };
    }
}
