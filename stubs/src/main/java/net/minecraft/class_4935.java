// Stand-in for Minecraft's BlockStateVariant (net.minecraft.data.client.BlockStateVariant), not available here.
package net.minecraft;

import com.google.gson.*;
import java.util.*;
import net.fabricmc.fabric.impl.datagen.Json;

/** One blockstate variant: model, rotations, uvlock, weight. */
public class class_4935 implements Json.Able {
    private final Map<class_4938<?>, Object> properties = new LinkedHashMap<>();

    /** create */
    public static class_4935 method_25824() { return new class_4935(); }

    /** put: sets the value in this variant and returns it. */
    public <T> class_4935 method_25828(class_4938<T> key, T value) {
        properties.put(key, value);
        return this;
    }

    /** union: the first's settings overridden by the second's. */
    public static class_4935 method_25827(class_4935 first, class_4935 second) {
        class_4935 v = new class_4935();
        v.properties.putAll(first.properties);
        v.properties.putAll(second.properties);
        return v;
    }

    @SuppressWarnings("unchecked")
    @Override
    public JsonElement toJson() {
        JsonObject o = new JsonObject();
        properties.forEach((k, v) -> o.add(k.key(), ((class_4938<Object>) k).writer().apply(v)));
        return o;
    }
}
