// Stand-in for Minecraft's EnchantmentHelper (net.minecraft.enchantment.EnchantmentHelper), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Reads enchantment levels from stacks and runs the damage and post-attack effects the mod's enchantments use. */
public class class_1890 {
    /** getLevel */
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) { return stack.method_58657().method_57536(enchantment); }

    /** getDamage: the base damage after each DAMAGE effect whose requirements hold at the target */
    public static float method_60120(class_3218 world, class_1799 stack, class_1297 target, class_1282 source, float baseDamage) {
        float damage = baseDamage;
        class_9304 enchantments = stack.method_58657();
        for (class_6880<class_1887> e : enchantments.method_57534()) {
            int level = enchantments.method_57536(e);
            for (Object o : e.comp_349().effects(class_9701.field_51661)) {
                if (o instanceof class_1887.Conditional c && c.effect() instanceof class_9711 add && holds(c.requirements(), world, target)) {
                    damage = add.method_60206(level, world.field_9229, damage);
                }
            }
        }
        return damage;
    }

    /** onTargetDamaged: POST_ATTACK effects of the weapon (the attacker's), on the victim, attacker or damaging entity */
    public static void method_60619(class_3218 world, class_1297 target, class_1282 source, class_1799 weapon) {
        class_9304 enchantments = weapon.method_58657();
        for (class_6880<class_1887> e : enchantments.method_57534()) {
            int level = enchantments.method_57536(e);
            for (Object o : e.comp_349().effects(class_9701.field_51665)) {
                if (!(o instanceof class_1887.Targeted t) || t.enchanted() != class_9703.field_51683 || !holds(t.requirements(), world, target)) continue;
                class_1297 affected = switch (t.affected()) {
                    case field_51683 -> source.method_5529();
                    case field_51684 -> source.method_5526();
                    case field_51685 -> target;
                };
                if (affected != null && t.effect() instanceof class_9716 apply) apply.method_60220(world, level, affected);
            }
        }
    }


    /** Requirements: none, or a location check of the light level at the target (the only kind evaluated here). */
    private static boolean holds(class_5341 requirements, class_3218 world, class_1297 target) {
        if (requirements == null) return true;
        JsonElement json = requirements.toJson();
        JsonElement range = find(json, "light");
        if (range == null) return false;
        int light = world.method_22339(target.method_24515());
        try {
            if (range.isJsonPrimitive()) return light == range.getAsInt();
            JsonObject r = range.getAsJsonObject();
            return (!r.has("min") || light >= r.get("min").getAsInt()) && (!r.has("max") || light <= r.get("max").getAsInt());
        } catch (RuntimeException notARange) {
            return false;
        }
    }
    /** The innermost value under nested "light" keys (LocationPredicate.light -> LightPredicate.light -> range). */
    private static JsonElement find(JsonElement json, String key) {
        if (json == null || !json.isJsonObject()) return null;
        JsonObject o = json.getAsJsonObject();
        if (o.has(key)) {
            JsonElement inner = find(o.get(key), key);
            return inner != null ? inner : o.get(key);
        }
        for (String k : o.keySet()) {
            JsonElement found = find(o.get(k), key);
            if (found != null) return found;
        }
        return null;
    }
}
