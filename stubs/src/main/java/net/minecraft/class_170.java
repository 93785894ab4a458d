// Stand-in for Minecraft's AdvancementRewards (net.minecraft.advancement.AdvancementRewards), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.List;
import net.fabricmc.fabric.impl.datagen.Json;

/** Experience and recipes an advancement gives. */
public record class_170(int experience, List<class_2960> recipes) implements Json.Able {
    @Override
    public JsonElement toJson() { return Json.obj("experience", experience == 0 ? null : experience, "recipes", recipes.isEmpty() ? null : recipes); }

    /** AdvancementRewards.Builder */
    public static class class_171 {
        /**
         * This builder keeps only experience and recipes, unlike Minecraft's AdvancementRewards
         * builder, which also takes loot tables and a function; the record here has no fields for
         * those.
         */
        private int experience;
        private final java.util.ArrayList<class_2960> recipes = new java.util.ArrayList<>();

        /** experience */
        public static class_171 method_750(int experience) {
            class_171 b = new class_171();
            b.experience += experience;
            return b;
        }

        /** recipe */
        public static class_171 method_753(class_2960 recipe) {
            class_171 b = new class_171();
            b.recipes.add(recipe);
            return b;
        }

        /** build */
        public class_170 method_754() { return new class_170(experience, List.copyOf(recipes)); }
    }
}
