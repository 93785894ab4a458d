// Stand-in for Minecraft's Registry (net.minecraft.registry.Registry, as a SimpleRegistry), not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

/** Registers values under ids and keys, both ways; holds tag contents. Not frozen unless {@link #freeze()}. */
public class class_2378<T> implements class_7225.class_7226<T>, Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_5321<T>, class_6880.class_6883<T>> byKey = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final List<T> rawIds = new ArrayList<>();
    private final Map<class_6862<T>, class_6885.class_6888<T>> tags = new LinkedHashMap<>();
    private boolean frozen;

    public class_2378(class_5321<? extends class_2378<T>> key) { this.key = key; }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(class_5321.method_29179(registry.key, id), entry);
        return entry;
    }
    public static <T> T method_10226(class_2378<? super T> registry, String id, T entry) {
        return method_10230(registry, class_2960.method_60654(id), entry);
    }
    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        registry.add(key, entry);
        return entry;
    }
    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return registry.add(class_5321.method_29179(registry.key, id), entry);
    }

    /** Stores the value under its key (binding a reference handed out before); the stand-in's add. */
    public class_6880.class_6883<T> add(class_5321<T> key, T value) {
        if (frozen) throw new IllegalStateException("Registry is already frozen (trying to add key " + key + ")");
        class_6880.class_6883<T> ref = byKey.get(key);
        if (ref != null && ref.method_40227()) throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
        if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry");
        if (ref == null) {
            ref = new class_6880.class_6883<>(key, value);
            byKey.put(key, ref);
        } else {
            ref.method_45917(value);
        }
        byValue.put(value, ref);
        rawIds.add(value);
        return ref;
    }

    /** Stops further registration (the server calls it once the mod has initialised). */
    public void freeze() { frozen = true; }
    public boolean isFrozen() { return frozen; }

    public class_5321<? extends class_2378<T>> method_30517() { return key; }
    public class_5321<? extends class_2378<? extends T>> method_46765() { return key; }
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref == null ? null : ref.method_40237().method_29177();
    }
    public Optional<class_5321<T>> method_29113(T value) {
        return Optional.ofNullable(byValue.get(value)).map(class_6880.class_6883::method_40237);
    }
    public T method_10223(class_2960 id) { return method_29107(class_5321.method_29179(key, id)); }
    public T method_29107(class_5321<T> key) {
        class_6880.class_6883<T> ref = key == null ? null : byKey.get(key);
        return ref != null && ref.method_40227() ? ref.comp_349() : null;
    }
    public Optional<T> method_17966(class_2960 id) { return Optional.ofNullable(method_10223(id)); }
    public Optional<T> method_31189(class_5321<T> key) { return Optional.ofNullable(method_29107(key)); }
    public Stream<T> method_10220() { return rawIds.stream(); }
    @Override public Iterator<T> iterator() { return Collections.unmodifiableList(rawIds).iterator(); }

    private Stream<class_6880.class_6883<T>> boundStream() { return byKey.values().stream().filter(class_6880.class_6883::method_40227); }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return Optional.ofNullable(byKey.get(key)).filter(class_6880.class_6883::method_40227);
    }
    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        return method_40264(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key + ": " + key));
    }
    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref != null ? ref : class_6880.method_40223(value);
    }
    public Stream<class_6880.class_6883<T>> method_42017() { return boundStream(); }

    // Lookups (bootstrap contexts): a key not registered yet gets a reference bound when it is.
    public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
        // An unknown key is always answered with a new unbound reference, which is stored under
        // that key, so this lookup is never empty; Minecraft's simple registry returns empty for a
        // key it does not hold.
        return Optional.of(byKey.computeIfAbsent(key, k -> new class_6880.class_6883<>(k, null)));
    }
    public Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag) { return Optional.of(method_40260(tag)); }
    public Stream<class_6885.class_6888<T>> method_42020() { return tags.values().stream(); }

    public class_6885.class_6888<T> method_40260(class_6862<T> tag) { return tags.computeIfAbsent(tag, class_6885.class_6888::new); }
    /** populateTags: sets the contents of the given tags (other tags are kept) and each entry's membership. */
    public void method_40257(Map<class_6862<T>, List<class_6880<T>>> contents) {
        contents.forEach((tag, entries) -> {
            class_6885.class_6888<T> list = method_40260(tag);
            for (class_6880<T> old : list.entries()) if (old instanceof class_6880.class_6883<T> r) r.tags.remove(tag);
            list.method_40250(entries);
            for (class_6880<T> e : entries) {
                class_6880.class_6883<T> r = e instanceof class_6880.class_6883<T> ref ? ref : byValue.get(e.comp_349());
                if (r != null) r.tags.add(tag);
            }
        });
    }

    @Override public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
