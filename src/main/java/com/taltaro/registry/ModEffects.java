/*
 * Declares the mod's five status effects in a deferred register under the "taltaro" namespace;
 * each is built by its class's no-argument constructor when the register fires, not when this
 * class loads.
 */
package com.taltaro.registry;

import com.taltaro.effect.ArmorBreakEffect;
import com.taltaro.effect.ElectricRingEffect;
import com.taltaro.effect.ExtremeColdEffect;
import com.taltaro.effect.ScorchEffect;
import com.taltaro.effect.WitherFallEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {

    /**
     * Entries reach the game registry only after this register is attached to the mod event bus.
     */
    public static final DeferredRegister<MobEffect> EFFECTS =
        DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "taltaro");

    /**
     * Registry names like "taltaro:extreme_cold" get stored with saved effects, so renaming one
     * orphans any existing instances.
     */
    public static final RegistryObject<MobEffect> EXTREME_COLD =
        EFFECTS.register("extreme_cold", ExtremeColdEffect::new);

    public static final RegistryObject<MobEffect> WITHER_FALL =
        EFFECTS.register("wither_fall", WitherFallEffect::new);

    public static final RegistryObject<MobEffect> SCORCH =
        EFFECTS.register("scorch", ScorchEffect::new);

    public static final RegistryObject<MobEffect> ELECTRIC_RING =
        EFFECTS.register("electric_ring", ElectricRingEffect::new);

    public static final RegistryObject<MobEffect> ARMOR_BREAK =
        EFFECTS.register("armor_break", ArmorBreakEffect::new);

    /**
     * Private, so the holder cannot be instantiated from outside.
     */
    private ModEffects() {}
}
