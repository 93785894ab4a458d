// Stand-in for Minecraft's RegistryBuilder (net.minecraft.registry.RegistryBuilder), not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Collects bootstrap functions per registry; {@link #apply} runs them, in order, into a registry manager. */
public class class_7877 {
    private record Entry<T>(class_5321<? extends class_2378<T>> key, class_7882<T> bootstrap) {
    }
    private final List<Entry<?>> entries = new ArrayList<>();

    public <T> class_7877 method_46777(class_5321<? extends class_2378<T>> key, class_7882<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    /** The registry keys added, in order. */
    public List<class_5321<? extends class_2378<?>>> keys() {
        List<class_5321<? extends class_2378<?>>> keys = new ArrayList<>();
        for (Entry<?> e : entries) keys.add(e.key());
        return keys;
    }

    /** Runs every bootstrap into the manager's registry of its key (created if absent); returns the manager. */
    public class_5455 apply(class_5455 manager) {
        for (Entry<?> e : entries) run(manager, e);
        return manager;
    }

    private static <T> void run(class_5455 manager, Entry<T> e) {
        class_2378<T> registry = manager.getOrCreate(e.key());
        e.bootstrap().run(new class_7891<T>() {
            public class_6880.class_6883<T> method_46838(class_5321<T> key, T value) { return registry.add(key, value); }
            public <S> class_7871<S> method_46799(class_5321<? extends class_2378<? extends S>> ref) { return manager.<S>getOrCreate(ref); }
        });
    }

    @FunctionalInterface
    public interface class_7882<T> {
        void run(class_7891<T> registerable);
    }
}
