// Stand-in for Minecraft's Stats (net.minecraft.stat.Stats), not available here.
package net.minecraft;

public class class_3468 {
    public static final class_3448<class_1792> field_15372 = register("used", class_7923.field_41178);

    private static <T> class_3448<T> register(String id, class_2378<T> registry) {
        return class_2378.method_10226(class_7923.field_41193, id, new class_3448<>(registry));
    }
}
