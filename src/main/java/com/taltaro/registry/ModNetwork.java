/*
 * Creates the mod's single packet channel and registers its four packet types with sequential ids
 * during common setup.
 */
package com.taltaro.registry;

import com.taltaro.network.CSlashRequestPacket;
import com.taltaro.network.CalamitySyncPacket;
import com.taltaro.network.CosmosSwingRequestPacket;
import com.taltaro.network.FrostSwingRequestPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {

    /**
     * Both sides must report this same version string, or the connection is refused, since
     * acceptance on each side is an exact equals check.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("taltaro", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    public static void register(FMLCommonSetupEvent event) {
        // Queued so registration runs on the main thread after parallel setup, not on a setup
        // worker thread.
        event.enqueueWork(() -> {
            // Ids follow call order from 0 to 3: CSlashRequestPacket 0, CalamitySyncPacket 1,
            // CosmosSwingRequestPacket 2, FrostSwingRequestPacket 3. Reordering or inserting a
            // registration changes the ids, so both sides must run the same order.
            int id = 0;
            CHANNEL.registerMessage(id++, CSlashRequestPacket.class,
                CSlashRequestPacket::encode,
                CSlashRequestPacket::decode,
                CSlashRequestPacket::handle);

            CHANNEL.registerMessage(id++, CalamitySyncPacket.class,
                CalamitySyncPacket::encode,
                CalamitySyncPacket::decode,
                CalamitySyncPacket::handle);

            CHANNEL.registerMessage(id++, CosmosSwingRequestPacket.class,
                CosmosSwingRequestPacket::encode,
                CosmosSwingRequestPacket::decode,
                CosmosSwingRequestPacket::handle);

            CHANNEL.registerMessage(id++, FrostSwingRequestPacket.class,
                FrostSwingRequestPacket::encode,
                FrostSwingRequestPacket::decode,
                FrostSwingRequestPacket::handle);
        });
    }
}
