// Stand-in for Minecraft's Random (net.minecraft.util.math.random.Random), not available here.
package net.minecraft;

/** Minecraft's random source; {@link #method_43049} gives one backed by java.util.Random. */
public interface class_5819 {
    static class_5819 method_43049(long seed) { return new Impl(seed); }
    static class_5819 method_43053() { return new Impl(System.nanoTime()); }
    static class_5819 method_43047() { return method_43053(); }

    class_5819 method_38420();
    void method_43052(long seed);
    int method_43054();
    int method_43048(int bound);
    long method_43055();
    boolean method_43056();
    float method_43057();
    double method_43058();
    double method_43059();
    /** nextBetween (both inclusive) */
    default int method_39332(int min, int max) { return method_43048(max - min + 1) + min; }

    /**
     * Backed by java.util.Random, so unlike the game's seeded source it never throws when used
     * from several threads at once.
     */
    final class Impl implements class_5819 {
        private final java.util.Random random;

        Impl(long seed) { random = new java.util.Random(seed); }
        public class_5819 method_38420() { return new Impl(random.nextLong()); }
        public void method_43052(long seed) { random.setSeed(seed); }
        public int method_43054() { return random.nextInt(); }
        public int method_43048(int bound) { return random.nextInt(bound); }
        public long method_43055() { return random.nextLong(); }
        public boolean method_43056() { return random.nextBoolean(); }
        public float method_43057() { return random.nextFloat(); }
        public double method_43058() { return random.nextDouble(); }
        public double method_43059() { return random.nextGaussian(); }
    }
}
