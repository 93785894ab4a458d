// Stand-in for Fabric API's DataGeneratorEntrypoint (net.fabricmc.fabric.api.datagen.v1), not available here.
package net.fabricmc.fabric.api.datagen.v1;

import net.minecraft.class_7877;

/** The "fabric-datagen" entrypoint. */
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator generator);

    /** Adds the bootstraps of the dynamic registry entries the providers may look up. */
    default void buildRegistry(class_7877 registryBuilder) {
    }
}
