// Stand-in for Minecraft's RecipeExporter (net.minecraft.data.server.recipe.RecipeExporter), not available here.
package net.minecraft;

import com.google.gson.JsonObject;

/** Receives each recipe (as its JSON) and its unlocking advancement. */
public interface class_8790 {
    /** accept */
    void method_53819(class_2960 id, JsonObject recipe, class_8779 advancement);

    /** getAdvancementBuilder */
    default class_161.class_162 method_53818() { return class_161.class_162.method_51689().method_708(class_2960.method_60656("recipes/root")); }
}
