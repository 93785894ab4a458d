// Stand-in for Minecraft's Weighted (net.minecraft.util.collection.Weighted), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

/** Something with a pick weight. */
public interface class_6008 {
    int method_34979();

    /** of: a value with a weight */
    static <T> class_6009<T> method_34980(T data, int weight) { return new class_6009<>(data, weight); }

    /** Weighted.Absent: a weighted thing that is its own data */
    abstract class class_6010 implements class_6008 {
        private final int weight;

        protected class_6010(int weight) { this.weight = weight; }
        public int method_34979() { return weight; }
    }

    /** Weighted.Present: a value with a weight */
    record class_6009<T>(T comp_2542, int weight) implements class_6008, Json.Able {
        @Override public JsonElement toJson() { return Json.obj("data", comp_2542, "weight", weight); }

        public T comp_2542() { return comp_2542; }
        public int method_34979() { return weight; }
    }
}
