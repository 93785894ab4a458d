// Stand-in for Fabric API's FabricDataGenerator (net.fabricmc.fabric.api.datagen.v1), not available here.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.*;

/** Holds the packs of one data generation run; providers are created as they are added. */
public class FabricDataGenerator {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registries;
    private final List<class_2405> providers = new ArrayList<>();

    public FabricDataGenerator(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        this.output = output;
        this.registries = registries;
    }

    public Pack createPack() { return new Pack(); }

    public String getModId() { return output.getModId(); }

    /** Every provider added, in order. */
    public List<class_2405> getProviders() { return List.copyOf(providers); }

    /** A pack: the providers writing into the generator's output. */
    public final class Pack {
        public <T extends class_2405> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registries);
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface Factory<T extends class_2405> {
            T create(FabricDataOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
