// Stand-in for Minecraft's BiomeMoodSound (net.minecraft.sound.BiomeMoodSound), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

/** sound, cultivationTicks, spawnRange, extraDistance */
public record class_4968(class_6880<class_3414> comp_2453, int comp_2454, int comp_2455, double comp_2456) implements Json.Able {
    @Override public JsonElement toJson() { return Json.obj("sound", comp_2453, "tick_delay", comp_2454, "block_search_extent", comp_2455, "offset", comp_2456); }

    /**
     * The sound is a direct entry made from the id, whereas Minecraft's constant uses the
     * registered reference entry.
     */
    public static final class_4968 field_23146 = new class_4968(
        class_6880.method_40223(class_3414.method_47908(class_2960.method_60656("ambient.cave"))), 6000, 8, 2.0);

}
