// Stand-in for Minecraft's NumberRange (net.minecraft.predicate.NumberRange), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.Optional;
import net.fabricmc.fabric.impl.datagen.Json;

/** A range with optional bounds. */
public interface class_2096<T extends Number> {
    /** NumberRange.IntRange */
    record class_2100(Optional<Integer> min, Optional<Integer> max) implements class_2096<Integer>, Json.Able {
        /** atMost */
        public static class_2100 method_35289(int max) { return new class_2100(Optional.empty(), Optional.of(max)); }

        /** atLeast */
        public static class_2100 method_9053(int min) { return new class_2100(Optional.of(min), Optional.empty()); }

        /** test */
        public boolean method_9054(int value) { return min.map(m -> value >= m).orElse(true) && max.map(m -> value <= m).orElse(true); }

        /**
         * This is always an object here, whereas Minecraft writes a bare number when both bounds
         * are equal.
         */
        @Override public JsonElement toJson() { return Json.obj("min", min, "max", max); }
    }
}
