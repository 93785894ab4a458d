// Stand-in for Minecraft's BlockView (net.minecraft.world.BlockView), not available here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1922 extends class_5539 {
    @Nullable
    class_2586 method_8321(class_2338 pos);
    class_2680 method_8320(class_2338 pos);
    class_3610 method_8316(class_2338 pos);
    default int method_8315() { return 15; }

    /** raycast: walks the blocks on the segment in order and returns the first hit on a block's shape (collider or outline by the context). */
    default class_3965 method_17742(class_3959 context) {
        class_243 start = context.method_17750(), end = context.method_17747();
        double dx = end.field_1352 - start.field_1352, dy = end.field_1351 - start.field_1351, dz = end.field_1350 - start.field_1350;
        int x = (int) Math.floor(start.field_1352), y = (int) Math.floor(start.field_1351), z = (int) Math.floor(start.field_1350);
        int ex = (int) Math.floor(end.field_1352), ey = (int) Math.floor(end.field_1351), ez = (int) Math.floor(end.field_1350);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : sx / dx, tdy = sy == 0 ? Double.MAX_VALUE : sy / dy, tdz = sz == 0 ? Double.MAX_VALUE : sz / dz;
        double tx = tdx * (sx > 0 ? 1 - frac(start.field_1352) : frac(start.field_1352));
        double ty = tdy * (sy > 0 ? 1 - frac(start.field_1351) : frac(start.field_1351));
        double tz = tdz * (sz > 0 ? 1 - frac(start.field_1350) : frac(start.field_1350));
        // Stops after 1024 blocks even if end is farther, and tests only block shapes, while
        // vanilla walks to the end and also tests fluid shapes, keeping the nearer hit.
        for (int steps = 0; steps < 1024; steps++) {
            class_2338 pos = new class_2338(x, y, z);
            class_2680 state = method_8320(pos);
            class_265 shape = context.method_17748(state, this, pos);
            if (!shape.method_1110()) {
                class_3965 hit = shape.method_1092(start, end, pos);
                if (hit != null) return hit;
            }
            if ((x == ex && y == ey && z == ez) || Math.min(tx, Math.min(ty, tz)) > 1) break;
            if (tx <= ty && tx <= tz) { x += sx; tx += tdx; }
            else if (ty <= tz) { y += sy; ty += tdy; }
            else { z += sz; tz += tdz; }
        }
        class_243 d = start.method_1020(end);
        return class_3965.method_17778(end, class_2350.method_10142(d.field_1352, d.field_1351, d.field_1350), class_2338.method_49638(end));
    }

    private static double frac(double v) { return v - Math.floor(v); }
}
