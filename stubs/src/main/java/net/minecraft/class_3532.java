// Stand-in for Minecraft's MathHelper (net.minecraft.util.math.MathHelper), not available here.
package net.minecraft;

public class class_3532 {
    /**
     * Uses Math.sin and Math.cos directly, whereas vanilla reads a 65536-entry lookup table, so
     * results can differ slightly from the game's.
     */
    public static float method_15374(float value) { return (float) Math.sin(value); }
    public static float method_15362(float value) { return (float) Math.cos(value); }
    public static float method_15355(float value) { return (float) Math.sqrt(value); }
    public static int method_15375(float value) { return (int) Math.floor(value); }
    public static int method_15357(double value) { return (int) Math.floor(value); }
    public static int method_15386(float value) { return (int) Math.ceil(value); }
    public static int method_15384(double value) { return (int) Math.ceil(value); }
    public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static double method_15350(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
    /**
     * Plain Math.atan2, whereas vanilla uses its own table-based approximation, so the last digits
     * may differ.
     */
    public static double method_15349(double y, double x) { return Math.atan2(y, x); }
    public static double method_33723(double n) { return n * n; }
    public static float method_15393(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
    public static double method_15338(double degrees) {
        double d = degrees % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }
    public static float method_15348(float from, float to, float step) {
        step = Math.abs(step);
        return from < to ? method_15363(from + step, from, to) : method_15363(from - step, to, from);
    }
    public static float method_15388(float from, float to, float step) {
        return method_15348(from, from + method_15393(to - from), step);
    }
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); }
    public static double method_15390(double start, double end, double delta) {
        return delta < 0.0 ? start : delta > 1.0 ? end : method_16436(delta, start, end);
    }
    public static float method_17821(float delta, float start, float end) { return start + delta * method_15393(end - start); }
}
