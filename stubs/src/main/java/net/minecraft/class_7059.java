// Stand-in for Minecraft's StructureSet (net.minecraft.structure.StructureSet), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.List;
import net.fabricmc.fabric.impl.datagen.Json;

/** Structures placed together by one placement (structures, placement); each structure has weight 1. */
public record class_7059(List<class_6880<class_3195>> structures, class_6874 placement) implements Json.Able {
    @Override public JsonElement toJson() {
        return Json.obj("structures", structures.stream().map(s -> Json.obj("structure", s, "weight", 1)).toList(), "placement", placement);
    }

    public class_7059(class_6880<class_3195> structure, class_6874 placement) {
        this(List.of(structure), placement);
    }
}
