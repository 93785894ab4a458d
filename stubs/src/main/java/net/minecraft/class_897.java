// Stand-in for Minecraft's EntityRenderer (net.minecraft.client.render.entity.EntityRenderer), not available here.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_5617.class_5618 context;
    /** shadowRadius */
    protected float field_4673;
    /** shadowOpacity */
    protected float field_4672 = 1.0F;

    protected class_897(class_5617.class_5618 context) { this.context = context; }

    /** shouldRender: the entity's box, grown by 0.5, is in view */
    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) {
        return frustum.method_23093(entity.method_5829().method_1014(0.5));
    }

    /** render */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {}

    /** getTexture */
    public abstract class_2960 method_3931(T entity);

    /** getBlockLight: the world's block light there */
    protected int method_24087(T entity, class_2338 pos) {
        return entity.method_37908().method_8314(class_1944.field_9282, pos);
    }
}
