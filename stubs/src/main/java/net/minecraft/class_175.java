// Stand-in for Minecraft's AdvancementCriterion (net.minecraft.advancement.AdvancementCriterion), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

/** A trigger and the conditions it must meet. */
public record class_175<T extends class_4558.class_8788>(class_179<T> trigger, T conditions) implements Json.Able {
    @Override
    public JsonElement toJson() {
        return Json.obj("trigger", class_7923.field_47496.method_10221(trigger), "conditions", conditions);
    }
}
