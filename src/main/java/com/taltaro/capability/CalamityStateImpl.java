/*
 * Holds a player's killed species as a deduplicated string set, plus an applied-kill counter that
 * starts at 0 and is stored exactly as given.
 */
package com.taltaro.capability;

import java.util.HashSet;
import java.util.Set;

/**
 * Default implementation of {@link CalamityState}.
 */
public class CalamityStateImpl implements CalamityState
{
    private final Set<String> killedSpecies = new HashSet<>();
    private int appliedKills;

    @Override
    public Set<String> getKilledSpecies() { return killedSpecies; }

    @Override
    public void setKilledSpecies(Set<String> species)
    {
        // Clearing first makes this a full replace, and a null argument leaves the set empty.
        killedSpecies.clear();
        if (species != null) killedSpecies.addAll(species);
    }

    @Override
    public boolean addKilledSpecies(String speciesId) { return killedSpecies.add(speciesId); }

    @Override
    public int getSpeciesCount() { return killedSpecies.size(); }

    @Override
    public int getAppliedKills() { return appliedKills; }

    @Override
    public void setAppliedKills(int kills) { this.appliedKills = kills; }
}
