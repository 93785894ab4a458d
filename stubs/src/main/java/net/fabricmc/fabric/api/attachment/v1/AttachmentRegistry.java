// Stand-in for Fabric API's AttachmentRegistry (net.fabricmc.fabric.api.attachment.v1), not available here.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Registers attachment types by id. */
public final class AttachmentRegistry {
    static final Map<class_2960, AttachmentType<?>> TYPES = new ConcurrentHashMap<>();

    private AttachmentRegistry() {}

    /**
     * Only the consumer form of create exists in this stub, while Fabric API's registry also
     * offers other factory methods such as builder().
     */
    public static <A> AttachmentType<A> create(class_2960 id, Consumer<Builder<A>> consumer) {
        Builder<A> builder = new Builder<>();
        consumer.accept(builder);
        return builder.buildAndRegister(id);
    }



    public static final class Builder<A> {
        Codec<A> codec;
        boolean copyOnDeath;
        Supplier<A> initializer;
        class_9139<? super class_9129, A> packetCodec;
        AttachmentSyncPredicate syncPredicate;

        public Builder<A> persistent(Codec<A> codec) { this.codec = codec; return this; }
        public Builder<A> copyOnDeath() { this.copyOnDeath = true; return this; }
        public Builder<A> initializer(Supplier<A> initializer) { this.initializer = initializer; return this; }
        public Builder<A> syncWith(class_9139<? super class_9129, A> packetCodec, AttachmentSyncPredicate predicate) {
            this.packetCodec = packetCodec;
            this.syncPredicate = predicate;
            return this;
        }
        public AttachmentType<A> buildAndRegister(class_2960 id) {
            AttachmentType<A> type = new AttachmentType<>(id, codec, copyOnDeath, initializer, packetCodec, syncPredicate);
            if (TYPES.putIfAbsent(id, type) != null) throw new IllegalArgumentException("Duplicate attachment type " + id);
            if (packetCodec != null) AttachmentSync.init();
            return type;
        }
    }
}
