// Stand-in for Fabric API's ClientTickEvents (net.fabricmc.fabric.api.client.event.lifecycle.v1), not available here.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.class_310;
import net.minecraft.class_638;

/**
 * This stub declares only the two end-of-tick events, while Fabric API's class also has
 * start-of-tick events for the client and the world.
 */
public final class ClientTickEvents {
    private ClientTickEvents() {}

    public static final Event<EndTick> END_CLIENT_TICK = EventFactory.createArrayBacked(EndTick.class, listeners -> client -> {
        for (EndTick listener : listeners) listener.onEndTick(client);
    });

    public static final Event<EndWorldTick> END_WORLD_TICK = EventFactory.createArrayBacked(EndWorldTick.class, listeners -> world -> {
        for (EndWorldTick listener : listeners) listener.onEndTick(world);
    });

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_310 client);
    }

    @FunctionalInterface
    public interface EndWorldTick {
        void onEndTick(class_638 world);
    }
}
