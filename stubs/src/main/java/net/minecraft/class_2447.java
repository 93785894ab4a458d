// Stand-in for Minecraft's ShapedRecipeJsonBuilder (net.minecraft.data.server.recipe.ShapedRecipeJsonBuilder), not available here.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.*;
import net.fabricmc.fabric.impl.datagen.Json;

public class class_2447 extends class_5797 {
    private final List<String> pattern = new ArrayList<>();
    private final Map<Character, class_1856> inputs = new LinkedHashMap<>();

    private class_2447(class_7800 category, class_1935 output, int count) { super(category, output, count); }

    /** create */
    public static class_2447 method_10437(class_7800 category, class_1935 output) { return new class_2447(category, output, 1); }

    /** create */
    public static class_2447 method_10436(class_7800 category, class_1935 output, int count) { return new class_2447(category, output, count); }

    /** input */
    public class_2447 method_10434(Character c, class_1935 item) { return method_10428(c, class_1856.method_8091(item)); }

    /** input */
    public class_2447 method_10433(Character c, class_6862<class_1792> tag) { return method_10428(c, class_1856.method_8106(tag)); }

    /** input */
    public class_2447 method_10428(Character c, class_1856 ingredient) {
        if (inputs.containsKey(c)) throw new IllegalArgumentException("Symbol '" + c + "' is already defined!");
        if (c == ' ') throw new IllegalArgumentException("Symbol ' ' (whitespace) is reserved and cannot be defined");
        inputs.put(c, ingredient);
        return this;
    }

    /** pattern */
    public class_2447 method_10439(String row) {
        if (!pattern.isEmpty() && row.length() != pattern.get(0).length()) throw new IllegalArgumentException("Pattern must be the same width on every line!");
        pattern.add(row);
        return this;
    }

    /** criterion */
    public class_2447 method_10429(String name, class_175<?> criterion) {
        criterion(name, criterion);
        return this;
    }

    /** group */
    public class_2447 method_10435(String group) {
        this.group = group;
        return this;
    }

    @Override
    protected JsonObject json() {
        if (pattern.isEmpty()) throw new IllegalStateException("No pattern is defined for shaped recipe of " + output);
        for (Character c : inputs.keySet())
            if (pattern.stream().noneMatch(r -> r.indexOf(c) >= 0)) throw new IllegalStateException("Ingredient '" + c + "' is defined but not used in pattern");
        for (String row : pattern)
            for (char c : row.toCharArray())
                if (c != ' ' && !inputs.containsKey(c)) throw new IllegalStateException("Pattern references symbol '" + c + "' but it's not defined in the key");
        // Always writes show_notification as true, whereas the public shaped builder has a
        // showNotification setter that lets callers turn the toast off.
        return Json.obj("type", "minecraft:crafting_shaped", "category", craftingCategory(), "key", inputs, "pattern", pattern,
                "result", result(), "show_notification", true);
    }
}
