// Stand-in for Fabric API's attachment persistence and sync internals, not available here.
package net.fabricmc.fabric.api.attachment.v1;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Persistence into entity NBT (each persistent value as its codec's JSON under "fabric:attachments"), copy on death,
 * and sync: a changed synced value goes to the accepted players as a {@code fabric:attachment_sync} payload through
 * ServerPlayNetworking; the client receiver sets it on the client's entity (the client player for its own data).
 */
final class AttachmentSync {
    private static final String NBT_KEY = "fabric:attachments";
    static final class_8710.class_9154<Payload> ID = new class_8710.class_9154<>(class_2960.method_60655("fabric", "attachment_sync"));
    private static boolean registered;

    private AttachmentSync() {}

    /** The sync payload: the attachment id, the entity id, whether it is the receiver's own data, and the value. */
    record Payload(AttachmentType<?> type, int entityId, boolean self, Object value) implements class_8710 {
        @Override public class_9154<? extends class_8710> method_56479() { return ID; }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final class_9139<class_9129, Payload> CODEC = class_9139.method_56437((buf, p) -> {
        class_9135.field_48554.method_56425(buf, p.type().identifier().toString());
        class_9135.field_48550.method_56425(buf, p.entityId());
        class_9135.field_48547.method_56425(buf, p.self());
        ((class_9139) p.type().packetCodec()).method_56425(buf, p.value());
    }, buf -> {
        AttachmentType<?> type = AttachmentRegistry.TYPES.get(class_2960.method_60654(class_9135.field_48554.method_56422(buf)));
        int entityId = class_9135.field_48550.method_56422(buf);
        boolean self = class_9135.field_48547.method_56422(buf);
        return new Payload(type, entityId, self, type.packetCodec().method_56422(buf));
    });

    /** Registers the payload, its client receiver and the join sync once, when the first synced type is created. */
    static synchronized void init() {
        if (registered) return;
        registered = true;
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
        ClientPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> receive(payload));
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            for (AttachmentType<?> type : AttachmentRegistry.TYPES.values()) {
                Object value = player.getAttached(type);
                if (type.isSynced() && value != null && type.syncPredicate().test(player, player)) {
                    ServerPlayNetworking.send(player, new Payload(type, player.method_5628(), true, value));
                }
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void receive(Payload payload) {
        class_310 client = class_310.method_1551();
        class_1297 entity = payload.self() ? client.field_1724 : client.field_1687 == null ? null : client.field_1687.method_8469(payload.entityId());
        if (entity != null) entity.setAttached((AttachmentType) payload.type(), payload.value());
    }

    static <A> void send(AttachmentType<A> type, class_1297 target, A value) {
        if (value == null) return;
        init();
        class_1937 world = target.method_37908();
        for (Object o : world.method_18456()) {
            if (o instanceof class_3222 player && type.syncPredicate().test(target, player)) {
                ServerPlayNetworking.send(player, new Payload(type, target.method_5628(), player == target, value));
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void writeAll(class_1297 entity, class_2487 nbt) {
        class_2487 out = new class_2487();
        for (AttachmentType type : AttachmentRegistry.TYPES.values()) {
            Object value = entity.getAttached(type);
            if (value == null || !type.isPersistent()) continue;
            // Values are stored as JSON text in a string tag, unlike Fabric, which encodes them
            // with NBT ops into real tags.
            type.persistenceCodec().encodeStart(JsonOps.INSTANCE, value).result()
                    .ifPresent(json -> out.method_10582(type.identifier().toString(), json.toString()));
        }
        if (!out.method_33133()) nbt.method_10566(NBT_KEY, out);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void readAll(class_1297 entity, class_2487 nbt) {
        if (!nbt.method_10545(NBT_KEY)) return;
        class_2487 in = nbt.method_10562(NBT_KEY);
        for (String key : in.method_10541()) {
            AttachmentType type = AttachmentRegistry.TYPES.get(class_2960.method_60654(key));
            if (type == null || !type.isPersistent()) continue;
            // A value that fails to parse is dropped silently, unlike Fabric, which logs the
            // failure.
            type.persistenceCodec().parse(JsonOps.INSTANCE, JsonParser.parseString(in.method_10558(key))).result()
                    .ifPresent(value -> entity.setAttached(type, value));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void copy(class_3222 from, class_3222 to, boolean alive) {
        for (AttachmentType type : AttachmentRegistry.TYPES.values()) {
            Object value = from.getAttached(type);
            if (value != null && (alive || type.copyOnDeath())) to.setAttached(type, value);
        }
    }
}
