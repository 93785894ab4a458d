// Stand-in for DataFixerUpper's Codec (com.mojang.serialization.Codec), not available here.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/** Encodes a value into, and decodes it from, any {@link DynamicOps} form. */
public interface Codec<A> {
    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return encode(input, ops, ops.empty()); }
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops, input).map(Pair::getFirst); }

    @SuppressWarnings("unchecked")
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<S>() {
            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return ((DataResult<A>) from.apply(input)).flatMap(a -> self.encode(a, ops, prefix));
            }
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> ((DataResult<S>) to.apply(p.getFirst())).map(s -> Pair.of(s, p.getSecond())));
            }
        };
    }
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this, false).xmap(Optional::get, Optional::of); }
    default MapCodec<Optional<A>> optionalFieldOf(String name) { return MapCodec.field(name, this, true); }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.field(name, this, true).xmap(o -> o.orElse(defaultValue), a -> a.equals(defaultValue) ? Optional.empty() : Optional.of(a));
    }
    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<List<A>>() {
            // The prefix is ignored and encoding stops at the first bad element, unlike DFU's list
            // codec, which merges the list into the prefix.
            public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                List<T> out = new ArrayList<>();
                for (A e : input) {
                    DataResult<T> r = element.encodeStart(ops, e);
                    if (r.isError()) return r;
                    out.add(r.getOrThrow());
                }
                return DataResult.success(ops.createList(out.stream()));
            }
            // Decoding stops at the first bad element and keeps nothing, unlike DFU's list codec,
            // which goes on and returns the good elements as a partial result along with the
            // error.
            public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<A> out = new ArrayList<>();
                    for (T t : (Iterable<T>) stream::iterator) {
                        DataResult<A> r = element.parse(ops, t);
                        if (r.isError()) return DataResult.error(r.error().get().messageSupplier());
                        out.add(r.getOrThrow());
                    }
                    return DataResult.success(Pair.of(List.copyOf(out), input));
                });
            }
        };
    }

    static <A> Codec<A> unit(A value) { return MapCodec.unit(value).codec(); }
    static Codec<Integer> intRange(int min, int max) {
        return INT.flatXmap(i -> i >= min && i <= max ? DataResult.success(i) : DataResult.error(() -> "Value " + i + " outside of range [" + min + ":" + max + "]"),
            DataResult::success);
    }

    private static <A> Codec<A> number(Function<Number, A> read) {
        return new Codec<A>() {
            // The prefix is ignored here, unlike DFU's primitive codecs, which merge the value
            // into the prefix.
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) { return DataResult.success(ops.createNumeric((Number) input)); }
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(n -> Pair.of(read.apply(n), input)); }
        };
    }

    Codec<Integer> INT = number(Number::intValue);
    Codec<Long> LONG = number(Number::longValue);
    Codec<String> STRING = new Codec<String>() {
        public <T> DataResult<T> encode(String input, DynamicOps<T> ops, T prefix) { return DataResult.success(ops.createString(input)); }
        public <T> DataResult<Pair<String, T>> decode(DynamicOps<T> ops, T input) { return ops.getStringValue(input).map(s -> Pair.of(s, input)); }
    };
}
