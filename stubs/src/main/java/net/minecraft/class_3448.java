// Stand-in for Minecraft's StatType (net.minecraft.stat.StatType), not available here.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

/** A kind of statistic over a registry's values (e.g. items used); hands out one stat per value. */
public class class_3448<T> implements Iterable<class_3445<T>> {
    private final class_2378<T> registry;
    private final Map<T, class_3445<T>> stats = new IdentityHashMap<>();

    public class_3448(class_2378<T> registry) { this.registry = registry; }

    public class_2378<T> method_14959() { return registry; }
    public class_3445<T> method_14956(T key) { return stats.computeIfAbsent(key, k -> new class_3445<>(this, k)); }
    public java.util.Iterator<class_3445<T>> iterator() { return stats.values().iterator(); }
}
