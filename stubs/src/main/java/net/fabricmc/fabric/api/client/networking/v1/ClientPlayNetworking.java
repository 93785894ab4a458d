// Stand-in for Fabric API's ClientPlayNetworking (net.fabricmc.fabric.api.client.networking.v1), not available here.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.impl.networking.PayloadBus;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import org.jetbrains.annotations.Nullable;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return PayloadBus.register(id, payload -> handler.receive(payload, new Context() {
            public class_310 client() { return class_310.method_1551(); }

            public class_746 player() { return class_310.method_1551().field_1724; }
        }));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * This context has no responseSender(), which Fabric API's client play context also provides.
     */
    public interface Context {
        class_310 client();

        @Nullable class_746 player();
    }
}
