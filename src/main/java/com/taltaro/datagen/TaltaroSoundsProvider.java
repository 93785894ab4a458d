/*
 * Builds one sounds JSON object in memory and saves it with a single write to the path resolved
 * from Taltaro.id("sounds"). Each ModSounds.PLACEHOLDERS entry becomes a top-level key holding a
 * one-element sounds array that points at a vanilla event, with its pitch, volume and an optional
 * subtitle.
 */
package com.taltaro.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taltaro.Taltaro;
import com.taltaro.sound.ModSounds;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_7403;
import net.minecraft.class_7784;

public class TaltaroSoundsProvider implements class_2405 {
    private final FabricDataOutput output;

    public TaltaroSoundsProvider(FabricDataOutput output) {
        this.output = output;
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        JsonObject root = new JsonObject();
        // Each placeholder event plays a vanilla sound event with its own pitch and volume.
        ModSounds.PLACEHOLDERS.forEach((event, placeholder) -> {
            JsonObject sound = new JsonObject();
            sound.addProperty("name", placeholder.vanillaEvent());
            // The type is "event", so name refers to another sound event rather than to a sound
            // file.
            sound.addProperty("type", "event");
            sound.addProperty("pitch", placeholder.pitch());
            sound.addProperty("volume", placeholder.volume());

            JsonArray sounds = new JsonArray();
            sounds.add(sound);

            JsonObject entry = new JsonObject();
            entry.add("sounds", sounds);
            // A null subtitle leaves the key out entirely instead of writing a null value.
            if (placeholder.subtitle() != null) {
                entry.addProperty("subtitle", placeholder.subtitle());
            }
            // The key uses only the id path, so two events whose paths match would end with the
            // later entry replacing the earlier one.
            root.add(event.method_14833().method_12832(), entry);
        });

        return class_2405.method_10320(writer, root, this.output.method_45973(class_7784.class_7490.field_39368, "").method_44107(Taltaro.id("sounds")));
    }

    @Override
    public String method_10321() {
        return "Taltaro Sounds";
    }
}
