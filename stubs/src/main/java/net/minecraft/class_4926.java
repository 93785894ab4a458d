// Stand-in for Minecraft's BlockStateVariantMap (net.minecraft.data.client.BlockStateVariantMap), not available here.
package net.minecraft;

import java.util.*;
import java.util.function.*;

/** Variants by property values ("facing=north,lit=true"). */
public abstract class class_4926 {
    final List<class_2769<?>> properties;
    /**
     * Keys are plain strings built from each property's name and value text, in the order the
     * properties were given (for example "facing=north,lit=true"), whereas vanilla keys this map
     * by property-value map objects.
     */
    final Map<String, List<class_4935>> variants = new LinkedHashMap<>();

    class_4926(class_2769<?>... properties) { this.properties = List.of(properties); }

    /** create */
    public static <T extends Comparable<T>> class_4927<T> method_25783(class_2769<T> property) { return new class_4927<>(property); }

    /** create */
    public static <A extends Comparable<A>, B extends Comparable<B>> class_4928<A, B> method_25784(class_2769<A> a, class_2769<B> b) {
        return new class_4928<>(a, b);
    }

    @SuppressWarnings("unchecked")
    static <T extends Comparable<T>> String entry(class_2769<T> property, Object value) {
        return property.method_11899() + "=" + property.method_11901((T) value);
    }

    void put(String key, List<class_4935> list) {
        if (variants.putIfAbsent(key, List.copyOf(list)) != null) throw new IllegalStateException("Value " + key + " is already defined");
    }

    /** BlockStateVariantMap.SingleProperty */
    public static class class_4927<T extends Comparable<T>> extends class_4926 {
        private final class_2769<T> property;

        class_4927(class_2769<T> property) {
            super(property);
            this.property = property;
        }

        /** register */
        public class_4927<T> method_25793(T value, class_4935 variant) {
            put(entry(property, value), List.of(variant));
            return this;
        }

        /** register: one variant per value */
        public class_4926 method_25795(Function<T, class_4935> variants) {
            for (T value : property.method_11898()) method_25793(value, variants.apply(value));
            return this;
        }
    }

    /** BlockStateVariantMap.DoubleProperty */
    public static class class_4928<A extends Comparable<A>, B extends Comparable<B>> extends class_4926 {
        private final class_2769<A> a;
        private final class_2769<B> b;

        class_4928(class_2769<A> a, class_2769<B> b) {
            super(a, b);
            this.a = a;
            this.b = b;
        }

        /** register: one variant per pair of values */
        public class_4926 method_25800(BiFunction<A, B, class_4935> variants) {
            for (A x : a.method_11898())
                for (B y : b.method_11898()) put(entry(a, x) + "," + entry(b, y), new ArrayList<>(List.of(variants.apply(x, y))));
            return this;
        }
    }
}
