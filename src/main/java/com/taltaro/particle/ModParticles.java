package com.taltaro.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {

    /**
     * Nothing here exists in the game until this register is attached to the mod event bus.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
        DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "taltaro");

    public static final RegistryObject<ModSimpleParticleType> CRESCENT_TRAIL =
        PARTICLES.register("crescent_trail", () -> new ModSimpleParticleType(true));

    /**
     * This subclass only forwards the constructor flag to SimpleParticleType and adds no behavior.
     */
    public static class ModSimpleParticleType extends SimpleParticleType {
        public ModSimpleParticleType(boolean overrideLimiter) {
            super(overrideLimiter);
        }
    }
}
