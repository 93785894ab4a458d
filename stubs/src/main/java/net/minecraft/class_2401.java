// Stand-in for Minecraft's LeverBlock (net.minecraft.block.LeverBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2401 extends class_2423 {
    public static final MapCodec<class_2401> field_46378 = method_54094(class_2401::new);
    public static final class_2746 field_11265 = class_2741.field_12484;

    public class_2401(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_11265, false).method_11657(field_11007, class_2738.field_12471));
    }

    @Override protected MapCodec<class_2401> method_53969() { return field_46378; }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11007, field_11177, field_11265); }

    @Override protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.method_8608()) return class_1269.field_5812;
        class_2680 toggled = state.method_28493(field_11265);
        world.method_8652(pos, toggled, 3);
        // Only the block the lever hangs on is updated, and no click sound plays; Minecraft's
        // lever also updates the neighbours around its own position.
        world.method_8408(pos.method_10093(attachedDirection(toggled)), this);
        return class_1269.field_21466;
    }

    @Override protected boolean method_9506(class_2680 state) { return true; }
    @Override protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return state.method_11654(field_11265) ? 15 : 0; }

    @Override protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return state.method_11654(field_11265) && attachedDirection(state) == direction.method_10153() ? 15 : 0;
    }
}
