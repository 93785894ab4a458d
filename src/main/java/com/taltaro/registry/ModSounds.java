package com.taltaro.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The registry name and the sound location are both taltaro:orca_cry, and sounds.json must define
 * an entry under that name.
 */
public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS =
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "taltaro");

    /** Orca Elegy's cry. */
    public static final RegistryObject<SoundEvent> ORCA_CRY =
        SOUNDS.register("orca_cry", () -> SoundEvent.m_262824_(
            new ResourceLocation("taltaro", "orca_cry")));
}
