// Stand-in for Fabric API's PacketSender (net.fabricmc.fabric.api.networking.v1), not available here.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_8710;

/** Sends payloads to one connection's other side. */
@FunctionalInterface
public interface PacketSender {
    void sendPacket(class_8710 payload);
}
