// Stand-in for Minecraft's RegistryEntryList (net.minecraft.registry.entry.RegistryEntryList), not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

public interface class_6885<T> extends Iterable<class_6880<T>> {
    /** the entries */
    List<class_6880<T>> entries();
    default int method_40247() { return entries().size(); }
    default boolean method_40241(class_6880<T> entry) {
        // This scans the entries by identity or value. The game's named list asks the entry
        // whether it is in the tag instead.
        for (class_6880<T> e : entries()) if (e == entry || e.method_55838(entry)) return true;
        return false;
    }
    default Optional<class_6880<T>> method_40243(class_5819 random) {
        List<class_6880<T>> list = entries();
        return list.isEmpty() ? Optional.empty() : Optional.of(list.get(random.method_43048(list.size())));
    }
    default Optional<class_6862<T>> method_40248() { return Optional.empty(); }
    default Iterator<class_6880<T>> iterator() { return entries().iterator(); }

    @SafeVarargs
    static <T> class_6886<T> method_40246(class_6880<T>... entries) { return new class_6886<>(List.of(entries)); }
    static <T> class_6886<T> method_58563() { return new class_6886<>(List.of()); }

    record class_6886<T>(List<class_6880<T>> entries) implements class_6885<T> {
    }

    /** RegistryEntryList.Named: a tag's contents, bound by its registry (possibly later). */
    class class_6888<T> implements class_6885<T> {
        private final class_6862<T> tag;
        /**
         * The list starts empty, so reading an unbound tag gives no entries. The game's named list
         * throws until it is bound.
         */
        private List<class_6880<T>> entries = new ArrayList<>();

        public class_6888(class_6862<T> tag) { this.tag = tag; }
        public void method_40250(List<class_6880<T>> entries) { this.entries = List.copyOf(entries); }
        public List<class_6880<T>> entries() { return entries; }
        public Optional<class_6862<T>> method_40248() { return Optional.of(tag); }
    }
}
