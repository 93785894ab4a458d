// Stand-in for DataFixerUpper's DataResult (com.mojang.serialization.DataResult), not available here.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/** A value or an error message. */
public final class DataResult<R> {
    private final R value;
    private final Supplier<String> message;

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    /**
     * Errors carry no partial result here, unlike DFU's DataResult, whose errors can keep one, so
     * map and flatMap on an error only pass the message on.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

    public boolean isError() { return message != null; }
    public Optional<R> result() { return isError() ? Optional.empty() : Optional.ofNullable(value); }
    public Optional<Error<R>> error() { return isError() ? Optional.of(new Error<>(message)) : Optional.empty(); }
    public <U> DataResult<U> map(Function<? super R, ? extends U> f) { return isError() ? error(message) : success(f.apply(value)); }
    public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> f) { return isError() ? error(message) : f.apply(value); }
    public DataResult<R> mapError(Function<String, String> f) { return isError() ? error(() -> f.apply(message.get())) : this; }
    public DataResult<R> ifSuccess(Consumer<? super R> c) {
        if (!isError()) c.accept(value);
        return this;
    }
    public R getOrThrow() {
        if (isError()) throw new IllegalStateException(message.get());
        return value;
    }
    @Override public String toString() { return isError() ? "DataResult.Error['" + message.get() + "']" : "DataResult.Success[" + value + "]"; }

    public record Error<R>(Supplier<String> messageSupplier) {
        public String message() { return messageSupplier.get(); }
    }
}
