// Stand-in for Minecraft's ItemEnchantmentsComponent (net.minecraft.component.type.ItemEnchantmentsComponent), not available here.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Enchantment levels of a stack (an immutable map entry -> level). */
public final class class_9304 {
    /** DEFAULT */
    public static final class_9304 field_49385 = new class_9304(Map.of());
    private final Map<class_6880<class_1887>, Integer> levels;

    private class_9304(Map<class_6880<class_1887>, Integer> levels) { this.levels = Collections.unmodifiableMap(new LinkedHashMap<>(levels)); }

    /** getLevel */
    public int method_57536(class_6880<class_1887> enchantment) {
        for (Map.Entry<class_6880<class_1887>, Integer> e : levels.entrySet()) {
            // A different entry holding the same enchantment also matches here, and with()
            // replaces it, unlike the real component, which looks the entry itself up in its map.
            if (e.getKey() == enchantment || e.getKey().comp_349() == enchantment.comp_349()) return e.getValue();
        }
        return 0;
    }
    /** getEnchantments */
    public Set<class_6880<class_1887>> method_57534() { return levels.keySet(); }
    /** with one level changed (0 removes); the stand-in's Builder.set + build */
    public class_9304 with(class_6880<class_1887> enchantment, int level) {
        Map<class_6880<class_1887>, Integer> map = new LinkedHashMap<>(levels);
        map.keySet().removeIf(k -> k == enchantment || k.comp_349() == enchantment.comp_349());
        if (level > 0) map.put(enchantment, Math.min(level, 255));
        return new class_9304(map);
    }
    @Override public boolean equals(Object o) { return o instanceof class_9304 other && levels.equals(other.levels); }
    @Override public int hashCode() { return levels.hashCode(); }
    @Override public String toString() { return "ItemEnchantments" + levels; }
}
