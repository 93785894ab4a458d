// Stand-in for Minecraft's PressurePlateBlock (net.minecraft.block.PressurePlateBlock), not available here; nothing presses it here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2440 extends class_2248 {
    public static final class_2746 field_11358 = class_2741.field_12484;
    private final class_8177 blockSetType;

    public class_2440(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.blockSetType = type;
        method_9590(method_9564().method_11657(field_11358, false));
    }

    @Override public MapCodec<? extends class_2440> method_53969() { return MapCodec.unit(this); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11358); }
    @Override protected boolean method_9506(class_2680 state) { return true; }
    /**
     * Only weak power is given; Minecraft's plate also strongly powers the block beneath it.
     */
    @Override protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return state.method_11654(field_11358) ? 15 : 0; }
}
