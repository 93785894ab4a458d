// Stand-in for Minecraft's Vec3i (net.minecraft.util.math.Vec3i), not available here.
package net.minecraft;

public class class_2382 implements Comparable<class_2382> {
    private int x;
    private int y;
    private int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    protected class_2382 method_20787(int x) { this.x = x; return this; }
    protected class_2382 method_10099(int y) { this.y = y; return this; }
    protected class_2382 method_20788(int z) { this.z = z; return this; }
    public class_2382 method_34592(int dx, int dy, int dz) { return new class_2382(x + dx, y + dy, z + dz); }
    public double method_10262(class_2382 o) { return method_40081(o.x, o.y, o.z); }
    /** getSquaredDistance (to a point) */
    public double method_40081(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }
    public boolean method_19771(class_2382 o, double distance) { return method_10262(o) < distance * distance; }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public int compareTo(class_2382 o) {
        return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x);
    }
    /**
     * Prints [x, y, z], unlike Minecraft's Vec3i, which prints the class name with named fields,
     * such as {x=1, y=2, z=3}.
     */
    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
