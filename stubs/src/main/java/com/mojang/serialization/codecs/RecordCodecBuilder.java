// Stand-in for DataFixerUpper's RecordCodecBuilder (com.mojang.serialization.codecs.RecordCodecBuilder), not available here.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * One field of a record codec: a getter on the record and the field's map codec. {@code group(...).apply}
 * combines fields; decoding runs the constructor with the decoded fields, encoding runs the getters.
 */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }
    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { return mapCodec(builder).codec(); }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> built = builder.apply(new Instance<>());
        return built.codec;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <O> RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        return new RecordCodecBuilder<>(Function.identity(), new MapCodec<O>() {
            public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    DataResult<?> r = fields.get(i).codec.decode(ops, input);
                    // Decoding stops at the first failing field, unlike DFU's record codecs, which
                    // try every field and report all their errors together with partial results.
                    if (r.isError()) return DataResult.error(r.error().get().messageSupplier());
                    values[i] = r.getOrThrow();
                }
                return DataResult.success(constructor.apply(values));
            }
            public <T> DataResult<Map<String, T>> encode(O input, DynamicOps<T> ops, Map<String, T> prefix) {
                for (RecordCodecBuilder field : fields) {
                    DataResult<Map<String, T>> r = field.codec.encode(field.getter.apply(input), ops, prefix);
                    // Encoding also stops at the first failing field, unlike DFU, which goes on
                    // and collects every error.
                    if (r.isError()) return r;
                }
                return DataResult.success(prefix);
            }
        });
    }

    /**
     * Only groups of one to four fields exist here, unlike DFU's Instance, which takes up to
     * sixteen.
     */
    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> t1) { return new P1<>(List.of(t1)); }
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) { return new P2<>(List.of(t1, t2)); }
        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) { return new P3<>(List.of(t1, t2, t3)); }
        public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) { return new P4<>(List.of(t1, t2, t3, t4)); }
    }

    @SuppressWarnings("unchecked")
    public record P1<O, T1>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> f) { return build(fields, a -> f.apply((T1) a[0])); }
    }
    @SuppressWarnings("unchecked")
    public record P2<O, T1, T2>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> f) { return build(fields, a -> f.apply((T1) a[0], (T2) a[1])); }
    }
    @SuppressWarnings("unchecked")
    public record P3<O, T1, T2, T3>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> f) { return build(fields, a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2])); }
    }
    @SuppressWarnings("unchecked")
    public record P4<O, T1, T2, T3, T4>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> f) { return build(fields, a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3])); }
    }
}
