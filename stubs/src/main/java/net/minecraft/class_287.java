// Stand-in for Minecraft's BufferBuilder (net.minecraft.client.render.BufferBuilder), not available here.
package net.minecraft;

import java.util.*;

/**
 * A vertex consumer that keeps every vertex it is given, nothing is uploaded. Each vertex is
 * {x, y, z, red, green, blue, alpha, u, v, overlayU, overlayV, lightU, lightV, normalX, normalY, normalZ}.
 */
public class class_287 implements class_4588 {
    public final List<float[]> vertices = new ArrayList<>();
    private float[] current;

    private float[] current() {
        if (current == null) throw new IllegalStateException("Not building a vertex");
        return current;
    }

    @Override public class_4588 method_22912(float x, float y, float z) {
        current = new float[] {x, y, z, 255, 255, 255, 255, 0, 0, 0, 10, 0, 0, 0, 1, 0};
        vertices.add(current);
        return this;
    }

    @Override public class_4588 method_1336(int r, int g, int b, int a) {
        float[] v = current();
        v[3] = r; v[4] = g; v[5] = b; v[6] = a;
        return this;
    }

    @Override public class_4588 method_22913(float u, float v) {
        current()[7] = u; current[8] = v;
        return this;
    }

    @Override public class_4588 method_60796(int u, int v) {
        current()[9] = u; current[10] = v;
        return this;
    }

    @Override public class_4588 method_22921(int u, int v) {
        current()[11] = u; current[12] = v;
        return this;
    }

    @Override public class_4588 method_22914(float x, float y, float z) {
        current()[13] = x; current[14] = y; current[15] = z;
        return this;
    }
}
