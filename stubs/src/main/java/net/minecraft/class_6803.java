// Stand-in for Minecraft's ConfiguredFeatures (net.minecraft.world.gen.feature.ConfiguredFeatures), not available here.
package net.minecraft;

public class class_6803 {
    /** register */
    public static <FC extends class_3037, F extends class_3031<FC>> void method_39708(
            class_7891<class_2975<?, ?>> registerable, class_5321<class_2975<?, ?>> key, F feature, FC config) {
        registerable.method_46838(key, new class_2975<>(feature, config));
    }
}
