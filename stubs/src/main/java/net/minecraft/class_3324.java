// Stand-in for Minecraft's PlayerManager (net.minecraft.server.PlayerManager), not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

/** The joined players, in join order. */
public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
    }

    /** getPlayerList */
    public List<class_3222> method_14571() {
        return players;
    }

    /** getPlayer by name, ignoring case. */
    @Nullable
    public class_3222 method_14566(String name) {
        for (class_3222 player : players) {
            if (player.method_5477().getString().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    public void add(class_3222 player) {
        players.add(player);
    }

    /** remove */
    public void method_14611(class_3222 player) {
        players.remove(player);
    }
}
