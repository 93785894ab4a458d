// Stand-in for Minecraft's AbstractCriterion (net.minecraft.advancement.criterion.AbstractCriterion), not available here.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

/** A criterion whose trigger grants, to one player, every loaded advancement criterion it passes. */
public abstract class class_4558<T extends class_4558.class_8788> implements class_179<T> {
    static {
        // The vanilla criteria register with the first criterion, before the registries freeze.
        class_174.bootstrap();
    }

    /** trigger: grants each criterion of this type whose conditions pass the test (player predicates are not evaluated). */
    @SuppressWarnings("unchecked")
    protected void method_22510(class_3222 player, Predicate<T> test) {
        class_2985 tracker = class_2985.of(player);
        for (class_8779 entry : class_2985.loaded()) {
            entry.comp_1920().criteria().forEach((name, criterion) -> {
                if (criterion.trigger() == this && test.test((T) criterion.conditions())) tracker.method_12878(entry, name);
            });
        }
    }

    /** AbstractCriterion.Conditions */
    public interface class_8788 {
        /** player */
        Optional<class_5258> comp_2029();
    }
}
