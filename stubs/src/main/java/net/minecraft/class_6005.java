// Stand-in for Minecraft's DataPool (net.minecraft.util.collection.DataPool), not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/** A pool of values with weights. */
public class class_6005<E> extends class_6012<class_6008.class_6009<E>> {
    class_6005(List<class_6008.class_6009<E>> entries) { super(entries); }

    public static <E> class_6006<E> method_34971() { return new class_6006<>(); }
    public Optional<E> method_34973(class_5819 random) { return method_34992(random).map(class_6008.class_6009::comp_2542); }

    public static class class_6006<E> {
        private final List<class_6008.class_6009<E>> entries = new ArrayList<>();

        public class_6006<E> method_34975(E data, int weight) {
            // Negative weights are accepted here, unlike Minecraft, which throws
            // IllegalArgumentException for a weight below zero.
            entries.add(class_6008.method_34980(data, weight));
            return this;
        }
        public class_6005<E> method_34974() { return new class_6005<>(entries); }
    }
}
