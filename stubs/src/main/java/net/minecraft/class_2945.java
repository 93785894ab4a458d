// Stand-in for Minecraft's DataTracker (net.minecraft.entity.data.DataTracker), not available here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** Holds an entity's tracked values by key; setting a changed value tells the entity. */
public class class_2945 {
    private static final Map<Class<?>, Integer> MAX_IDS = new HashMap<>();
    private final class_1297 trackedEntity;
    private final Object[] values;
    /**
     * Set on change but never read or cleared here, unlike the game, which syncs and then clears
     * it.
     */
    private boolean dirty;

    class_2945(class_1297 entity, Object[] values) {
        this.trackedEntity = entity;
        this.values = values;
    }

    /** registerData: ids follow on from the superclass's ids, as in the game. */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        synchronized (MAX_IDS) {
            int id;
            if (MAX_IDS.containsKey(entityClass)) {
                id = MAX_IDS.get(entityClass) + 1;
            } else {
                int parent = 0;
                for (Class<?> c = entityClass.getSuperclass(); c != null; c = c.getSuperclass()) {
                    if (MAX_IDS.containsKey(c)) { parent = MAX_IDS.get(c) + 1; break; }
                }
                id = parent;
            }
            if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
            MAX_IDS.put(entityClass, id);
            return handler.method_12717(id);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (key.comp_2327() >= values.length || values[key.comp_2327()] == null) {
            throw new IllegalArgumentException("Unregistered tracked data " + key.comp_2327() + " for " + trackedEntity);
        }
        return (T) values[key.comp_2327()];
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        method_49743(key, value, false);
    }

    public <T> void method_49743(class_2940<T> key, T value, boolean force) {
        Object old = method_12789(key);
        if (force || !Objects.equals(old, value)) {
            values[key.comp_2327()] = value;
            dirty = true;
            trackedEntity.method_5674(key);
        }
    }


    public static class class_9222 {
        private final class_1297 entity;
        private final Object[] values = new Object[256];

        public class_9222(class_1297 entity) { this.entity = entity; }

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            if (values[key.comp_2327()] != null) throw new IllegalArgumentException("Duplicate id value for " + key.comp_2327() + "!");
            values[key.comp_2327()] = Objects.requireNonNull(value);
            return this;
        }

        /**
         * The game refuses to build while any registered id lacks a value; this stub builds with
         * gaps, which fail only when read.
         */
        public class_2945 method_56914() { return new class_2945(entity, values); }
    }
}
