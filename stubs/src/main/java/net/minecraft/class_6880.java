// Stand-in for Minecraft's RegistryEntry (net.minecraft.registry.entry.RegistryEntry), not available here.
package net.minecraft;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public interface class_6880<T> {
    T comp_349();
    boolean method_40227();
    boolean method_40226(class_2960 id);
    boolean method_40225(class_5321<T> key);
    boolean method_40220(class_6862<T> tag);
    Stream<class_6862<T>> method_40228();
    Optional<class_5321<T>> method_40230();
    default boolean method_55838(class_6880<T> other) {
        return other == this || other.comp_349() == comp_349();
    }
    default String method_55840() {
        return method_40230().map(k -> k.method_29177().toString()).orElse("[unregistered]");
    }

    static <T> class_6880<T> method_40223(T value) { return new class_6881<>(value); }

    record class_6881<T>(T comp_349) implements class_6880<T> {
        public boolean method_40227() { return true; }
        public boolean method_40226(class_2960 id) { return false; }
        public boolean method_40225(class_5321<T> key) { return false; }
        public boolean method_40220(class_6862<T> tag) { return false; }
        public Stream<class_6862<T>> method_40228() { return Stream.empty(); }
        public Optional<class_5321<T>> method_40230() { return Optional.empty(); }
    }

    /** RegistryEntry.Reference: a key whose value is bound at registration; tags set by its registry. */
    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private T value;
        /**
         * The tag set starts empty, so tag queries before binding give false or nothing. The
         * game's reference throws until its tags are bound.
         */
        final Set<class_6862<T>> tags = new HashSet<>();

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }
        public class_5321<T> method_40237() { return key; }
        public T comp_349() {
            if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "' from registry");
            return value;
        }
        /** setValue (bind) */
        public void method_45917(T value) { this.value = value; }
        public boolean method_40227() { return value != null; }
        public boolean method_40226(class_2960 id) { return key.method_29177().equals(id); }
        public boolean method_40225(class_5321<T> key) { return this.key == key; }
        public boolean method_40220(class_6862<T> tag) { return tags.contains(tag); }
        public Stream<class_6862<T>> method_40228() { return tags.stream(); }
        public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
