// Stand-in for Minecraft's EntityPredicate (net.minecraft.predicate.entity.EntityPredicate), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;
import java.util.Optional;
import net.fabricmc.fabric.impl.datagen.Json;

/** A test on an entity (its type, its location); kept and written as JSON by data generation. */
public record class_2048(Optional<class_1299<?>> type, Optional<class_2090> location) implements Json.Able {
    /** LOOT_CONTEXT_PREDICATE_CODEC: written as JSON; not read back here. */
    public static final Codec<class_5258> field_47250 = new Codec<>() {
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encode(class_5258 input, DynamicOps<T> ops, T prefix) {
            // Only JsonOps encode here; Minecraft's codec works with any DynamicOps.
            return ops == JsonOps.INSTANCE ? DataResult.success((T) input.toJson()) : DataResult.error(() -> "Only JSON is written here");
        }
        // Decoding always fails in this stub, whereas Minecraft's codec reads the predicate back.
        public <T> DataResult<Pair<class_5258, T>> decode(DynamicOps<T> ops, T input) {
            return DataResult.error(() -> "Loot context predicates are not read here");
        }
    };


    @Override public JsonElement toJson() { return Json.obj("type", type, "location", location); }

    public static class class_2049 implements Json.Able {
        private Optional<class_1299<?>> type = Optional.empty();
        private Optional<class_2090> location = Optional.empty();

        public static class_2049 method_8916() { return new class_2049(); }
        public class_2049 method_8921(class_1299<?> type) { this.type = Optional.of(type); return this; }
        public class_2048 method_8920() { return new class_2048(type, location); }
        @Override public JsonElement toJson() { return method_8920().toJson(); }
    }
}
