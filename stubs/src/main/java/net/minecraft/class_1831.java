// Stand-in for Minecraft's ToolItem (net.minecraft.item.ToolItem), not available here.
package net.minecraft;

public class class_1831 extends class_1792 {
    private final class_1832 material;

    public class_1831(class_1832 material, class_1792.class_1793 settings) {
        super(settings.components.containsKey(class_9334.field_50072) ? settings : settings.method_7895(material.method_8025()));
        this.material = material;
    }
    @Override public int method_7837() { return material.method_8026(); }
    @Override public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return material.method_8023().method_8093(ingredient) || super.method_7878(stack, ingredient);
    }
}
