// Stand-in for Minecraft's DefaultAttributeRegistry (net.minecraft.entity.attribute.DefaultAttributeRegistry), not available here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Default attribute containers by entity type (the player's built in; mods add theirs through Fabric). */
public final class class_5135 {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();
    private static class_5132 player;

    private class_5135() {}

    public static class_5132 method_26873(class_1299<? extends class_1309> type) {
        class_5132 c = DEFAULTS.get(type);
        if (c != null) return c;
        if (type == class_1299.field_6097) {
            if (player == null) player = class_1657.method_26956().method_26866();
            return player;
        }
        return class_1309.method_26827().method_26866();
    }
    public static boolean method_26875(class_1299<?> type) { return DEFAULTS.containsKey(type) || type == class_1299.field_6097; }
    public static void register(class_1299<? extends class_1309> type, class_5132 container) {
        if (DEFAULTS.put(type, container) != null) throw new IllegalStateException("Duplicate DefaultAttributeContainer registration for " + type);
    }
}
