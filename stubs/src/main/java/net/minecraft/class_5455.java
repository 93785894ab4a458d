// Stand-in for Minecraft's DynamicRegistryManager (net.minecraft.registry.DynamicRegistryManager), not available here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * The server's data-driven registries (damage types, enchantments, biomes, features, structures, trim
 * patterns, jukebox songs...). Static registries (class_7923) are answered too. Filled by the server, e.g.
 * with {@link class_7877#apply(class_5455)} from the mod's datagen bootstraps, and tag contents via
 * {@link class_2378#method_40257}.
 */
public class class_5455 implements class_7225.class_7874 {
    private final Map<class_5321<?>, class_2378<?>> registries = new LinkedHashMap<>();

    /** Returns the registry of that key (a static one, or a dynamic one created empty if absent). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <E> class_2378<E> getOrCreate(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<?> fixed = class_7923.field_41167.method_10223(key.method_29177());
        if (fixed != null) return (class_2378<E>) fixed;
        return (class_2378<E>) registries.computeIfAbsent(key, k -> new class_2378((class_5321) k));
    }

    @SuppressWarnings("unchecked")
    public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<?> registry = registries.get(key);
        if (registry == null) registry = class_7923.field_41167.method_10223(key.method_29177());
        return Optional.ofNullable((class_2378<E>) registry);
    }
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        return this.<E>method_33310(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }
    @Override
    public <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> key) {
        return this.<T>method_33310(key).map(r -> r);
    }
    @Override
    public Stream<class_5321<? extends class_2378<?>>> method_55282() {
        Stream<class_5321<? extends class_2378<?>>> own = registries.values().stream().map(class_2378::method_30517);
        return Stream.concat(own, class_7923.field_41167.method_10220().map(class_2378::method_30517));
    }
    /** streamAllRegistries as registries */
    public Stream<class_2378<?>> registries() { return registries.values().stream(); }
}
