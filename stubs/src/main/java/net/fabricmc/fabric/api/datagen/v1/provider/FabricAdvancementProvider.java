// Stand-in for Fabric API's FabricAdvancementProvider (net.fabricmc.fabric.api.datagen.v1.provider), not available here.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.*;

/** Writes data/{ns}/advancement/{path}.json; keeps the advancements it made. */
public abstract class FabricAdvancementProvider implements class_2405 {
    protected final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registryLookup;
    private final List<class_8779> generated = new ArrayList<>();

    protected FabricAdvancementProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
        this.registryLookup = registryLookup;
    }

    public abstract void generateAdvancement(class_7225.class_7874 registryLookup, Consumer<class_8779> consumer);

    /** The advancements of the last run. */
    public List<class_8779> advancements() { return List.copyOf(generated); }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        generated.clear();
        Set<Object> ids = new HashSet<>();
        // Waits on the registry future here, unlike Fabric API, which chains generation onto that
        // future.
        generateAdvancement(registryLookup.join(), entry -> {
            if (!ids.add(entry.comp_1919())) throw new IllegalArgumentException("Duplicate advancement " + entry.comp_1919());
            generated.add(entry);
        });
        class_7784.class_7489 paths = output.method_45973(class_7784.class_7490.field_39367, "advancement");
        return CompletableFuture.allOf(generated.stream()
                .map(e -> class_2405.method_10320(writer, e.comp_1920().toJson(), paths.method_44107(e.comp_1919())))
                .toArray(CompletableFuture[]::new));
    }

    @Override public String method_10321() { return "Advancements"; }
}
