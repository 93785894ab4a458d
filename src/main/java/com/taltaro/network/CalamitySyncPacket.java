/*
 * Carries a set of species name strings from server to client and, on the client's main thread,
 * replaces the local player's capability copy with it. Encoding writes the count and then each
 * string, and decoding reads them back in that same order into a new set, so an empty set
 * round-trips as a count of 0.
 */
package com.taltaro.network;

import com.taltaro.capability.CalamityCapability;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sync packet from server to client: sends the full set of killed species.
 */
public class CalamitySyncPacket {

    private final Set<String> killedSpecies;

    public CalamitySyncPacket(Set<String> killedSpecies) {
        // The caller's set is stored as given, without a copy.
        this.killedSpecies = killedSpecies;
    }

    public static void encode(CalamitySyncPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.killedSpecies.size());
        for (String species : msg.killedSpecies)
            buf.m_130070_(species);
    }

    public static CalamitySyncPacket decode(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        Set<String> species = new HashSet<>();
        for (int i = 0; i < size; i++)
            species.add(buf.m_130277_());
        return new CalamitySyncPacket(species);
    }

    public static void handle(CalamitySyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (ctx.get().getDirection().getReceptionSide().isClient()) {
                Minecraft mc = Minecraft.m_91087_();
                // The player is null before a world is joined, and the packet then has no effect.
                if (mc.f_91074_ != null) {
                    mc.f_91074_.getCapability(CalamityCapability.CAPABILITY).ifPresent(cap -> {
                        cap.setKilledSpecies(msg.killedSpecies);
                    });
                }
            }
        });
        // Marked handled at once, even though the update itself runs later in the queued task.
        ctx.get().setPacketHandled(true);
    }
}
