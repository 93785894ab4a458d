// Stand-in for Minecraft's BuiltinModelItemRenderer (net.minecraft.client.render.item.BuiltinModelItemRenderer), not available here.
package net.minecraft;

public class class_756 {
    /** render */
    public void method_3166(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {}
}
