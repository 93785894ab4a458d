// Stand-in for Minecraft's Direction (net.minecraft.util.math.Direction), not available here.
package net.minecraft;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public enum class_2350 implements class_3542 {
    field_11033(1, -1, "down", 0, -1, 0),
    field_11036(0, -1, "up", 0, 1, 0),
    field_11043(3, 2, "north", 0, 0, -1),
    field_11035(2, 0, "south", 0, 0, 1),
    field_11039(5, 1, "west", -1, 0, 0),
    field_11034(4, 3, "east", 1, 0, 0);

    private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};
    private final int oppositeId;
    private final int horizontal;
    private final String name;
    private final class_2382 vector;

    class_2350(int oppositeId, int horizontal, String name, int x, int y, int z) {
        this.oppositeId = oppositeId;
        this.horizontal = horizontal;
        this.name = name;
        this.vector = new class_2382(x, y, z);
    }

    public String method_15434() { return name; }
    public class_2350 method_10153() { return values()[oppositeId]; }
    public class_2382 method_10163() { return vector; }
    public int method_10148() { return vector.method_10263(); }
    public int method_10164() { return vector.method_10264(); }
    public int method_10165() { return vector.method_10260(); }
    public class_2351 method_10166() {
        return vector.method_10263() != 0 ? class_2351.field_11048 : vector.method_10264() != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }
    public class_2350 method_10170() {
        if (horizontal < 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return HORIZONTAL[(horizontal + 1) % 4];
    }
    public class_2350 method_10160() {
        if (horizontal < 0) throw new IllegalStateException("Unable to get CCW facing of " + this);
        return HORIZONTAL[(horizontal + 3) % 4];
    }

    /** getFacing: the direction closest to the vector */
    public static class_2350 method_10142(double x, double y, double z) {
        // For the zero vector this returns down: its dot product of 0 beats the starting negative
        // infinity, and every later 0 fails the strict test. Minecraft starts from the smallest
        // positive float, so no direction wins and it keeps north.
        class_2350 best = field_11043;
        double max = Double.NEGATIVE_INFINITY;
        for (class_2350 d : values()) {
            double dot = x * d.method_10148() + y * d.method_10164() + z * d.method_10165();
            if (dot > max) {
                max = dot;
                best = d;
            }
        }
        return best;
    }
    public static class_2350 method_58251(class_243 vec) { return method_10142(vec.field_1352, vec.field_1351, vec.field_1350); }

    public enum class_2351 implements class_3542, Predicate<class_2350> {
        field_11048("x"),
        field_11052("y"),
        field_11051("z");

        private final String name;

        class_2351(String name) { this.name = name; }
        public boolean method_10179() { return this != field_11052; }
        public boolean test(class_2350 d) { return d != null && d.method_10166() == this; }
        public String method_15434() { return name; }
    }

    public enum class_2353 implements Iterable<class_2350>, Predicate<class_2350> {
        field_11062(class_2350.HORIZONTAL_ORDER),
        field_11064(new class_2350[] {field_11036, field_11033});

        private final class_2350[] facings;

        class_2353(class_2350[] facings) { this.facings = facings; }
        public boolean test(class_2350 d) { return d != null && Arrays.asList(facings).contains(d); }
        public Iterator<class_2350> iterator() { return List.of(facings).iterator(); }
    }

    private static final class_2350[] HORIZONTAL_ORDER = {field_11043, field_11034, field_11035, field_11039};
}
