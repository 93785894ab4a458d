// Stand-in for Minecraft's PacketCodec (net.minecraft.network.codec.PacketCodec), not available here.
package net.minecraft;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function5;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/** Writes a value to, and reads it from, a byte buffer. */
public interface class_9139<B, V> {
    V method_56422(B buf);
    void method_56425(B buf, V value);

    static <B, V> class_9139<B, V> method_56437(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            public V method_56422(B buf) { return decoder.apply(buf); }
            public void method_56425(B buf, V value) { encoder.accept(buf, value); }
        };
    }

    default <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
        class_9139<B, V> self = this;
        return method_56437((buf, o) -> self.method_56425(buf, from.apply(o)), buf -> to.apply(self.method_56422(buf)));
    }
    default <O> class_9139<B, O> method_56433(class_9140<B, V, O> function) { return function.apply(this); }
    @SuppressWarnings("unchecked")

    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> c1, Function<C, T1> f1, Function<T1, C> to) {
        return method_56437((buf, v) -> c1.method_56425(buf, f1.apply(v)), buf -> to.apply(c1.method_56422(buf)));
    }
    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> c1, Function<C, T1> f1,
            class_9139<? super B, T2> c2, Function<C, T2> f2, BiFunction<T1, T2, C> to) {
        return method_56437((buf, v) -> {
            c1.method_56425(buf, f1.apply(v));
            c2.method_56425(buf, f2.apply(v));
        }, buf -> to.apply(c1.method_56422(buf), c2.method_56422(buf)));
    }
    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> c1, Function<C, T1> f1,
            class_9139<? super B, T2> c2, Function<C, T2> f2, class_9139<? super B, T3> c3, Function<C, T3> f3, Function3<T1, T2, T3, C> to) {
        return method_56437((buf, v) -> {
            c1.method_56425(buf, f1.apply(v));
            c2.method_56425(buf, f2.apply(v));
            c3.method_56425(buf, f3.apply(v));
        }, buf -> to.apply(c1.method_56422(buf), c2.method_56422(buf), c3.method_56422(buf)));
    }
    static <B, C, T1, T2, T3, T4, T5> class_9139<B, C> method_56906(class_9139<? super B, T1> c1, Function<C, T1> f1,
            class_9139<? super B, T2> c2, Function<C, T2> f2, class_9139<? super B, T3> c3, Function<C, T3> f3,
            class_9139<? super B, T4> c4, Function<C, T4> f4, class_9139<? super B, T5> c5, Function<C, T5> f5,
            Function5<T1, T2, T3, T4, T5, C> to) {
        return method_56437((buf, v) -> {
            c1.method_56425(buf, f1.apply(v));
            c2.method_56425(buf, f2.apply(v));
            c3.method_56425(buf, f3.apply(v));
            c4.method_56425(buf, f4.apply(v));
            c5.method_56425(buf, f5.apply(v));
        }, buf -> to.apply(c1.method_56422(buf), c2.method_56422(buf), c3.method_56422(buf), c4.method_56422(buf), c5.method_56422(buf)));
    }

    @FunctionalInterface
    interface class_9140<B, S, T> {
        class_9139<B, T> apply(class_9139<B, S> codec);
    }
}
