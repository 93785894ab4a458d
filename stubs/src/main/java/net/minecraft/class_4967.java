// Stand-in for Minecraft's BiomeAdditionsSound (net.minecraft.sound.BiomeAdditionsSound), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

/** sound, chance */
public record class_4967(class_6880<class_3414> comp_2451, double comp_2452) implements Json.Able {
    @Override public JsonElement toJson() { return Json.obj("sound", comp_2451, "tick_chance", comp_2452); }

}
