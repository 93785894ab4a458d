// Stand-in for Minecraft's Enchantment (net.minecraft.enchantment.Enchantment), not available here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.impl.datagen.Json;

/** A data-driven enchantment: description, definition, exclusive set and effect lists by component type. */
public record class_1887(class_2561 comp_2686, class_9427 comp_2687, class_6885<class_1887> comp_2688,
        Map<class_9331<?>, List<Object>> comp_2689) implements Json.Able {

    /** the effects of one type (empty if none) */
    public List<Object> effects(class_9331<?> type) { return comp_2689.getOrDefault(type, List.of()); }

    /** leveledCost */
    public static class_9426 method_58441(int base, int perLevelAboveFirst) { return new class_9426(base, perLevelAboveFirst); }
    /** definition */
    public static class_9427 method_58442(class_6885<class_1792> supportedItems, int weight, int maxLevel, class_9426 minCost,
            class_9426 maxCost, int anvilCost, class_9274... slots) {
        return new class_9427(supportedItems, weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }
    /** builder */
    public static class_9700 method_60030(class_9427 definition) { return new class_9700(definition); }

    /** the vanilla data-pack form (data/<ns>/enchantment/<id>.json) */
    @Override public JsonElement toJson() {
        // Vanilla produces this form through the class's codec; the stub assembles it by hand with
        // the Json helper.
        JsonObject o = Json.obj("description", comp_2686);
        if (comp_2688.method_40247() > 0 || comp_2688.method_40248().isPresent()) o.add("exclusive_set", list(comp_2688));
        o.add("supported_items", list(comp_2687.comp_2503()));
        Json.put(o, "weight", comp_2687.comp_2505());
        Json.put(o, "max_level", comp_2687.comp_2506());
        Json.put(o, "min_cost", comp_2687.comp_2507());
        Json.put(o, "max_cost", comp_2687.comp_2508());
        Json.put(o, "anvil_cost", comp_2687.comp_2509());
        JsonArray slots = new JsonArray();
        for (class_9274 s : comp_2687.comp_2510()) slots.add(s.method_15434());
        o.add("slots", slots);
        JsonObject effects = new JsonObject();
        comp_2689.forEach((type, list) -> effects.add(String.valueOf(class_7923.field_51832.method_10221(type)), Json.of(list)));
        if (effects.size() > 0) o.add("effects", effects);
        return o;
    }
    static JsonElement list(class_6885<?> list) {
        if (list.method_40248().isPresent()) return Json.of("#" + list.method_40248().get().comp_327());
        JsonArray a = new JsonArray();
        for (class_6880<?> e : list) a.add(e.method_55840());
        return a.size() == 1 ? a.get(0) : a;
    }

    /** net.minecraft.enchantment.Enchantment$Cost */
    public record class_9426(int comp_2512, int comp_2513) implements Json.Able {
        @Override public JsonElement toJson() { return Json.obj("base", comp_2512, "per_level_above_first", comp_2513); }
    }

    /** net.minecraft.enchantment.Enchantment$Definition (primary items left out) */
    public record class_9427(class_6885<class_1792> comp_2503, int comp_2505, int comp_2506, class_9426 comp_2507,
            class_9426 comp_2508, int comp_2509, List<class_9274> comp_2510) { }

    /** TargetedEnchantmentEffect: an effect on the affected party when the enchanted party is in that role */
    public record Targeted(class_9703 enchanted, class_9703 affected, Object effect, class_5341 requirements) implements Json.Able {
        @Override public JsonElement toJson() {
            return Json.obj("enchanted", enchanted, "affected", affected, "effect", effect, "requirements", requirements);
        }
    }
    /** EnchantmentEffectEntry: an effect applied when its requirements hold */
    public record Conditional(Object effect, class_5341 requirements) implements Json.Able {
        @Override public JsonElement toJson() { return Json.obj("effect", effect, "requirements", requirements); }
    }

    /** net.minecraft.enchantment.Enchantment$Builder */
    public static class class_9700 {
        private final class_9427 definition;
        private class_6885<class_1887> exclusiveSet = class_6885.method_58563();
        /**
         * Vanilla keeps effects in a component map; here a plain insertion-ordered map keyed by
         * component type, copied into the record by build.
         */
        private final Map<class_9331<?>, List<Object>> effects = new LinkedHashMap<>();

        public class_9700(class_9427 definition) { this.definition = definition; }

        /** exclusiveSet */
        public class_9700 method_60061(class_6885<class_1887> exclusiveSet) { this.exclusiveSet = exclusiveSet; return this; }
        /** addEffect (targeted) */
        public <E> class_9700 method_60063(class_9331<List<Targeted>> type, class_9703 enchanted, class_9703 affected, E effect) {
            // Missing requirements are null here, where vanilla's TargetedEnchantmentEffect holds
            // an empty Optional.
            effects.computeIfAbsent(type, t -> new ArrayList<>()).add(new Targeted(enchanted, affected, effect, null));
            return this;
        }
        /** addEffect (with requirements) */
        public <E> class_9700 method_60067(class_9331<List<Conditional>> type, E effect, class_5341.class_210 requirements) {
            effects.computeIfAbsent(type, t -> new ArrayList<>()).add(new Conditional(effect, requirements.build()));
            return this;
        }
        /** build */
        public class_1887 method_60060(class_2960 id) {
            Map<class_9331<?>, List<Object>> copy = new LinkedHashMap<>();
            effects.forEach((k, v) -> copy.put(k, List.copyOf(v)));
            return new class_1887(class_2561.method_43471(class_156.method_646("enchantment", id)), definition, exclusiveSet, copy);
        }
    }
}
