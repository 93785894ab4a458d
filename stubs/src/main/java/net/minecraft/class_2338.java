// Stand-in for Minecraft's BlockPos (net.minecraft.util.math.BlockPos), not available here.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class class_2338 extends class_2382 {
    public static final class_9139<ByteBuf, class_2338> field_48404 = class_9139.method_56437(
        (buf, pos) -> buf.writeLong(pos.method_10063()), buf -> method_10092(buf.readLong()));

    public class_2338(int x, int y, int z) { super(x, y, z); }
    public class_2338(class_2382 pos) { this(pos.method_10263(), pos.method_10264(), pos.method_10260()); }

    public long method_10063() {
        return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12 | (long) method_10264() & 0xFFFL;
    }
    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
    }
    public static class_2338 method_49638(class_2374 pos) { return method_49637(pos.method_10216(), pos.method_10214(), pos.method_10215()); }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }
    @Override public class_2338 method_34592(int dx, int dy, int dz) { return method_10069(dx, dy, dz); }
    public class_2338 method_10084() { return method_10093(class_2350.field_11036); }
    public class_2338 method_10086(int n) { return method_10079(class_2350.field_11036, n); }
    public class_2338 method_10074() { return method_10093(class_2350.field_11033); }
    public class_2338 method_10087(int n) { return method_10079(class_2350.field_11033, n); }
    public class_2338 method_10093(class_2350 dir) { return method_10079(dir, 1); }
    public class_2338 method_10079(class_2350 dir, int n) {
        return n == 0 ? this : new class_2338(method_10263() + dir.method_10148() * n, method_10264() + dir.method_10164() * n, method_10260() + dir.method_10165() * n);
    }
    public class_2338 method_10062() { return this; }
    public class_243 method_46558() { return class_243.method_24953(this); }

    /** iterate: every position of the box between the corners; the same mutable position is handed out. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        int x0 = Math.min(a.method_10263(), b.method_10263()), y0 = Math.min(a.method_10264(), b.method_10264()), z0 = Math.min(a.method_10260(), b.method_10260());
        int sx = Math.max(a.method_10263(), b.method_10263()) - x0 + 1, sy = Math.max(a.method_10264(), b.method_10264()) - y0 + 1;
        int sz = Math.max(a.method_10260(), b.method_10260()) - z0 + 1;
        long total = (long) sx * sy * sz;
        return () -> new Iterator<>() {
            private final class_2339 pos = new class_2339();
            private long index;
            public boolean hasNext() { return index < total; }
            public class_2338 next() {
                if (index >= total) throw new NoSuchElementException();
                int i = (int) (index % sx), j = (int) (index / sx % sy), k = (int) (index / sx / sy);
                index++;
                return pos.method_10103(x0 + i, y0 + j, z0 + k);
            }
        };
    }

    /**
     * Unlike Minecraft's mutable position, this one does not override the add and offset methods.
     * A zero add or a zero-distance offset therefore returns the mutable object itself, which
     * later method_10103 calls change. Minecraft returns an immutable copy in that case.
     */
    public static class class_2339 extends class_2338 {
        public class_2339() { super(0, 0, 0); }
        public class_2339(int x, int y, int z) { super(x, y, z); }
        public class_2339(double x, double y, double z) { this(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z)); }

        public class_2339 method_10103(int x, int y, int z) {
            method_20787(x);
            method_10099(y);
            method_20788(z);
            return this;
        }
        @Override public class_2338 method_10062() { return new class_2338(this); }
    }
}
