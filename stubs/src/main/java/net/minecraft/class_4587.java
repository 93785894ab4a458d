// Stand-in for Minecraft's MatrixStack (net.minecraft.client.util.math.MatrixStack), not available here.
package net.minecraft;

import java.util.*;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() { stack.add(new class_4665(new Matrix4f(), new Matrix3f())); }

    /** push */
    public void method_22903() {
        class_4665 top = stack.getLast();
        stack.addLast(new class_4665(new Matrix4f(top.position), new Matrix3f(top.normal)));
    }

    /** translate */
    public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); }

    /** translate */
    public void method_46416(float x, float y, float z) { stack.getLast().position.translate(x, y, z); }

    /** scale */
    public void method_22905(float x, float y, float z) {
        class_4665 top = stack.getLast();
        top.position.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0) top.normal.scale(-1);
            return;
        }
        float ix = 1 / x, iy = 1 / y, iz = 1 / z;
        float cube = (float) Math.cbrt(ix * iy * iz);
        top.normal.scale(cube * ix, cube * iy, cube * iz);
    }

    /** multiply */
    public void method_22907(Quaternionf rotation) {
        class_4665 top = stack.getLast();
        top.position.rotate(rotation);
        top.normal.rotate(rotation);
    }

    /** pop */
    public void method_22909() {
        // This root check is the stub's own; Minecraft's pop just removes the last entry.
        if (stack.size() == 1) throw new IllegalStateException("MatrixStack popped below its root");
        stack.removeLast();
    }

    /** peek */
    public class_4665 method_23760() { return stack.getLast(); }

    /** MatrixStack.Entry */
    public static final class class_4665 {
        final Matrix4f position;
        final Matrix3f normal;

        class_4665(Matrix4f position, Matrix3f normal) {
            this.position = position;
            this.normal = normal;
        }

        /** getPositionMatrix */
        public Matrix4f method_23761() { return position; }

        /** getNormalMatrix */
        public Matrix3f method_23762() { return normal; }
    }
}
