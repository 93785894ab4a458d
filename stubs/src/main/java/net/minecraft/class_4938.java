// Stand-in for Minecraft's VariantSetting (net.minecraft.data.client.VariantSetting), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.function.Function;

/** A key of a blockstate variant and how its value is written. */
public record class_4938<T>(String key, Function<T, JsonElement> writer) {
}
