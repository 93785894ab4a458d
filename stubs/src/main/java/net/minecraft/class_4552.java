// Stand-in for Minecraft's LightPredicate (net.minecraft.predicate.LightPredicate), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

/** Matches a light level in a range. */
public record class_4552(class_2096.class_2100 range) implements Json.Able {
    /** test against a light level */
    public boolean test(int light) { return range.method_9054(light); }

    @Override public JsonElement toJson() { return Json.obj("light", range); }

    /** LightPredicate.Builder */
    public static class class_6087 {
        private class_2096.class_2100 light = new class_2096.class_2100(java.util.Optional.empty(), java.util.Optional.empty());

        /** create */
        public static class_6087 method_35271() { return new class_6087(); }

        /** light */
        public class_6087 method_35272(class_2096.class_2100 light) {
            this.light = light;
            return this;
        }

        /** build */
        public class_4552 method_35273() { return new class_4552(light); }
    }
}
