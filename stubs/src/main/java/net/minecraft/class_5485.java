// Stand-in for Minecraft's GenerationSettings (net.minecraft.world.biome.GenerationSettings), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.fabric.impl.datagen.Json;

/** A biome's carvers and its placed features per generation step, in order. */
public class class_5485 implements Json.Able {
    private final Map<class_2893.class_2894, List<class_5321<class_2922<?>>>> carvers;
    private final List<List<class_5321<class_6796>>> featureKeys;
    private final List<List<class_6880<class_6796>>> features;
    private final Set<class_6796> allowedFeatures = new HashSet<>();

    class_5485(Map<class_2893.class_2894, List<class_5321<class_2922<?>>>> carvers,
               List<List<class_5321<class_6796>>> featureKeys, List<List<class_6880<class_6796>>> features) {
        this.carvers = carvers;
        this.featureKeys = featureKeys;
        this.features = features;
    }

    @Override public JsonElement toJson() { return Json.obj("carvers", carvers, "features", featureKeys); }

    /** Carver keys of a carving step. */
    public List<class_5321<class_2922<?>>> getCarvers(class_2893.class_2894 step) {
        return carvers.getOrDefault(step, List.of());
    }

    /** Keys of the placed features of a step, in order (vanilla ones included, though no vanilla feature exists here). */
    public List<class_5321<class_6796>> getFeatureKeys(class_2893.class_2895 step) {
        return step.ordinal() < featureKeys.size() ? featureKeys.get(step.ordinal()) : List.of();
    }

    /** getFeatures: the resolved entries per step (index = step ordinal). */
    public List<List<class_6880<class_6796>>> method_30983() { return features; }

    /** isFeature: whether a step lists this placed feature. */
    public boolean isFeature(class_6796 feature) {
        if (allowedFeatures.isEmpty()) {
            for (List<class_6880<class_6796>> step : features) {
                for (class_6880<class_6796> e : step) if (e.method_40227()) allowedFeatures.add(e.comp_349());
            }
        }
        return allowedFeatures.contains(feature);
    }

    /** net.minecraft.world.biome.GenerationSettings$LookupBackedBuilder */
    public static class class_5495 {
        private final class_7871<class_6796> placedFeatureLookup;
        private final class_7871<class_2922<?>> configuredCarverLookup;
        private final Map<class_2893.class_2894, List<class_5321<class_2922<?>>>> carvers = new EnumMap<>(class_2893.class_2894.class);
        private final List<List<class_5321<class_6796>>> featureKeys = new ArrayList<>();
        private final List<List<class_6880<class_6796>>> features = new ArrayList<>();

        public class_5495(class_7871<class_6796> placedFeatureLookup, class_7871<class_2922<?>> configuredCarverLookup) {
            this.placedFeatureLookup = placedFeatureLookup;
            this.configuredCarverLookup = configuredCarverLookup;
        }

        /** feature: appends the placed feature (it must be registered) to a step. */
        public class_5495 method_30992(class_2893.class_2895 step, class_5321<class_6796> key) {
            return add(step, key, placedFeatureLookup.method_46747(key));
        }

        /** A vanilla feature: listed by key; resolved only if this registry holds it. */
        class_5495 vanilla(class_2893.class_2895 step, String id) {
            class_5321<class_6796> key = class_5321.method_29179(class_7924.field_41245, class_2960.method_60656(id));
            return add(step, key, placedFeatureLookup.method_46746(key).orElse(null));
        }

        private class_5495 add(class_2893.class_2895 step, class_5321<class_6796> key, class_6880<class_6796> entry) {
            while (featureKeys.size() <= step.ordinal()) {
                featureKeys.add(new ArrayList<>());
                features.add(new ArrayList<>());
            }
            featureKeys.get(step.ordinal()).add(key);
            if (entry != null) features.get(step.ordinal()).add(entry);
            return this;
        }

        /** carver (vanilla carvers are listed by key only). */
        class_5495 carver(class_2893.class_2894 step, String id) {
            carvers.computeIfAbsent(step, s -> new ArrayList<>())
                    .add(class_5321.method_29179(class_7924.field_41238, class_2960.method_60656(id)));
            return this;
        }

        /** build */
        public class_5485 method_46671() {
            return new class_5485(carvers, featureKeys.stream().map(List::copyOf).toList(),
                    features.stream().map(List::copyOf).toList());
        }
    }
}
