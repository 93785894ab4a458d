// Stand-in for Minecraft's ItemPredicate (net.minecraft.predicate.item.ItemPredicate), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.*;
import net.fabricmc.fabric.impl.datagen.Json;

/** Matches stacks of the listed items (any item when none are listed). */
public record class_2073(List<class_1792> items, class_6862<class_1792> tag) implements Json.Able {
    /** test */
    public boolean method_8970(class_1799 stack) {
        // A set tag overrides any listed items here, whatever the call order, and count and
        // components are not tested, unlike Minecraft's predicate.
        return tag != null ? stack.method_31573(tag) : items.isEmpty() || items.contains(stack.method_7909());
    }

    @Override public JsonElement toJson() { return Json.obj("items", tag != null ? "#" + Json.id(tag) : items.isEmpty() ? null : items); }

    /** ItemPredicate.Builder */
    public static class class_2074 {
        private final List<class_1792> items = new ArrayList<>();
        private class_6862<class_1792> tag;

        /** create */
        public static class_2074 method_8973() { return new class_2074(); }

        /** items */
        public class_2074 method_8977(class_1935... items) {
            for (class_1935 item : items) this.items.add(item.method_8389());
            return this;
        }

        /** tag */
        public class_2074 method_8975(class_6862<class_1792> tag) {
            this.tag = tag;
            return this;
        }

        /** build */
        public class_2073 method_8976() { return new class_2073(List.copyOf(items), tag); }
    }
}
