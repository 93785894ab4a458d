package com.taltaro.util;

import java.util.function.Supplier;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.Nullable;

/** The one indirection keeping common code off the client classes. */
public final class ClientAccess {
    private ClientAccess() {
    }

    /**
     * These defaults keep calls harmless before anything is installed: player() returns null and
     * openCodex does nothing.
     */
    private static Supplier<class_1657> player = () -> null;

    private static Runnable codexOpener = () -> {
    };

    public static void install(Supplier<class_1657> supplier) {
        player = supplier;
    }

    /** Registered by the client entrypoint. */
    public static void installCodex(Runnable opener) {
        codexOpener = opener;
    }

    public static void openCodex() {
        codexOpener.run();
    }

    @Nullable
    public static class_1657 player() {
        return player.get();
    }

    /** Is the client player actively using this exact stack? */
    public static boolean isUsing(@Nullable class_1799 stack) {
        class_1657 p = player();
        // Compares by reference (==), so an equal copy of the stack does not count.
        return stack != null && p != null && p.method_6115() && p.method_6030() == stack;
    }

    /**
     * Is this exact stack one of the client player's held items (main hand or off hand)?
     */
    public static boolean isHeld(@Nullable class_1799 stack) {
        class_1657 p = player();
        // Also by reference, so only the exact stack object in a hand matches.
        return stack != null && p != null
                && (p.method_6047() == stack || p.method_6079() == stack);
    }
}
