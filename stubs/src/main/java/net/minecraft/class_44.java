// Stand-in for Minecraft's ConstantLootNumberProvider (net.minecraft.loot.provider.number.ConstantLootNumberProvider), not available here.
package net.minecraft;

import com.google.gson.*;

public record class_44(float value) implements class_5658 {
    /** create */
    public static class_44 method_32448(float value) { return new class_44(value); }

    @Override public JsonElement toJson() { return new JsonPrimitive(value); }
}
