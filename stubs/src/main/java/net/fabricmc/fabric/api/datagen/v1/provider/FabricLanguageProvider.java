// Stand-in for Fabric API's FabricLanguageProvider (net.fabricmc.fabric.api.datagen.v1.provider), not available here.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.*;

/** Writes assets/{mod}/lang/{code}.json; a key given twice is an error. */
public abstract class FabricLanguageProvider implements class_2405 {
    protected final FabricDataOutput dataOutput;
    private final String languageCode;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        this(dataOutput, "en_us", registryLookup);
    }

    protected FabricLanguageProvider(FabricDataOutput dataOutput, String languageCode, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.dataOutput = dataOutput;
        this.languageCode = languageCode;
        this.registryLookup = registryLookup;
    }

    public abstract void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        TreeMap<String, String> entries = new TreeMap<>();
        // Waits on the registry future here, unlike Fabric API, which chains generation and
        // writing onto that future.
        generateTranslations(registryLookup.join(), (key, value) -> {
            if (entries.containsKey(key)) throw new RuntimeException("Existing translation key found - " + key + " - Duplicate will be ignored.");
            entries.put(key, value);
        });
        JsonObject json = new JsonObject();
        entries.forEach(json::addProperty);
        return class_2405.method_10320(writer, json, dataOutput.method_45973(class_7784.class_7490.field_39368, "lang")
                .method_44107(class_2960.method_60655(dataOutput.getModId(), languageCode)));
    }

    @Override public String method_10321() { return "Language (" + languageCode + ")"; }

    /** Receives translations. */
    @FunctionalInterface
    public interface TranslationBuilder {
        void add(String translationKey, String value);

        default void add(class_1792 item, String value) { add(item.method_7876(), value); }

        default void add(class_2248 block, String value) { add(block.method_9539(), value); }

        default void add(class_1299<?> entityType, String value) { add(entityType.method_5882(), value); }
    }
}
