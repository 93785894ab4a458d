// Stand-in for Minecraft's SaplingBlock (net.minecraft.block.SaplingBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2473 extends class_2248 {
    public static final class_2758 field_10119 = class_2741.field_12549;
    protected final class_8813 field_10120;

    public class_2473(class_8813 generator, class_4970.class_2251 settings) {
        super(settings);
        this.field_10120 = generator;
        method_9590(method_9564().method_11657(field_10119, 0));
    }

    @Override public MapCodec<? extends class_2473> method_53969() { return MapCodec.unit(this); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10119); }

    @Override protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (world.method_22339(pos.method_10084()) >= 9 && random.method_43048(7) == 0) method_10507(world, pos, state, random);
    }

    public void method_10507(class_3218 world, class_2338 pos, class_2680 state, class_5819 random) {
        // Passes null where the public class hands the world's chunk generator to the sapling
        // generator.
        if (state.method_11654(field_10119) == 0) world.method_8652(pos, state.method_28493(field_10119), 4);
        else field_10120.method_54096(world, null, pos, state, random);
    }
}
