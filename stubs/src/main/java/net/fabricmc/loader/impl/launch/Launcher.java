// Stand-in for what Fabric Loader and a dedicated server do at start (neither is available here): the host's launcher.
package net.fabricmc.loader.impl.launch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.impl.datagen.DataGenRunner;
import net.minecraft.class_1074;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/**
 * Reads every fabric.mod.json on the class path and calls the entrypoints: {@code main}, then {@code terrablender}
 * (as the TerraBlender stand-in's own start would), {@code client} with {@code --client}. With {@code --datagen DIR}
 * it runs the {@code fabric-datagen} entrypoints into DIR and exits; otherwise it runs a stand-in dedicated server at
 * 20 ticks a second whose console reads commands from standard input ({@code stop} ends it).
 * With {@code --client} a stand-in client (its world and player) joins the server in the same process and ticks and
 * renders a frame after each server tick.
 * <p>Options: {@code --client}, {@code --datagen DIR}, {@code --player NAME} (joins a player; console lines then run
 * as that player with operator rights).
 * <p>Tests use {@link #init(boolean)} and {@link #startServer()} and step the server themselves.
 */
public final class Launcher {
    private static List<ModMetadata> mods;
    private static boolean clientInitialized;
    /** The language files (lang/en_us.json) of the in-memory generator run; the launcher's own run loads them. */
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        boolean client = false;
        String datagen = null, playerName = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--client" -> client = true;
                case "--datagen" -> datagen = value(args, ++i);
                case "--player" -> playerName = value(args, ++i);
                default -> throw usage("Unknown option " + args[i]);
            }
        }
        if (datagen != null) {
            init(false);
            runDatagen(Path.of(datagen));
            System.exit(0);
        }
        init(client);
        MinecraftServer server = startServer();
        class_1074.TRANSLATIONS.putAll(LANGUAGE);
        flatGround(server.method_30002());
        if (client && playerName == null) playerName = "Player";
        class_3222 player = playerName == null ? null : client ? joinClient(server, playerName) : server.joinPlayer(playerName);
        class_310 gameClient = client ? class_310.method_1551() : null;
        LinkedBlockingQueue<String> console = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) console.add(line);
            } catch (IOException ignored) {
                // The console is gone; the server keeps running until stopped.
            }
        }, "Server console handler");
        reader.setDaemon(true);
        reader.start();
        System.out.println("Done! The stand-in server is running; type commands, \"stop\" to end.");
        long next = System.nanoTime();
        while (server.method_3806()) {
            for (String line; (line = console.poll()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) continue;
                if (player != null) server.runCommand(player, line);
                else server.runCommand(line);
            }
            if (!server.method_3806()) break;
            server.tick();
            if (gameClient != null) {
                gameClient.method_1574();
                gameClient.method_1523(0.0F);
            }
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            else next = System.nanoTime();
        }
        server.method_3782();
        System.exit(0);
    }

    /** The value that must follow the option at {@code i - 1}. */
    private static String value(String[] args, int i) {
        if (i < args.length) return args[i];
        throw usage("Missing value for " + args[i - 1]);
    }

    private static IllegalArgumentException usage(String problem) {
        return new IllegalArgumentException(problem + " (expected --client, --datagen DIR, --player NAME)");
    }

    /** Once per process: the main and terrablender entrypoints; the client ones too when {@code client} (also once). */
    public static synchronized void init(boolean client) {
        if (mods == null) {
            mods = ModMetadata.loadAll();
            if (mods.isEmpty()) throw new IllegalStateException("No fabric.mod.json on the class path");
            for (Object entry : entrypoints("main")) ((ModInitializer) entry).onInitialize();
            for (Object entry : entrypoints("terrablender")) invoke(entry, "onTerraBlenderInitialized");
        }
        if (client && !clientInitialized) {
            clientInitialized = true;
            for (Object entry : entrypoints("client")) ((ClientModInitializer) entry).onInitializeClient();
        }
    }

    /** Flat ground for the launcher's world (a test may ask for it too): grass at y 63 on dirt on stone down to the bottom. */
    public static void flatGround(class_1937 world) {
        world.setTerrain(pos -> pos.method_10264() > 63 ? class_2246.field_10124.method_9564() : pos.method_10264() == 63
                ? class_2246.field_10219.method_9564() : (pos.method_10264() > 59 ? class_2246.field_10566 : class_2246.field_10340).method_9564(), 63);
    }

    /** A started server (no player yet) over {@link #dynamicRegistries()}. */
    public static MinecraftServer startServer() {
        init(false);
        MinecraftServer server = new MinecraftServer(dynamicRegistries());
        server.start();
        return server;
    }

    /**
     * A fresh stand-in client (the previous one leaves its world) whose player of this name stands in the server's
     * overworld, then the server player of this name joins; payloads sent to it reach the client's receivers.
     */
    public static class_3222 joinClient(MinecraftServer server, String name) {
        init(true);
        class_310 old = class_310.method_1551();
        if (old.field_1687 != null) old.method_18099();
        class_310 client = new class_310();
        class_638 world = new class_638(client, class_1937.field_25179, server.method_30611());
        client.method_1481(world);
        client.field_1724 = new class_746(client, world, name);
        world.method_8649(client.field_1724);
        return server.joinPlayer(name);
    }

    /**
     * The server's data: each {@code fabric-datagen} entrypoint's generator run in memory
     * ({@link DataGenRunner#runInMemory}): dynamic registries from its {@code buildRegistry} bootstraps, tag contents
     * (static and dynamic registries) from its tag providers, and its advancements. Nothing is read back from JSON.
     */
    public static class_5455 dynamicRegistries() {
        class_5455 manager = new class_5455();
        for (Object entry : entrypoints("fabric-datagen")) {
            DataGenRunner.runInMemory((DataGeneratorEntrypoint) entry, manager).files().forEach((path, json) -> {
                if (path.endsWith("/lang/en_us.json")) json.getAsJsonObject().entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
            });
        }
        return manager;
    }

    /** The loaded mods (after init). */
    public static synchronized List<ModMetadata> mods() {
        if (mods == null) mods = ModMetadata.loadAll();
        return mods;
    }

    /** Runs each fabric-datagen entrypoint through the data generator stand-in, writing under {@code dir}. */
    public static void runDatagen(Path dir) {
        for (ModMetadata mod : mods()) {
            System.setProperty("fabric-api.datagen", "true");
            System.setProperty("fabric-api.datagen.output-dir", dir.toString());
            System.setProperty("fabric-api.datagen.modid", mod.id());
            for (String name : mod.entrypoints("fabric-datagen")) DataGenRunner.run((DataGeneratorEntrypoint) create(name), dir);
        }
    }

    /** Creates the entrypoints of {@code key} of every mod, in order. */
    public static List<Object> entrypoints(String key) {
        List<Object> result = new ArrayList<>();
        for (ModMetadata mod : mods()) for (String name : mod.entrypoints(key)) result.add(create(name));
        return result;
    }

    /** "pkg.Class" (a new instance) or "pkg.Class::field" (a static field's value). */
    private static Object create(String name) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            int split = name.indexOf("::");
            Class<?> type = Class.forName(split < 0 ? name : name.substring(0, split), true, loader);
            if (split >= 0) return type.getField(name.substring(split + 2)).get(null);
            var constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }

    private static void invoke(Object target, String method) {
        try {
            target.getClass().getMethod(method).invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot call " + method + " on " + target.getClass().getName(), e);
        }
    }
}
