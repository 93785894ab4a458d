// Stand-in for Fabric API's ServerPlayNetworking (net.fabricmc.fabric.api.networking.v1), not available here.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.impl.networking.PayloadBus;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Sends a payload to a player: its registered codec writes it into a buffer and reads it back, and the copy goes to
 * the receiver registered for its id in this process when the player is the client's own (PayloadBus).
 */
public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    public static void send(class_3222 player, class_8710 payload) {
        PayloadBus.deliver(player, roundTrip(player, payload));
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_8710> T roundTrip(class_3222 player, T payload) {
        class_9139<? super class_9129, T> codec = PayloadTypeRegistry.playS2C().codec((class_8710.class_9154<T>) payload.method_56479());
        ByteBuf raw = Unpooled.buffer();
        class_9129 buf = new class_9129(raw, player.method_51469().method_8503().method_30611());
        try {
            codec.method_56425(buf, payload);
            T copy = codec.method_56422(buf);
            if (raw.readableBytes() > 0) throw new IllegalStateException("Payload " + payload.method_56479() + " left " + raw.readableBytes() + " unread bytes");
            return copy;
        } finally {
            raw.release();
        }
    }
}
