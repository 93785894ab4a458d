// Stand-in for Minecraft's PlacedFeatures (net.minecraft.world.gen.feature.PlacedFeatures), not available here.
package net.minecraft;

import java.util.List;

public class class_6817 {
    /** createCountExtraModifier: count, plus extraCount with probability extraChance (which must be 1/n). */
    public static class_6797 method_39736(int count, float extraChance, int extraCount) {
        float inverse = 1.0F / extraChance;
        if (Math.abs(inverse - (int) inverse) > 1.0E-5F) {
            throw new IllegalStateException("Chance data cannot be represented as list weight");
        }
        class_6005<class_6017> pool = class_6005.<class_6017>method_34971()
                .method_34975(class_6016.method_34998(count), (int) inverse - 1)
                .method_34975(class_6016.method_34998(count + extraCount), 1)
                .method_34974();
        return class_6793.method_39624(new class_6642(pool));
    }

    /** register */
    public static void method_39737(class_7891<class_6796> registerable, class_5321<class_6796> key,
                                    class_6880<class_2975<?, ?>> feature, List<class_6797> modifiers) {
        registerable.method_46838(key, new class_6796(feature, List.copyOf(modifiers)));
    }

    /** register */
    public static void method_40370(class_7891<class_6796> registerable, class_5321<class_6796> key,
                                    class_6880<class_2975<?, ?>> feature, class_6797... modifiers) {
        method_39737(registerable, key, feature, List.of(modifiers));
    }

    /** createEntry: a direct (unregistered) entry of a placed feature. */
    public static class_6880<class_6796> method_40369(class_6880<class_2975<?, ?>> feature, class_6797... modifiers) {
        return class_6880.method_40223(new class_6796(feature, List.of(modifiers)));
    }
}
