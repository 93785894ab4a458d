// Stand-in for Minecraft's SmithingTransformRecipeJsonBuilder (net.minecraft.data.server.recipe.SmithingTransformRecipeJsonBuilder), not available here.
package net.minecraft;

import com.google.gson.JsonObject;
import net.fabricmc.fabric.impl.datagen.Json;

public class class_8074 extends class_5797 {
    private final class_1856 template;
    private final class_1856 base;
    private final class_1856 addition;

    private class_8074(class_1856 template, class_1856 base, class_1856 addition, class_7800 category, class_1792 result) {
        super(category, result, 1);
        this.template = template;
        this.base = base;
        this.addition = addition;
    }

    /** create */
    public static class_8074 method_48535(class_1856 template, class_1856 base, class_1856 addition, class_7800 category, class_1792 result) {
        return new class_8074(template, base, addition, category, result);
    }

    /** criterion */
    public class_8074 method_48536(String name, class_175<?> criterion) {
        criterion(name, criterion);
        return this;
    }

    /** offerTo */
    public void method_48537(class_8790 exporter, class_2960 id) { method_17972(exporter, id); }

    @Override
    protected JsonObject json() {
        // Builds the recipe as JSON here, while Minecraft's builder hands the exporter a
        // SmithingTransformRecipe object instead.
        return Json.obj("type", "minecraft:smithing_transform", "template", template, "base", base, "addition", addition, "result", result());
    }
}
