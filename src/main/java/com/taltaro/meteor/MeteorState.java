/*
 * Keeps a per-world saved record of the night's planned fall and the last crash site for
 * MeteorManager. get returns the world's instance, built by the constructor or by fromNbt.
 * MeteorManager changes the package-private fields directly and calls method_80 after each change.
 * Saving writes both plan values every time and writes LastCrash only when a site is set.
 */
package com.taltaro.meteor;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class MeteorState extends class_18 {
    /**
     * The constructor makes a new state and fromNbt loads a saved one; the third argument is null.
     */
    private static final class_18.class_8645<MeteorState> TYPE = new class_18.class_8645<>(MeteorState::new, MeteorState::fromNbt, null);
    /** -1 when not planned. */
    long plannedDay = -1;
    /**
     * The absolute time of day when the planned fall fires, or -1 when none is pending.
     */
    long plannedTime = -1;
    /** Last place a star struck, sent to players in the overworld. */
    @Nullable class_2338 lastCrash;

    public static MeteorState get(class_3218 world) {
        // The state is stored under "taltaro_meteors" in the world's persistent state.
        return world.method_17983().method_17924(TYPE, "taltaro_meteors");
    }

    @Nullable
    public class_2338 lastCrash() {
        return lastCrash;
    }

    private static MeteorState fromNbt(class_2487 nbt, class_7225.class_7874 registries) {
        MeteorState state = new MeteorState();
        state.plannedDay = nbt.method_10537("PlannedDay");
        state.plannedTime = nbt.method_10537("PlannedTime");
        // A missing LastCrash key becomes null, matching method_75, which skips the key when no
        // site is set.
        state.lastCrash = class_2512.method_10691(nbt, "LastCrash").orElse(null);
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
        nbt.method_10544("PlannedDay", plannedDay);
        nbt.method_10544("PlannedTime", plannedTime);
        if (lastCrash != null) nbt.method_10566("LastCrash", class_2512.method_10692(lastCrash));
        return nbt;
    }
}
