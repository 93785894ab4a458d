// Stand-in for Fabric API's FabricModelProvider (net.fabricmc.fabric.api.datagen.v1.provider), not available here.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonElement;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.impl.datagen.Json;
import net.minecraft.*;

/** Writes blockstates and models; each mod block item without a model gets one parented to its block model. */
public abstract class FabricModelProvider implements class_2405 {
    protected final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) { this.output = output; }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        Map<class_2248, class_4917> states = new LinkedHashMap<>();
        Map<class_2960, Supplier<JsonElement>> models = new LinkedHashMap<>();
        generateBlockStateModels(new class_4910(s -> {
            if (states.put(s.method_25743(), s) != null) throw new IllegalStateException("Duplicate blockstate definition for " + s.method_25743());
        }, (id, json) -> {
            if (models.put(id, json) != null) throw new IllegalStateException("Duplicate model definition for " + id);
        }));
        generateItemModels(new class_4915((id, json) -> {
            if (models.put(id, json) != null) throw new IllegalStateException("Duplicate model definition for " + id);
        }));
        List<class_2248> missing = new ArrayList<>();
        for (class_2248 block : class_7923.field_41175) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            if (!id.method_12836().equals(output.getModId())) continue;
            if (!states.containsKey(block)) missing.add(block);
            class_1792 item = block.method_8389();
            if (item == class_1802.field_8162 || !class_7923.field_41178.method_10221(item).equals(id)) continue;
            class_2960 parent = class_4941.method_25842(block);
            if (models.containsKey(parent)) models.putIfAbsent(class_4941.method_25840(item), () -> Json.obj("parent", parent));
        }
        // In this stub, missing blockstates are only printed to stderr and the run goes on,
        // whereas Fabric API's model provider throws an IllegalStateException and fails the run.
        if (!missing.isEmpty()) System.err.println("[datagen] Missing blockstate definitions for: " + missing.stream().map(class_7923.field_41175::method_10221).toList());
        class_7784.class_7489 blockstates = output.method_45973(class_7784.class_7490.field_39368, "blockstates");
        class_7784.class_7489 modelPaths = output.method_45973(class_7784.class_7490.field_39368, "models");
        List<CompletableFuture<?>> writes = new ArrayList<>();
        states.forEach((block, s) -> writes.add(class_2405.method_10320(writer, s.get(), blockstates.method_44107(class_7923.field_41175.method_10221(block)))));
        models.forEach((id, json) -> writes.add(class_2405.method_10320(writer, json.get(), modelPaths.method_44107(id))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override public String method_10321() { return "Model Definitions"; }
}
