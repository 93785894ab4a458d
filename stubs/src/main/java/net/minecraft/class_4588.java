// Stand-in for Minecraft's VertexConsumer (net.minecraft.client.render.VertexConsumer), not available here.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4588 {
    /** vertex */
    class_4588 method_22912(float x, float y, float z);

    /** color */
    class_4588 method_1336(int red, int green, int blue, int alpha);

    /** texture */
    class_4588 method_22913(float u, float v);

    /** overlay */
    class_4588 method_60796(int u, int v);

    /** light */
    class_4588 method_22921(int u, int v);

    /** normal */
    class_4588 method_22914(float x, float y, float z);

    /** vertex, transformed by the position matrix */
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f v = matrix.transformPosition(x, y, z, new Vector3f());
        return method_22912(v.x, v.y, v.z);
    }

    /** overlay */
    default class_4588 method_22922(int uv) { return method_60796(uv & 0xFFFF, uv >> 16 & 0xFFFF); }

    /** light */
    default class_4588 method_60803(int uv) { return method_22921(uv & 0xFFFF, uv >> 16 & 0xFFFF); }

    /** normal, transformed by the entry's normal matrix */
    default class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
        Vector3f n = entry.method_23762().transform(new Vector3f(x, y, z));
        return method_22914(n.x, n.y, n.z);
    }
}
