// Stand-in for Minecraft's TextColor (net.minecraft.text.TextColor), not available here.
package net.minecraft;

public final class class_5251 {
    private final int rgb;
    private final String name;

    private class_5251(int rgb, String name) {
        this.rgb = rgb & 0xFFFFFF;
        this.name = name;
    }

    public static class_5251 method_27717(int rgb) { return new class_5251(rgb, null); }
    public static class_5251 method_27718(class_124 formatting) {
        Integer value = formatting.method_532();
        // A new instance is built on each call here, where Minecraft returns a cached instance for
        // each formatting color.
        return value == null ? null : new class_5251(value, formatting.method_537());
    }
    public int method_27716() { return rgb; }
    public String method_27721() { return name != null ? name : String.format("#%06X", rgb); }
    @Override public boolean equals(Object o) { return o instanceof class_5251 c && c.rgb == rgb; }
    @Override public int hashCode() { return rgb; }
    @Override public String toString() { return method_27721(); }
}
