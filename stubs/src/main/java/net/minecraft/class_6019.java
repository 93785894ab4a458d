// Stand-in for Minecraft's UniformIntProvider (net.minecraft.util.math.intprovider.UniformIntProvider), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

public class class_6019 extends class_6017 {
    private final int min;
    private final int max;

    private class_6019(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /** create (both inclusive) */
    public static class_6019 method_35017(int min, int max) {
        // Minecraft's create accepts any pair and only its codec reports max below min, as a
        // decode error; this stub throws at once.
        if (max < min) throw new IllegalArgumentException("Max must be at least min, min_inclusive: " + min + ", max_inclusive: " + max);
        return new class_6019(min, max);
    }
    public int method_35008(class_5819 random) { return random.method_39332(min, max); }
    public int method_35009() { return min; }
    public int method_35011() { return max; }
    @Override public String toString() { return "[" + min + "-" + max + "]"; }
    @Override public JsonElement toJson() { return Json.obj("type", "minecraft:uniform", "min_inclusive", min, "max_inclusive", max); }
}
