// Stand-in for Minecraft's VariantsBlockStateSupplier (net.minecraft.data.client.VariantsBlockStateSupplier), not available here.
package net.minecraft;

import com.google.gson.*;
import java.util.*;
import net.fabricmc.fabric.impl.datagen.Json;

/** A "variants" blockstate: base variants combined with each coordinated map. */
public class class_4925 implements class_4917 {
    private final class_2248 block;
    private final List<class_4935> base;
    private final List<class_4926> maps = new ArrayList<>();
    private final Set<class_2769<?>> covered = new HashSet<>();

    private class_4925(class_2248 block, List<class_4935> base) {
        this.block = block;
        this.base = base;
    }

    /** create */
    public static class_4925 method_25769(class_2248 block) { return new class_4925(block, List.of(class_4935.method_25824())); }

    /** create */
    public static class_4925 method_25770(class_2248 block, class_4935 variant) { return new class_4925(block, List.of(variant)); }

    /** create: several weighted base variants */
    public static class_4925 method_25771(class_2248 block, class_4935... variants) { return new class_4925(block, List.of(variants)); }

    /** coordinate */
    public class_4925 method_25775(class_4926 map) {
        // Only a repeated property is rejected here; unlike Minecraft, which also throws for a
        // property the block's state manager doesn't define, such a property passes.
        for (class_2769<?> p : map.properties)
            if (!covered.add(p)) throw new IllegalStateException("Property " + p + " is already defined for " + block);
        maps.add(map);
        return this;
    }

    @Override public class_2248 method_25743() { return block; }

    @Override
    public JsonElement get() {
        Map<String, List<class_4935>> all = new LinkedHashMap<>();
        all.put("", base);
        for (class_4926 map : maps) {
            Map<String, List<class_4935>> next = new LinkedHashMap<>();
            all.forEach((key, list) -> map.variants.forEach((k2, l2) -> {
                List<class_4935> union = new ArrayList<>();
                for (class_4935 a : list) for (class_4935 b : l2) union.add(class_4935.method_25827(a, b));
                next.put(key.isEmpty() ? k2 : key + "," + k2, union);
            }));
            all = next;
        }
        JsonObject variants = new JsonObject();
        all.forEach((key, list) -> variants.add(key, list.size() == 1 ? list.get(0).toJson() : Json.of(list)));
        return Json.obj("variants", variants);
    }
}
