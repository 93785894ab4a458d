// Stand-in for Minecraft's Biome (net.minecraft.world.biome.Biome), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.fabric.impl.datagen.Json;

/** Climate, effects, mob spawns and generation settings of a biome. */
public final class class_1959 implements Json.Able {
    /**
     * No temperature modifier is kept, unlike Minecraft's Biome, whose weather also holds one that
     * is set through the builder.
     */
    private final boolean precipitation;
    private final float temperature;
    private final float downfall;
    private final class_4763 effects;
    private final class_5485 generationSettings;
    private final class_5483 spawnSettings;

    class_1959(boolean precipitation, float temperature, float downfall, class_4763 effects,
               class_5485 generationSettings, class_5483 spawnSettings) {
        this.precipitation = precipitation;
        this.temperature = temperature;
        this.downfall = downfall;
        this.effects = effects;
        this.generationSettings = generationSettings;
        this.spawnSettings = spawnSettings;
    }

    /** The biome's data file: climate, effects, then the generation and spawn settings' own keys. */
    @Override public JsonElement toJson() {
        JsonObject o = Json.obj("has_precipitation", precipitation, "temperature", temperature, "downfall", downfall, "effects", effects);
        Json.of(generationSettings).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        Json.of(spawnSettings).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** hasPrecipitation */
    public boolean method_48163() { return precipitation; }
    /** getTemperature */
    public float method_8712() { return temperature; }
    public float getDownfall() { return downfall; }
    public class_4763 getEffects() { return effects; }
    /** getGenerationSettings */
    public class_5485 method_30970() { return generationSettings; }
    /** getSpawnSettings */
    public class_5483 method_30966() { return spawnSettings; }

    /** net.minecraft.world.biome.Biome$Builder */
    public static class class_1960 {
        private Boolean precipitation;
        private Float temperature;
        private Float downfall;
        private class_4763 effects;
        private class_5483 spawnSettings;
        private class_5485 generationSettings;

        /** precipitation */
        public class_1960 method_48164(boolean precipitation) { this.precipitation = precipitation; return this; }
        /** temperature */
        public class_1960 method_8747(float temperature) { this.temperature = temperature; return this; }
        /** downfall */
        public class_1960 method_8727(float downfall) { this.downfall = downfall; return this; }
        /** effects */
        public class_1960 method_24379(class_4763 effects) { this.effects = effects; return this; }
        /** spawnSettings */
        public class_1960 method_30974(class_5483 spawnSettings) { this.spawnSettings = spawnSettings; return this; }
        /** generationSettings */
        public class_1960 method_30973(class_5485 generationSettings) { this.generationSettings = generationSettings; return this; }

        /** build: every part must be set. */
        public class_1959 method_30972() {
            if (precipitation == null || temperature == null || downfall == null || effects == null
                    || spawnSettings == null || generationSettings == null) {
                // The builder has no toString of its own here, so the message ends with the
                // default object text, whereas Minecraft's builder lists each field's value.
                throw new IllegalStateException("You are missing parameters to build a proper biome\n" + this);
            }
            return new class_1959(precipitation, temperature, downfall, effects, generationSettings, spawnSettings);
        }
    }
}
