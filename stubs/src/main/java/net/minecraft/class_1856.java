// Stand-in for Minecraft's Ingredient (net.minecraft.recipe.Ingredient), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.List;
import java.util.stream.Stream;
import net.fabricmc.fabric.impl.datagen.Json;

/** Accepts stacks of the listed items, or of the items in a tag. */
public final class class_1856 implements Json.Able {
    private final List<class_1792> items;
    private final class_6862<class_1792> tag;

    private class_1856(List<class_1792> items, class_6862<class_1792> tag) {
        this.items = items;
        this.tag = tag;
    }

    /** ofItems */
    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(Stream.of(items).map(class_1935::method_8389).toList(), null);
    }

    /** fromTag */
    public static class_1856 method_8106(class_6862<class_1792> tag) { return new class_1856(List.of(), tag); }

    /** test */
    public boolean method_8093(class_1799 stack) {
        return tag != null ? stack.method_31573(tag) : items.contains(stack.method_7909());
    }

    @Override
    public JsonElement toJson() {
        if (tag != null) return Json.obj("tag", tag);
        return items.size() == 1 ? Json.obj("item", items.get(0)) : Json.of(items.stream().map(i -> Json.obj("item", i)).toList());
    }
}
