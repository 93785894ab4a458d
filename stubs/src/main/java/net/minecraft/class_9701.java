// Stand-in for Minecraft's EnchantmentEffectComponentTypes (net.minecraft.component.EnchantmentEffectComponentTypes), not available here.
package net.minecraft;

import java.util.List;

public class class_9701 {
    /** DAMAGE */
    public static final class_9331<List<class_1887.Conditional>> field_51661 = register("damage");
    /** POST_ATTACK */
    public static final class_9331<List<class_1887.Targeted>> field_51665 = register("post_attack");

    private static <T> class_9331<T> register(String id) {
        // Built without codecs, so both getters return null, unlike vanilla's types.
        return class_2378.method_10230(class_7923.field_51832, class_2960.method_60656(id), class_9331.<T>method_57873().method_57880());
    }
}
