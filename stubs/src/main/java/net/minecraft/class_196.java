// Stand-in for Minecraft's BredAnimalsCriterion (net.minecraft.advancement.criterion.BredAnimalsCriterion), not available here.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Optional;

public class class_196 extends class_4558<class_196.class_198> {
    @Override public Codec<class_198> method_54937() { return null; }

    /** BredAnimalsCriterion.Conditions: the child predicate is kept as given. */
    public record class_198(Optional<class_5258> player, Object child) implements class_4558.class_8788 {
        @Override public Optional<class_5258> comp_2029() { return player; }

        /** create */
        public static class_175<class_198> method_861(class_2048.class_2049 child) {
            return class_174.BRED_ANIMALS.method_53699(new class_198(Optional.empty(), child));
        }
    }
}
