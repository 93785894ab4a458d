// Stand-in for Minecraft's SmithingTrimRecipeJsonBuilder (net.minecraft.data.server.recipe.SmithingTrimRecipeJsonBuilder), not available here.
package net.minecraft;

import com.google.gson.JsonObject;
import net.fabricmc.fabric.impl.datagen.Json;

public class class_8076 extends class_5797 {
    private final class_1856 template;
    private final class_1856 base;
    private final class_1856 addition;

    private class_8076(class_1856 template, class_1856 base, class_1856 addition, class_7800 category) {
        super(category, null, 1);
        this.template = template;
        this.base = base;
        this.addition = addition;
    }

    /** create */
    public static class_8076 method_48540(class_1856 template, class_1856 base, class_1856 addition, class_7800 category) {
        return new class_8076(template, base, addition, category);
    }

    /** criterion */
    public class_8076 method_48541(String name, class_175<?> criterion) {
        criterion(name, criterion);
        return this;
    }

    /** offerTo */
    public void method_48542(class_8790 exporter, class_2960 id) { method_17972(exporter, id); }

    @Override
    protected JsonObject json() {
        // Written straight to JSON with no result item, while Minecraft's builder passes the
        // exporter a SmithingTrimRecipe object.
        return Json.obj("type", "minecraft:smithing_trim", "template", template, "base", base, "addition", addition);
    }
}
