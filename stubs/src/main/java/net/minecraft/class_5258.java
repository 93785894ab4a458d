// Stand-in for Minecraft's LootContextPredicate (net.minecraft.predicate.entity.LootContextPredicate), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.List;
import net.fabricmc.fabric.impl.datagen.Json;

/** Loot conditions on an entity (kept, written as JSON, not evaluated). */
public record class_5258(List<class_5341> conditions) implements Json.Able {
    @Override public JsonElement toJson() { return Json.of(conditions); }
}
