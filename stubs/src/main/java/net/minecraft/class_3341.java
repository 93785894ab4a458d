// Stand-in for Minecraft's BlockBox (net.minecraft.util.math.BlockBox), not available here.
package net.minecraft;

/** An integer box, both corners inclusive. */
public class class_3341 {
    private int minX, minY, minZ, maxX, maxY, maxZ;

    public class_3341(int x1, int y1, int z1, int x2, int y2, int z2) {
        // Inverted corners are sorted silently here, unlike Minecraft's BlockBox, which first
        // reports inverted bounds as an error.
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }
    public class_3341(class_2338 pos) { this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263(), pos.method_10264(), pos.method_10260()); }

    public int method_35415() { return minX; }
    public int method_35416() { return minY; }
    public int method_35417() { return minZ; }
    public int method_35418() { return maxX; }
    public int method_35419() { return maxY; }
    public int method_35420() { return maxZ; }
    public boolean method_14662(class_2382 p) {
        return p.method_10263() >= minX && p.method_10263() <= maxX && p.method_10260() >= minZ && p.method_10260() <= maxZ
            && p.method_10264() >= minY && p.method_10264() <= maxY;
    }
    @Override public boolean equals(Object o) {
        return o instanceof class_3341 b && b.minX == minX && b.minY == minY && b.minZ == minZ && b.maxX == maxX && b.maxY == maxY && b.maxZ == maxZ;
    }
    @Override public int hashCode() { return java.util.Objects.hash(minX, minY, minZ, maxX, maxY, maxZ); }
    @Override public String toString() { return "BlockBox[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]"; }
}
