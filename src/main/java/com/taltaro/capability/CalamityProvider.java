/*
 * Attaches one CalamityStateImpl to a player and saves it. getCapability hands out a LazyOptional
 * over that state only when asked for CalamityCapability.CAPABILITY. The NBT methods write the
 * killed species as a string list under "killed_species" and read it back into the same state
 * object.
 */
package com.taltaro.capability;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provides {@link CalamityCapability#CAPABILITY} for a player entity,
 * persisting killed species to NBT.
 */
public class CalamityProvider implements ICapabilitySerializable<CompoundTag>
{
    private static final String NBT_KEY = "killed_species";

    private final CalamityState state = new CalamityStateImpl();
    /**
     * The optional always wraps the same state instance, so holders see its live contents rather
     * than a snapshot.
     */
    private final LazyOptional<CalamityState> optional = LazyOptional.of(() -> state);

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side)
    {
        // The side is ignored, and any other capability gets an empty optional.
        return CalamityCapability.CAPABILITY.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT()
    {
        CompoundTag tag = new CompoundTag();
        ListTag list = new ListTag();
        for (String species : state.getKilledSpecies())
        {
            list.add(StringTag.m_129297_(species));
        }
        tag.m_128365_(NBT_KEY, list);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt)
    {
        // Collecting into a set first means duplicate entries in saved data collapse to one
        // species before the state is replaced.
        Set<String> species = new HashSet<>();
        ListTag list = nbt.m_128437_(NBT_KEY, 8); // 8 = STRING tag type
        for (int i = 0; i < list.size(); i++)
        {
            species.add(list.m_128778_(i));
        }
        state.setKilledSpecies(species);
    }
}
