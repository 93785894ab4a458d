// Stand-in for Minecraft's AbstractSignBlock (net.minecraft.block.AbstractSignBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2478 extends class_2237 {
    private final class_4719 type;

    protected class_2478(class_4719 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
    }

    @Override protected abstract MapCodec<? extends class_2478> method_53969();
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2625(pos, state); }
    /**
     * Empty outline here, unlike Minecraft's, whose signs give a centred box.
     */
    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1073(); }
}
