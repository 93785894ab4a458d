// Stand-in for Minecraft's BiomeParticleConfig (net.minecraft.world.biome.BiomeParticleConfig), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

/** An ambient particle and its per-tick chance. */
public class class_4761 implements Json.Able {
    private final class_2394 particle;
    private final float probability;

    public class_4761(class_2394 particle, float probability) {
        this.particle = particle;
        this.probability = probability;
    }

    /** getParticle */
    public class_2394 method_24056() { return particle; }
    public float getProbability() { return probability; }

    @Override public JsonElement toJson() { return Json.obj("options", Json.obj("type", particle), "probability", probability); }

    /** shouldAddParticle */
    public boolean method_24057(class_5819 random) { return random.method_43057() <= probability; }
}
