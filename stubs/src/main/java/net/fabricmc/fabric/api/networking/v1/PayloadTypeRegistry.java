// Stand-in for Fabric API's PayloadTypeRegistry (net.fabricmc.fabric.api.networking.v1), not available here.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** The codec of each payload id, per direction; a payload must be registered before it is sent. */
public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>("play S2C");
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>("play C2S");
    private final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();
    private final String side;

    private PayloadTypeRegistry(String side) {
        this.side = side;
    }

    public static PayloadTypeRegistry<class_9129> playS2C() { return PLAY_S2C; }
    public static PayloadTypeRegistry<class_9129> playC2S() { return PLAY_C2S; }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) throw new IllegalArgumentException("Packet type " + id + " is already registered (" + side + ")");
    }

    /** The registered codec for {@code id}; throws if there is none, as sending an unregistered payload does. */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> class_9139<? super B, T> codec(class_8710.class_9154<T> id) {
        class_9139<? super B, ?> codec = codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("Payload type " + id + " is not registered for " + side);
        return (class_9139<? super B, T>) codec;
    }
}
