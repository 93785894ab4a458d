// Stand-in for DataFixerUpper's MapCodec (com.mojang.serialization.MapCodec), not available here.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

/** Encodes a value as some fields of a map (here a {@code Map<String, T>}), and decodes it from them. */
public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);
    public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<S>() {
            public <T> DataResult<S> decode(DynamicOps<T> ops, Map<String, T> input) { return self.decode(ops, input).map(to); }
            public <T> DataResult<Map<String, T>> encode(S input, DynamicOps<T> ops, Map<String, T> prefix) {
                return self.encode(from.apply(input), ops, prefix);
            }
        };
    }

    /** As a codec of a whole map. */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<A>() {
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                // The prefix is ignored and a fresh map is built, unlike DFU's map codec, which
                // adds the fields to the prefix.
                return self.encode(input, ops, new LinkedHashMap<>())
                    .map(m -> ops.createMap(m.entrySet().stream().map(e -> Pair.of(ops.createString(e.getKey()), e.getValue()))));
            }
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(stream -> {
                    Map<String, T> map = new LinkedHashMap<>();
                    stream.forEach(p -> ops.getStringValue(p.getFirst()).ifSuccess(k -> map.put(k, p.getSecond())));
                    return self.decode(ops, map).map(a -> Pair.of(a, input));
                });
            }
        };
    }

    /** One field holding a value of the codec; absent (or unreadable) reads as empty when optional. */
    static <A> MapCodec<Optional<A>> field(String name, Codec<A> codec, boolean optional) {
        return new MapCodec<Optional<A>>() {
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                if (value == null) return optional ? DataResult.success(Optional.empty()) : DataResult.error(() -> "No key " + name + " in " + input);
                DataResult<A> r = codec.parse(ops, value);
                return r.isError() && optional ? DataResult.success(Optional.empty()) : r.map(Optional::of).mapError(e -> name + ": " + e);
            }
            public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> prefix) {
                if (input.isEmpty()) return DataResult.success(prefix);
                return codec.encodeStart(ops, input.get()).map(t -> {
                    prefix.put(name, t);
                    return prefix;
                });
            }
        };
    }

    public static <A> MapCodec<A> unit(A value) { return unit(() -> value); }
    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<A>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) { return DataResult.success(value.get()); }
            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix) { return DataResult.success(prefix); }
        };
    }
}
