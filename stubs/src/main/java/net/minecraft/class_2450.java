// Stand-in for Minecraft's ShapelessRecipeJsonBuilder (net.minecraft.data.server.recipe.ShapelessRecipeJsonBuilder), not available here.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.*;
import net.fabricmc.fabric.impl.datagen.Json;

public class class_2450 extends class_5797 {
    private final List<class_1856> inputs = new ArrayList<>();

    private class_2450(class_7800 category, class_1935 output, int count) { super(category, output, count); }

    /** create */
    public static class_2450 method_10447(class_7800 category, class_1935 output) { return new class_2450(category, output, 1); }

    /** create */
    public static class_2450 method_10448(class_7800 category, class_1935 output, int count) { return new class_2450(category, output, count); }

    /** input */
    public class_2450 method_10454(class_1935 item) { return method_10449(item, 1); }

    /** input */
    public class_2450 method_10449(class_1935 item, int size) {
        for (int i = 0; i < size; i++) inputs.add(class_1856.method_8091(item));
        return this;
    }

    /** input */
    public class_2450 method_10446(class_6862<class_1792> tag) {
        inputs.add(class_1856.method_8106(tag));
        return this;
    }

    /** criterion */
    public class_2450 method_10442(String name, class_175<?> criterion) {
        criterion(name, criterion);
        return this;
    }

    /** group */
    public class_2450 method_10452(String group) {
        this.group = group;
        return this;
    }

    @Override
    protected JsonObject json() {
        return Json.obj("type", "minecraft:crafting_shapeless", "category", craftingCategory(), "ingredients", inputs, "result", result());
    }
}
