// Stand-in for Fabric API's FabricDynamicRegistryProvider (net.fabricmc.fabric.api.datagen.v1.provider), not available here.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.impl.datagen.Json;
import net.minecraft.*;

/** Writes the dynamic registry entries {@link #configure} adds: data/{ns}/{registry}/{path}.json (by codec if the class has one, else its fields). */
public abstract class FabricDynamicRegistryProvider implements class_2405 {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    public FabricDynamicRegistryProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void configure(class_7225.class_7874 registries, Entries entries);

    /** The entries configure adds, by registry, in order. */
    public Map<class_5321<?>, Map<class_5321<?>, Object>> entries() {
        Entries entries = new Entries();
        configure(registriesFuture.join(), entries);
        return entries.byRegistry;
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        List<CompletableFuture<?>> writes = new ArrayList<>();
        entries().forEach((registry, values) -> {
            class_2960 reg = registry.method_29177();
            String dir = (reg.method_12836().equals("minecraft") ? "" : reg.method_12836() + "/") + reg.method_12832();
            class_7784.class_7489 paths = output.method_45973(class_7784.class_7490.field_39367, dir);
            values.forEach((key, value) -> writes.add(class_2405.method_10320(writer, Json.byCodec(value).orElseGet(() -> Json.of(value)), paths.method_44107(key.method_29177()))));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    /** The entries to write. */
    public static final class Entries {
        final Map<class_5321<?>, Map<class_5321<?>, Object>> byRegistry = new LinkedHashMap<>();

        /** Adds every entry of the registry (only the mod's entries are in the datagen registries). */
        public <T> void addAll(class_7225.class_7226<T> registry) {
            registry.method_42017().forEach(ref -> add(ref.method_40237(), ref.comp_349()));
        }

        public <T> void add(class_5321<T> key, T value) {
            class_5321<?> registry = class_5321.method_29180(key.method_41185());
            byRegistry.computeIfAbsent(registry, r -> new LinkedHashMap<>()).put(key, value);
        }
    }
}
