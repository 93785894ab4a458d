// Stand-in for Minecraft's ServerPlayNetworkHandler (net.minecraft.server.network.ServerPlayNetworkHandler), not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

/** A joined player's connection: no network here; vanilla packets sent to it are recorded in {@link #sentPackets}. */
public class class_3244 {
    /** player */
    public class_3222 field_14140;
    public final List<Object> sentPackets = new ArrayList<>();

    public class_3244(MinecraftServer server, class_3222 player) {
        this.field_14140 = player;
        player.field_13987 = this;
    }

    /** getPlayer */
    public class_3222 method_32311() {
        return field_14140;
    }

    /** sendPacket */
    public void method_14364(Object packet) {
        sentPackets.add(packet);
    }

    /** tick: the connection's tick runs the player's own tick (playerTick), as the real handler does. */
    public void method_18784() {
        field_14140.method_14226();
    }
}
