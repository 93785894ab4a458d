// Stand-in for Fabric API's AttachmentType (net.fabricmc.fabric.api.attachment.v1), not available here.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;
import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** One kind of attached data: id, optional persistence codec, copy-on-death flag, initializer, sync. */
public final class AttachmentType<A> {
    private final class_2960 id;
    private final Codec<A> codec;
    private final boolean copyOnDeath;
    private final Supplier<A> initializer;
    private final class_9139<? super class_9129, A> packetCodec;
    private final AttachmentSyncPredicate syncPredicate;

    AttachmentType(class_2960 id, Codec<A> codec, boolean copyOnDeath, Supplier<A> initializer,
                   class_9139<? super class_9129, A> packetCodec, AttachmentSyncPredicate syncPredicate) {
        this.id = id;
        this.codec = codec;
        this.copyOnDeath = copyOnDeath;
        this.initializer = initializer;
        this.packetCodec = packetCodec;
        this.syncPredicate = syncPredicate;
    }

    public class_2960 identifier() { return id; }
    public Codec<A> persistenceCodec() { return codec; }
    public boolean isPersistent() { return codec != null; }
    public boolean copyOnDeath() { return copyOnDeath; }
    public Supplier<A> initializer() { return initializer; }
    public boolean isSynced() { return packetCodec != null; }
    public class_9139<? super class_9129, A> packetCodec() { return packetCodec; }
    public AttachmentSyncPredicate syncPredicate() { return syncPredicate; }

    @Override public String toString() { return "AttachmentType[" + id + "]"; }

    // ---- host side (not Fabric API surface): called by the entity stand-in ----

    /** After a value changed on a server entity: send it to the players the predicate accepts. */
    public void onSet(class_1297 target, A value) {
        if (packetCodec != null && target.method_37908() != null && !target.method_37908().method_8608()) {
            AttachmentSync.send(this, target, value);
        }
    }

    /** Writes every persistent attachment of the entity under "fabric:attachments". */
    public static void writeAll(class_1297 entity, class_2487 nbt) { AttachmentSync.writeAll(entity, nbt); }

    public static void readAll(class_1297 entity, class_2487 nbt) { AttachmentSync.readAll(entity, nbt); }

    /** On respawn: copies the copy-on-death attachments from the old player to the new one. */
    public static void copyOnRespawn(class_3222 from, class_3222 to, boolean alive) { AttachmentSync.copy(from, to, alive); }
}
