// Stand-in for Minecraft's DamageType (net.minecraft.entity.damage.DamageType), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

/** A damage kind: death message id and exhaustion (scaling: the two-argument constructor's, living non-players). */
public record class_8110(String comp_1242, float comp_1244) implements Json.Able {
    @Override public JsonElement toJson() {
        return Json.obj("message_id", comp_1242, "scaling", "when_caused_by_living_non_player", "exhaustion", comp_1244);
    }
}
