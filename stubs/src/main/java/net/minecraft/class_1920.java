// Stand-in for Minecraft's BlockRenderView (net.minecraft.world.BlockRenderView), not available here.
package net.minecraft;

public interface class_1920 extends class_1922 {
    int method_8314(class_1944 type, class_2338 pos);

    default int method_22335(class_2338 pos, int ambientDarkness) {
        return Math.max(method_8314(class_1944.field_9282, pos), method_8314(class_1944.field_9284, pos) - ambientDarkness);
    }

    default boolean method_8311(class_2338 pos) { return method_8314(class_1944.field_9284, pos) >= method_8315(); }
}
