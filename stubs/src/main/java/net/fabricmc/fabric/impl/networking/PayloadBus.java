// Stand-in for Fabric API's in-process payload delivery (no network here): sends to the client's own player reach its receivers.
package net.fabricmc.fabric.impl.networking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/** Receivers by payload id (registered by the client side) and a log of every payload delivered. */
public final class PayloadBus {
    private static final Map<class_8710.class_9154<?>, Consumer<?>> RECEIVERS = new HashMap<>();
    private static final List<Sent> SENT = new ArrayList<>();

    public record Sent(class_3222 player, class_8710 payload) {
    }

    private PayloadBus() {
    }

    public static synchronized <T extends class_8710> boolean register(class_8710.class_9154<T> id, Consumer<T> receiver) {
        return RECEIVERS.putIfAbsent(id, receiver) == null;
    }

    public static synchronized boolean unregister(class_8710.class_9154<?> id) {
        return RECEIVERS.remove(id) != null;
    }

    /** Logs the payload and, when it was sent to the client's own player, hands it to the receiver for its id, if one is registered. */
    @SuppressWarnings("unchecked")
    public static void deliver(class_3222 player, class_8710 payload) {
        Consumer<class_8710> receiver;
        synchronized (PayloadBus.class) {
            SENT.add(new Sent(player, payload));
            receiver = (Consumer<class_8710>) RECEIVERS.get(payload.method_56479());
        }
        if (receiver != null && class_310.of(player) != null) receiver.accept(payload);
    }

    public static synchronized List<Sent> sent() {
        return List.copyOf(SENT);
    }

    public static synchronized void clear() {
        SENT.clear();
    }
}
