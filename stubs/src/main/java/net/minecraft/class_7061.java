// Stand-in for Minecraft's StructureSpawns (net.minecraft.world.StructureSpawns), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

public record class_7061(class_7061.class_7062 comp_537, class_6012<class_5483.class_1964> comp_538) implements Json.Able {
    @Override public JsonElement toJson() { return Json.obj("bounding_box", comp_537, "spawns", comp_538.method_34995()); }

    /** net.minecraft.world.StructureSpawns$BoundingBox */
    /** In order: PIECE, STRUCTURE. */
    public enum class_7062 implements class_3542 {
        field_37198,
        field_37199;

        @Override public String method_15434() { return this == field_37198 ? "piece" : "full"; }
    }
}
