// Stand-in for Minecraft's MinecraftServer (net.minecraft.server.MinecraftServer), not available here.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * A dedicated server without network or disk: an overworld, the joined players, the command dispatcher, a tick
 * counter, and the Fabric lifecycle, tick and connection events. It is driven by the caller: {@link #start()},
 * {@link #tick()}, {@link #joinPlayer(String)}, {@link #runCommand(String)}, {@link #stop()} (the launcher runs it
 * at 20 ticks a second; a test may step it).
 */
public class MinecraftServer {
    private final class_3324 playerManager = new class_3324(this);
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_2170 commandManager;
    private final class_1928 gameRules = new class_1928();
    private class_5455 registryManager;
    private int ticks;
    private volatile boolean running;
    private boolean started, stopped;

    /** A server over the given dynamic registries (null: an empty manager, which still answers the static ones). */
    public MinecraftServer(class_5455 registryManager) {
        this.registryManager = registryManager != null ? registryManager : new class_5455();
        this.commandManager = new class_2170(class_2170.class_5364.field_25421, new class_7157() {});
    }

    /** Hook for the dynamic registries (damage types, enchantments, worldgen...) built from the mod's bootstraps. */
    public void setRegistryManager(class_5455 registryManager) {
        this.registryManager = registryManager;
    }

    /** The vanilla classes whose constants register into the static registries, loaded before the freeze (as Bootstrap). */
    private static final String[] VANILLA_CONSTANTS = {"class_2246", "class_1802", "class_1299", "class_2591", "class_3417",
            "class_2398", "class_1294", "class_5134", "class_174", "class_1847", "class_21", "class_3031", "class_3468",
            "class_7706", "class_9334", "class_9701", "class_1740", "class_3773", "class_7151", "class_5712"};

    /** Loads the vanilla constant classes, then freezes the static registries: a later registration is an error. */
    private static synchronized void bootstrap() {
        for (String name : VANILLA_CONSTANTS) {
            try {
                Class.forName("net.minecraft." + name, true, MinecraftServer.class.getClassLoader());
            } catch (ClassNotFoundException ignored) {
                // Not stood in for: nothing of it is used.
            }
        }
        class_7923.freezeAll();
    }

    /**
     * Freezes the static registries (see bootstrap), applies Fabric's biome modifications to its biomes, fires
     * SERVER_STARTING, creates the overworld, fires SERVER_STARTED.
     */
    public void start() {
        if (started) return;
        started = true;
        running = true;
        bootstrap();
        registryManager.<class_1959>method_33310(class_7924.field_41236).ifPresent(biomes -> biomes.method_42017()
                .forEach(biome -> BiomeModifications.applySpawns(BiomeSelectionContext.of(biome))));
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        class_3218 overworld = new class_3218(this);
        worlds.put(overworld.method_27983(), overworld);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /** One server tick: the worlds, then each player's connection (playerTick), between the tick events. */
    public void tick() {
        ticks++;
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 world : worlds.values()) {
            ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(world);
            world.method_18765(() -> true);
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        }
        for (class_3222 player : java.util.List.copyOf(playerManager.method_14571())) player.field_13987.method_18784();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** A player of this name joins the overworld (connection events INIT, then JOIN once it is in the world). */
    public class_3222 joinPlayer(String name) {
        class_3218 world = method_30002();
        class_3222 player = new class_3222(this, world, name);
        class_3244 handler = new class_3244(this, player);
        ServerPlayConnectionEvents.INIT.invoker().onPlayInit(handler, this);
        playerManager.add(player);
        world.method_18211(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, payload -> ServerPlayNetworking.send(player, payload), this);
        return player;
    }

    /** The player leaves: DISCONNECT fires, then it leaves the player list and its world. */
    public void disconnect(class_3222 player) {
        if (!playerManager.method_14571().contains(player)) return;
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this);
        playerManager.method_14611(player);
        player.method_31472();
    }

    /** The player respawns (PlayerManager.respawnPlayer): a new entity on the same connection, copyFrom(old, alive). */
    public class_3222 respawn(class_3222 old, boolean alive) {
        class_3222 player = new class_3222(this, old.method_51469(), old.getNameString());
        player.field_13987 = old.field_13987;
        player.field_13987.field_14140 = player;
        old.method_31472();
        playerManager.method_14571().set(playerManager.method_14571().indexOf(old), player);
        player.method_51469().method_18211(player);
        player.method_14203(old, alive);
        return player;
    }

    /** Runs a console line as the server (permission level 4); the returned source holds feedback, errors, result. */
    public class_2168 runCommand(String line) {
        class_2168 source = method_3739();
        commandManager.method_44252(source, line);
        return source;
    }

    /** Runs a line as the player, with operator rights (permission level 4). */
    public class_2168 runCommand(class_3222 player, String line) {
        class_2168 source = new class_2168(this, player.method_51469(), player.method_19538(), player, 4, player.method_5477().getString());
        commandManager.method_44252(source, line);
        return source;
    }

    /** Requests the stop (the launcher's loop then calls {@link #method_3782()}). */
    public void method_3747(boolean waitForShutdown) {
        running = false;
    }

    /** shutdown: SERVER_STOPPING, players disconnected, SERVER_STOPPED; once. */
    public void method_3782() {
        running = false;
        if (stopped || !started) return;
        stopped = true;
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        for (class_3222 player : java.util.List.copyOf(playerManager.method_14571())) disconnect(player);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }

    /** Stops at once (request and shutdown). */
    public void stop() {
        method_3782();
    }

    /** isRunning */
    public boolean method_3806() {
        return running;
    }

    /** getCommandSource: the console, at the origin of the overworld, permission level 4. */
    public class_2168 method_3739() {
        return new class_2168(this, method_30002(), new class_243(0, 0, 0), null, 4, "Server");
    }

    /** getCommandManager */
    public class_2170 method_3734() { return commandManager; }
    /** getPlayerManager */
    public class_3324 method_3760() { return playerManager; }
    /** getTicks */
    public int method_3780() { return ticks; }
    /** getRegistryManager */
    public class_5455 method_30611() { return registryManager; }
    /** getOverworld */
    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }
    /** getWorld */
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    /** getWorlds */
    public Iterable<class_3218> method_3738() { return worlds.values(); }
    /** getGameRules: the server's rules, which its worlds share. */
    public class_1928 method_3767() { return gameRules; }
}
