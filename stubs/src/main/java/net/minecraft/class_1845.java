// Stand-in for Minecraft's BrewingRecipeRegistry (net.minecraft.recipe.BrewingRecipeRegistry), not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;

/** Potion recipes (input potion + ingredient item -> output potion); built by create, which fires Fabric's BUILD event. */
public class class_1845 {
    private final List<Recipe> potionRecipes;

    private class_1845(List<Recipe> potionRecipes) { this.potionRecipes = List.copyOf(potionRecipes); }

    /** create: the registry with every recipe the BUILD listeners register (no vanilla recipes here) */
    public static class_1845 method_59701(class_7699 enabledFeatures) {
        class_9665 builder = new class_9665(enabledFeatures);
        FabricBrewingRecipeRegistryBuilder.BUILD.invoker().build(builder);
        return builder.method_59692();
    }
    /** the output for a potion and an ingredient, if a recipe matches */
    public Optional<class_6880<class_1842>> craft(class_6880<class_1842> input, class_1799 ingredient) {
        return potionRecipes.stream().filter(r -> r.from().method_55838(input) && ingredient.method_31574(r.ingredient())).map(Recipe::to).findFirst();
    }

    /** BrewingRecipeRegistry$Recipe (an item ingredient) */
    public record Recipe(class_6880<class_1842> from, class_1792 ingredient, class_6880<class_1842> to) { }

    /** net.minecraft.recipe.BrewingRecipeRegistry$Builder */
    public static class class_9665 implements FabricBrewingRecipeRegistryBuilder {
        private final class_7699 enabledFeatures;
        private final List<Recipe> potionRecipes = new ArrayList<>();

        public class_9665(class_7699 enabledFeatures) { this.enabledFeatures = enabledFeatures; }
        /** registerPotionRecipe */
        public void method_59705(class_6880<class_1842> input, class_1792 item, class_6880<class_1842> output) {
            potionRecipes.add(new Recipe(input, item, output));
        }
        @Override public class_7699 getEnabledFeatures() { return enabledFeatures; }
        /** build */
        public class_1845 method_59692() { return new class_1845(potionRecipes); }
    }
}
