// Stand-in for Minecraft's TagKey (net.minecraft.registry.tag.TagKey), not available here.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** registry, id */
public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    /**
     * A strong map keeps every key for good, where the game interns tag keys weakly.
     */
    private static final Map<class_6862<?>, class_6862<?>> INSTANCES = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        class_6862<T> key = new class_6862<>(registry, id);
        return (class_6862<T>) INSTANCES.computeIfAbsent(key, k -> k);
    }
    public class_5321<? extends class_2378<T>> comp_326() { return comp_326; }
    public class_2960 comp_327() { return comp_327; }
    @Override public String toString() { return "TagKey[" + comp_326.method_29177() + " / " + comp_327 + "]"; }
}
