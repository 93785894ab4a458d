// Stand-in for Minecraft's StonecuttingRecipeJsonBuilder (net.minecraft.data.server.recipe.StonecuttingRecipeJsonBuilder), not available here.
package net.minecraft;

import com.google.gson.JsonObject;
import net.fabricmc.fabric.impl.datagen.Json;

public class class_3981 extends class_5797 {
    private final class_1856 input;

    private class_3981(class_1856 input, class_7800 category, class_1935 output, int count) {
        super(category, output, count);
        this.input = input;
    }

    /** createStonecutting */
    public static class_3981 method_17969(class_1856 input, class_7800 category, class_1935 output, int count) {
        return new class_3981(input, category, output, count);
    }

    /** criterion */
    public class_3981 method_17970(String name, class_175<?> criterion) {
        criterion(name, criterion);
        return this;
    }

    @Override
    protected JsonObject json() { return Json.obj("type", "minecraft:stonecutting", "ingredient", input, "result", result()); }
}
