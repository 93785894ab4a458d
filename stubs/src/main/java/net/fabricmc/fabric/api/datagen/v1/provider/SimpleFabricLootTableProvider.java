// Stand-in for Fabric API's SimpleFabricLootTableProvider (net.fabricmc.fabric.api.datagen.v1.provider), not available here.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.*;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.*;

/** Writes data/{ns}/loot_table/{path}.json for the tables {@link #method_10399} hands over, all of one type. */
public abstract class SimpleFabricLootTableProvider implements class_2405 {
    protected final FabricDataOutput output;
    protected final CompletableFuture<class_7225.class_7874> registryLookup;
    protected final class_176 lootContextType;

    public SimpleFabricLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup, class_176 lootContextType) {
        this.output = output;
        this.registryLookup = registryLookup;
        this.lootContextType = lootContextType;
    }

    /** accept */
    public abstract void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> exporter);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) { return write(writer, output, lootContextType, this::method_10399); }

    static CompletableFuture<?> write(class_7403 writer, FabricDataOutput output, class_176 type,
            Consumer<BiConsumer<class_5321<class_52>, class_52.class_53>> generator) {
        Map<class_5321<class_52>, class_52.class_53> tables = new LinkedHashMap<>();
        generator.accept((key, table) -> {
            if (tables.put(key, table) != null) throw new IllegalStateException("Duplicate loot table " + key.method_29177());
        });
        class_7784.class_7489 paths = output.method_45973(class_7784.class_7490.field_39367, "loot_table");
        List<CompletableFuture<?>> writes = new ArrayList<>();
        // This stub encodes each table without waiting on or reading registryLookup. Fabric API
        // first waits for that lookup and encodes with registry-aware operations.
        tables.forEach((key, table) -> writes.add(class_2405.method_10320(writer, table.method_334(type).toJson(), paths.method_44107(key.method_29177()))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override public String method_10321() { return "Simple Loot Tables"; }
}
