// Stand-in for Minecraft's BiomeEffects (net.minecraft.world.biome.BiomeEffects), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.Optional;
import net.fabricmc.fabric.impl.datagen.Json;

/** Colours, ambient particle and sounds of a biome. */
public class class_4763 implements Json.Able {
    private final int fogColor, waterColor, waterFogColor, skyColor;
    /**
     * Unlike Minecraft's BiomeEffects, this stub keeps no grass colour modifier, so the builder
     * cannot set one and the JSON never carries one.
     */
    private final Optional<Integer> foliageColor, grassColor;
    private final Optional<class_4761> particleConfig;
    private final Optional<class_6880<class_3414>> loopSound;
    private final Optional<class_4968> moodSound;
    private final Optional<class_4967> additionsSound;
    private final Optional<class_5195> music;

    class_4763(class_4764 b) {
        fogColor = b.fogColor;
        waterColor = b.waterColor;
        waterFogColor = b.waterFogColor;
        skyColor = b.skyColor;
        foliageColor = Optional.ofNullable(b.foliageColor);
        grassColor = Optional.ofNullable(b.grassColor);
        particleConfig = Optional.ofNullable(b.particleConfig);
        loopSound = Optional.ofNullable(b.loopSound);
        moodSound = Optional.ofNullable(b.moodSound);
        additionsSound = Optional.ofNullable(b.additionsSound);
        music = Optional.ofNullable(b.music);
    }

    @Override public JsonElement toJson() {
        return Json.obj("fog_color", fogColor, "water_color", waterColor, "water_fog_color", waterFogColor, "sky_color", skyColor,
                "foliage_color", foliageColor, "grass_color", grassColor, "particle", particleConfig, "ambient_sound", loopSound,
                "mood_sound", moodSound, "additions_sound", additionsSound, "music", music);
    }

    public int getFogColor() { return fogColor; }
    public int getWaterColor() { return waterColor; }
    public int getWaterFogColor() { return waterFogColor; }
    public int getSkyColor() { return skyColor; }
    public Optional<Integer> getFoliageColor() { return foliageColor; }
    public Optional<Integer> getGrassColor() { return grassColor; }
    public Optional<class_4761> getParticleConfig() { return particleConfig; }
    public Optional<class_6880<class_3414>> getLoopSound() { return loopSound; }
    public Optional<class_4968> getMoodSound() { return moodSound; }
    public Optional<class_4967> getAdditionsSound() { return additionsSound; }
    public Optional<class_5195> getMusic() { return music; }

    /** net.minecraft.world.biome.BiomeEffects$Builder */
    public static class class_4764 {
        private Integer fogColor, waterColor, waterFogColor, skyColor, foliageColor, grassColor;
        private class_4761 particleConfig;
        private class_6880<class_3414> loopSound;
        private class_4968 moodSound;
        private class_4967 additionsSound;
        private class_5195 music;

        /** fogColor */
        public class_4764 method_24392(int color) { fogColor = color; return this; }
        /** waterColor */
        public class_4764 method_24395(int color) { waterColor = color; return this; }
        /** waterFogColor */
        public class_4764 method_24397(int color) { waterFogColor = color; return this; }
        /** skyColor */
        public class_4764 method_30820(int color) { skyColor = color; return this; }
        /** foliageColor */
        public class_4764 method_30821(int color) { foliageColor = color; return this; }
        /** grassColor */
        public class_4764 method_30822(int color) { grassColor = color; return this; }
        /** particleConfig */
        public class_4764 method_24393(class_4761 config) { particleConfig = config; return this; }
        /** loopSound */
        public class_4764 method_24942(class_6880<class_3414> sound) { loopSound = sound; return this; }
        /** moodSound */
        public class_4764 method_24943(class_4968 sound) { moodSound = sound; return this; }
        /** additionsSound */
        public class_4764 method_24944(class_4967 sound) { additionsSound = sound; return this; }
        /** music */
        public class_4764 method_27346(class_5195 music) { this.music = music; return this; }

        /** build: fog, water, water fog and sky colours must be set. */
        public class_4763 method_24391() {
            // Minecraft's build also throws IllegalStateException, but its message names the
            // missing colour; this stub gives one message for any of the four.
            if (fogColor == null || waterColor == null || waterFogColor == null || skyColor == null) {
                throw new IllegalStateException("Missing required biome effect colours");
            }
            return new class_4763(this);
        }
    }
}
