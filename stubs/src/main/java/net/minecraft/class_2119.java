// Stand-in for Minecraft's RecipeUnlockedCriterion (net.minecraft.advancement.criterion.RecipeUnlockedCriterion), not available here.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Optional;

public class class_2119 extends class_4558<class_2119.class_2121> {
    /**
     * This gives null here, whereas Minecraft's criterion returns its conditions codec.
     */
    @Override public Codec<class_2121> method_54937() { return null; }

    /** RecipeUnlockedCriterion.Conditions */
    public record class_2121(Optional<class_5258> player, class_2960 recipe) implements class_4558.class_8788 {
        @Override public Optional<class_5258> comp_2029() { return player; }

        /** create */
        public static class_175<class_2121> method_27847(class_2960 recipe) {
            return class_174.RECIPE_UNLOCKED.method_53699(new class_2121(Optional.empty(), recipe));
        }
    }
}
