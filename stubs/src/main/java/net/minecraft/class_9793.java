// Stand-in for Minecraft's JukeboxSong (net.minecraft.block.jukebox.JukeboxSong), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

public record class_9793(class_6880<class_3414> comp_2835, class_2561 comp_2836, float comp_2837, int comp_2838) implements Json.Able {
    @Override public JsonElement toJson() {
        return Json.obj("sound_event", comp_2835, "description", comp_2836, "length_in_seconds", comp_2837, "comparator_output", comp_2838);
    }
}
