// Stand-in for Minecraft's StatusEffect (net.minecraft.entity.effect.StatusEffect), not available here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** A status effect kind: colour, beneficial or not, attribute modifiers, and a per-tick action for a few. */
public class class_1291 {
    private final boolean beneficial;
    private final int color;
    private final Map<class_6880<class_1320>, class_1322> modifiers = new LinkedHashMap<>();

    protected class_1291(boolean beneficial, int color) {
        this.beneficial = beneficial;
        this.color = color;
    }
    /** addAttributeModifier: the amount is multiplied by amplifier + 1 */
    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        modifiers.put(attribute, new class_1322(id, amount, operation));
        return this;
    }
    public boolean method_5552(int duration, int amplifier) { return false; }
    public boolean method_5572(class_1309 entity, int amplifier) { return true; }

    void onApplied(class_5131 attributes, int amplifier) {
        modifiers.forEach((attribute, m) -> {
            class_1324 instance = attributes.method_45329(attribute);
            if (instance != null) {
                instance.method_6200(m.comp_2447());
                instance.method_26835(new class_1322(m.comp_2447(), m.comp_2449() * (amplifier + 1), m.comp_2450()));
            }
        });
    }
    void onRemoved(class_5131 attributes) {
        modifiers.forEach((attribute, m) -> {
            class_1324 instance = attributes.method_45329(attribute);
            if (instance != null) instance.method_6200(m.comp_2447());
        });
    }
}
