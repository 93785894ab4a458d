// Stand-in helper of Fabric API's datagen implementation (builds plain JSON), not available here.
package net.fabricmc.fabric.impl.datagen;

import com.google.gson.*;
import java.lang.reflect.Array;
import java.util.*;
import net.minecraft.*;

/** Turns the values the datagen builders were handed into plain JSON. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Json {
    /** Anything that can write itself as plain JSON. */
    public interface Able { JsonElement toJson(); }

    private Json() {}

    /** An object from key/value pairs; null values are left out. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    public static JsonObject put(JsonObject o, String key, Object value) {
        JsonElement e = of(value);
        if (e != null) o.add(key, e);
        return o;
    }

    public static JsonElement of(Object v) {
        if (v == null) return null;
        if (v instanceof Optional<?> opt) return opt.map(Json::of).orElse(null);
        if (v instanceof JsonElement e) return e;
        if (v instanceof Able a) return a.toJson();
        if (v instanceof String || v instanceof Character) return new JsonPrimitive(v.toString());
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof net.minecraft.class_2680 state) return blockState(state);
        if (v instanceof class_2561 t) return t.method_10851() instanceof class_2588 tr ? obj("translate", tr.method_11022()) : new JsonPrimitive(t.getString());
        if (v instanceof class_2960 || v instanceof class_5321<?> || v instanceof class_6862<?>
                || v instanceof class_1935 || v instanceof class_1299<?>) return new JsonPrimitive(id(v));
        if (v instanceof class_6880<?> e) return e.method_40230().isPresent() ? new JsonPrimitive(id(v)) : of(e.comp_349());
        if (v instanceof class_3414 sound) return new JsonPrimitive(sound.method_14833().toString());
        if (v instanceof class_3542 s) return new JsonPrimitive(s.method_15434());
        if (v instanceof class_6885<?> set && set.method_40248().isPresent()) return new JsonPrimitive("#" + id(set.method_40248().get()));
        if (v instanceof class_6885<?> set) return of(set.entries());
        if (v instanceof Enum<?> en) return new JsonPrimitive(en.name().toLowerCase(Locale.ROOT));
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> put(o, k instanceof class_3542 s ? s.method_15434() : String.valueOf(k), x));
            return o;
        }
        JsonArray a = new JsonArray();
        if (v instanceof Collection<?> c) for (Object x : c) a.add(orNull(x));
        else if (v.getClass().isArray()) for (int i = 0; i < Array.getLength(v); i++) a.add(orNull(Array.get(v, i)));
        else {
            String registered = registeredId(v);
            return registered != null ? new JsonPrimitive(registered) : fields(v);
        }
        return a;
    }

    /** {"Name": block, "Properties": {name: value}} */
    private static JsonElement blockState(net.minecraft.class_2680 state) {
        JsonObject props = new JsonObject();
        try {
            java.lang.reflect.Field f = net.minecraft.class_2688.class.getDeclaredField("entries");
            f.setAccessible(true);
            ((Map<net.minecraft.class_2769, Comparable>) f.get(state)).forEach((p, x) -> props.addProperty(p.method_11899(), p.method_11901(x)));
        } catch (ReflectiveOperationException ignored) { }
        return obj("Name", state.method_26204(), "Properties", props.size() == 0 ? null : props);
    }

    /** The id of a value registered in a static registry (a feature, sound event, effect...), else null. */
    private static String registeredId(Object v) {
        for (net.minecraft.class_2378<?> registry : class_7923.field_41167) {
            if (registry instanceof net.minecraft.class_7922) continue; // answers a default id for anything
            try {
                Object id = ((net.minecraft.class_2378<Object>) registry).method_10221(v);
                if (id != null) return id.toString();
            } catch (RuntimeException ignored) { }
        }
        return null;
    }

    /** A value encoded with its class's own codec (a static Codec of that class), if it has one that works. */
    @SuppressWarnings("unchecked")
    public static Optional<JsonElement> byCodec(Object v) {
        for (java.lang.reflect.Field f : v.getClass().getDeclaredFields()) {
            if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) || f.getType() != com.mojang.serialization.Codec.class) continue;
            if (!(f.getGenericType() instanceof java.lang.reflect.ParameterizedType p) || p.getActualTypeArguments()[0] != v.getClass()) continue;
            try {
                f.setAccessible(true);
                Optional<JsonElement> json = ((com.mojang.serialization.Codec<Object>) f.get(null)).encodeStart(com.mojang.serialization.JsonOps.INSTANCE, v).result();
                if (json.isPresent()) return json;
            } catch (Exception | LinkageError ignored) { }
        }
        return Optional.empty();
    }

    /** Any other value (a predicate of another part, say): its fields, by name in snake_case. */
    private static JsonElement fields(Object v) {
        JsonObject o = new JsonObject();
        if (DEPTH.get() > 8) return o;
        DEPTH.set(DEPTH.get() + 1);
        try {
            for (Class<?> c = v.getClass(); c != null && c != Object.class; c = c.getSuperclass())
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                    try { f.setAccessible(true); put(o, f.getName().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT), f.get(v)); } catch (Exception ignored) { }
                }
        } finally {
            DEPTH.set(DEPTH.get() - 1);
        }
        return o;
    }

    private static final ThreadLocal<Integer> DEPTH = ThreadLocal.withInitial(() -> 0);

    private static JsonElement orNull(Object x) {
        JsonElement e = of(x);
        return e == null ? JsonNull.INSTANCE : e;
    }

    /** The id of an identifier, key, tag, registry entry, block or item. */
    public static String id(Object v) {
        if (v instanceof class_5321<?> k) return k.method_29177().toString();
        if (v instanceof class_6862<?> t) return t.comp_327().toString();
        if (v instanceof class_6880<?> e) return e.method_40230().map(k -> ((class_5321<?>) k).method_29177().toString()).orElseGet(() -> String.valueOf(of(e.comp_349())));
        if (v instanceof class_1299<?> t) return class_7923.field_41177.method_10221(t).toString();
        if (v instanceof class_2248 b) return class_7923.field_41175.method_10221(b).toString();
        if (v instanceof class_1935 i) return class_7923.field_41178.method_10221(i.method_8389()).toString();
        return String.valueOf(v);
    }
}
