package com.taltaro.capability;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Provides access to the player's {@link CalamityState} Capability.
 */
public class CalamityCapability
{
    public static final ResourceLocation ID = new ResourceLocation("taltaro", "calamity");

    /**
     * This stays unregistered until register below has run during RegisterCapabilitiesEvent.
     */
    public static final Capability<CalamityState> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    /**
     * Called during RegisterCapabilitiesEvent to register the CalamityState interface.
     */
    public static void register(RegisterCapabilitiesEvent event)
    {
        event.register(CalamityState.class);
    }

    /**
     * @return the player's CalamityState capability (LazyOptional)
     */
    public static LazyOptional<CalamityState> get(Player player)
    {
        // Empty when the player has no provider for this capability, so callers must handle the
        // absent case.
        return player.getCapability(CAPABILITY);
    }

    /**
     * @return the number of species the player has killed, or 0 if capability is absent
     */
    public static int getSpeciesCount(Player player)
    {
        // A missing capability counts as zero species rather than an error.
        return player.getCapability(CAPABILITY)
                .map(CalamityState::getSpeciesCount)
                .orElse(0);
    }

    /**
     * @return a copy of the player's killed species set, or an empty set if capability is absent
     */
    public static Set<String> getSpecies(Player player)
    {
        // Copies the set so callers can change the result without touching stored state, because
        // getKilledSpecies returns the live set.
        return player.getCapability(CAPABILITY)
                .map(s -> new HashSet<>(s.getKilledSpecies()))
                .orElseGet(HashSet::new);
    }
}
