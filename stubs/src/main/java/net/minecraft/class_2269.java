// Stand-in for Minecraft's ButtonBlock (net.minecraft.block.ButtonBlock), not available here; not pressed by use here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2269 extends class_2423 {
    public static final class_2746 field_10729 = class_2741.field_12484;
    /**
     * blockSetType and pressTicks are only stored. Minecraft's button uses them for its click
     * sounds and to schedule the release of a press.
     */
    private final class_8177 blockSetType;
    private final int pressTicks;

    public class_2269(class_8177 type, int pressTicks, class_4970.class_2251 settings) {
        super(settings);
        this.blockSetType = type;
        this.pressTicks = pressTicks;
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_10729, false).method_11657(field_11007, class_2738.field_12471));
    }

    @Override protected MapCodec<? extends class_2269> method_53969() { return MapCodec.unit(this); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11177, field_10729, field_11007); }
    @Override protected boolean method_9506(class_2680 state) { return true; }
    @Override protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return state.method_11654(field_10729) ? 15 : 0; }
}
