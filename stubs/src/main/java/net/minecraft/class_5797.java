// Stand-in for Minecraft's CraftingRecipeJsonBuilder (net.minecraft.data.server.recipe.CraftingRecipeJsonBuilder), not available here.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.*;
import net.fabricmc.fabric.impl.datagen.Json;

/** What every recipe builder holds: category, result, unlock criteria, group; and how it is exported. */
public abstract class class_5797 {
    protected final class_7800 category;
    protected final class_1792 output;
    protected final int count;
    protected final Map<String, class_175<?>> criteria = new LinkedHashMap<>();
    protected String group;

    protected class_5797(class_7800 category, class_1935 output, int count) {
        this.category = category;
        this.output = output == null ? null : output.method_8389();
        this.count = count;
    }

    /** The recipe's own fields (type, ingredients...). */
    protected abstract JsonObject json();

    /** The crafting book category of shaped and shapeless recipes. */
    protected String craftingCategory() {
        return switch (category) {
            case field_40634 -> "building";
            case field_40638, field_40639 -> "equipment";
            case field_40636 -> "redstone";
            default -> "misc";
        };
    }

    protected JsonObject result() { return Json.obj("id", output, "count", count); }

    /** getOutputItem */
    public class_1792 method_36441() { return output; }

    /** offerTo: under the result's id */
    public void method_10431(class_8790 exporter) { method_17972(exporter, class_7923.field_41178.method_10221(output)); }

    /** offerTo: under the given path */
    public void method_36443(class_8790 exporter, String id) {
        class_2960 own = class_2960.method_60654(id);
        if (own.equals(class_7923.field_41178.method_10221(output))) throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
        method_17972(exporter, own);
    }

    /** offerTo: the recipe and an advancement unlocking it when any criterion (or the recipe) is met. */
    public void method_17972(class_8790 exporter, class_2960 id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        class_161.class_162 advancement = exporter.method_53818()
                .method_705("has_the_recipe", class_2119.class_2121.method_27847(id))
                .method_703(class_170.class_171.method_753(id)).anyOf();
        criteria.forEach(advancement::method_705);
        JsonObject recipe = json();
        if (group != null && !group.isEmpty()) recipe.addProperty("group", group);
        exporter.method_53819(id, recipe, advancement.method_695(id.method_45138("recipes/" + category.method_46203() + "/")));
    }

    protected void criterion(String name, class_175<?> criterion) { criteria.put(name, criterion); }
}
