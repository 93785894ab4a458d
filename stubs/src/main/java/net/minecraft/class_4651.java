// Stand-in for Minecraft's BlockStateProvider (net.minecraft.world.gen.stateprovider.BlockStateProvider), not available here.
package net.minecraft;

public abstract class class_4651 {
    /** of */
    public static class_4656 method_38432(class_2248 block) { return new class_4656(block.method_9564()); }

    /** of */
    public static class_4656 method_38433(class_2680 state) { return new class_4656(state); }

    /** get: the state this provider gives at a position. */
    public abstract class_2680 method_23455(class_5819 random, class_2338 pos);
}
