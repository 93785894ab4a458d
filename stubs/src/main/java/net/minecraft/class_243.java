// Stand-in for Minecraft's Vec3d (net.minecraft.util.math.Vec3d), not available here.
package net.minecraft;

import org.joml.Vector3f;

public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }
    public class_243(Vector3f v) { this(v.x, v.y, v.z); }

    public static class_243 method_24954(class_2382 v) { return new class_243(v.method_10263(), v.method_10264(), v.method_10260()); }
    public static class_243 method_24953(class_2382 v) { return new class_243(v.method_10263() + 0.5, v.method_10264() + 0.5, v.method_10260() + 0.5); }
    public static class_243 method_24955(class_2382 v) { return new class_243(v.method_10263() + 0.5, v.method_10264(), v.method_10260() + 0.5); }
    /** fromPolar (pitch, yaw in degrees) */
    public static class_243 method_1030(float pitch, float yaw) {
        float f = class_3532.method_15362(-yaw * 0.017453292F - (float) Math.PI);
        float g = class_3532.method_15374(-yaw * 0.017453292F - (float) Math.PI);
        float h = -class_3532.method_15362(-pitch * 0.017453292F);
        float i = class_3532.method_15374(-pitch * 0.017453292F);
        return new class_243(g * h, i, f * h);
    }

    public double method_10216() { return field_1352; }
    public double method_10214() { return field_1351; }
    public double method_10215() { return field_1350; }
    public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); }
    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    public class_243 method_1020(class_243 v) { return method_1023(v.field_1352, v.field_1351, v.field_1350); }
    public class_243 method_1023(double x, double y, double z) { return method_1031(-x, -y, -z); }
    public class_243 method_1021(double f) { return method_18805(f, f, f); }
    public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); }
    public double method_1026(class_243 v) { return field_1352 * v.field_1352 + field_1351 * v.field_1351 + field_1350 * v.field_1350; }
    public class_243 method_1036(class_243 v) {
        return new class_243(field_1351 * v.field_1350 - field_1350 * v.field_1351, field_1350 * v.field_1352 - field_1352 * v.field_1350, field_1352 * v.field_1351 - field_1351 * v.field_1352);
    }
    public double method_1027() { return method_1026(this); }
    public double method_1033() { return Math.sqrt(method_1027()); }
    public class_243 method_1029() {
        double d = method_1033();
        return d < 1.0E-4 ? field_1353 : new class_243(field_1352 / d, field_1351 / d, field_1350 / d);
    }
    public double method_1025(class_243 v) { return method_1028(v.field_1352, v.field_1351, v.field_1350); }
    public double method_1028(double x, double y, double z) {
        double dx = x - field_1352, dy = y - field_1351, dz = z - field_1350;
        return dx * dx + dy * dy + dz * dz;
    }
    public double method_1022(class_243 v) { return Math.sqrt(method_1025(v)); }
    public class_243 method_35590(class_243 to, double delta) {
        return new class_243(class_3532.method_16436(delta, field_1352, to.field_1352), class_3532.method_16436(delta, field_1351, to.field_1351),
            class_3532.method_16436(delta, field_1350, to.field_1350));
    }
    public Vector3f method_46409() { return new Vector3f((float) field_1352, (float) field_1351, (float) field_1350); }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof class_243 v && Double.compare(v.field_1352, field_1352) == 0
            && Double.compare(v.field_1351, field_1351) == 0 && Double.compare(v.field_1350, field_1350) == 0;
    }
    /**
     * Objects.hash gives 29791 + 961*hx + 31*hy + hz, each h taken from Double.hashCode. That is
     * Minecraft's Vec3d hash plus a fixed 29791, so hash values differ while equality is
     * unaffected.
     */
    @Override public int hashCode() { return java.util.Objects.hash(field_1352, field_1351, field_1350); }
    @Override public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
