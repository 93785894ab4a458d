// Stand-in for Fabric API's FabricBlockLootTableProvider (net.fabricmc.fabric.api.datagen.v1.provider), not available here.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.*;

/** Writes the block loot tables of {@link #method_10379} (type "block"). */
public abstract class FabricBlockLootTableProvider extends class_7788 implements class_2405 {
    protected final FabricDataOutput output;
    protected final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricBlockLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
        this.registryLookup = registryLookup;
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        lootTables.clear();
        return SimpleFabricLootTableProvider.write(writer, output, class_173.field_1172, this::method_10399);
    }

    @Override public String method_10321() { return "Block Loot Tables"; }
}
