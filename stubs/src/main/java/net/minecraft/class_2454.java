// Stand-in for Minecraft's CookingRecipeJsonBuilder (net.minecraft.data.server.recipe.CookingRecipeJsonBuilder), not available here.
package net.minecraft;

import com.google.gson.JsonObject;
import net.fabricmc.fabric.impl.datagen.Json;

public class class_2454 extends class_5797 {
    private final String type;
    private final class_1856 input;
    private final float experience;
    private final int time;

    private class_2454(String type, class_1856 input, class_7800 category, class_1935 output, float experience, int time) {
        super(category, output, 1);
        this.type = type;
        this.input = input;
        this.experience = experience;
        this.time = time;
    }

    /** createSmelting */
    public static class_2454 method_17802(class_1856 input, class_7800 category, class_1935 output, float experience, int time) {
        return new class_2454("smelting", input, category, output, experience, time);
    }

    /** createBlasting */
    public static class_2454 method_17801(class_1856 input, class_7800 category, class_1935 output, float experience, int time) {
        return new class_2454("blasting", input, category, output, experience, time);
    }

    /** criterion */
    public class_2454 method_10469(String name, class_175<?> criterion) {
        criterion(name, criterion);
        return this;
    }

    /** group */
    public class_2454 method_35917(String group) {
        this.group = group;
        return this;
    }

    @Override
    protected JsonObject json() {
        // The book category here depends on the category passed in and is used for blasting too.
        // The public builder decides food from the output item itself, and for blasting only ever
        // chooses between blocks and misc.
        String book = category == class_7800.field_40640 ? "food" : output instanceof class_1747 ? "blocks" : "misc";
        return Json.obj("type", "minecraft:" + type, "category", book, "cookingtime", time, "experience", experience,
                "ingredient", input, "result", Json.obj("id", output));
    }
}
