// Stand-in for Minecraft's Chunk (net.minecraft.world.chunk.Chunk), not available here; a view of one 16x16 column of its world.
package net.minecraft;

public class class_2791 {
    private final class_4538 world;
    protected final class_1923 field_34538;

    public class_2791(class_4538 world, class_1923 pos) {
        this.world = world;
        this.field_34538 = pos;
    }

    public class_2680 method_8320(class_2338 pos) { return world.method_8320(pos); }

    /** markBlockForPostProcessing: there is no post-processing pass here. */
    public void method_12039(class_2338 pos) { }
}
