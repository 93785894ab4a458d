package com.taltaro.client;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_5481;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The server and the stand-in client as the launcher runs them with --client, stepped by the test. */
final class ClientHarness {
    final MinecraftServer server = Launcher.startServer();
    final class_3222 player = Launcher.joinClient(server, "Steve");
    final class_310 client = class_310.method_1551();
    final class_746 me = client.field_1724;
    final class_638 world = client.field_1687;

    /** n server ticks, each followed by a client tick. */
    void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            client.method_1574();
        }
    }

    /** Renders one frame and returns its GUI draw context. */
    class_332 frame() {
        client.method_1523(0.0F);
        return client.field_1773.lastFrame;
    }

    /** The vertices the last frame's world pass put in each render layer, by "layer texture". */
    Map<String, Integer> layers() {
        return client.field_1773.lastWorldConsumers.buffers.entrySet().stream().collect(Collectors.toMap(
                e -> e.getKey().name + " " + e.getKey().texture, e -> e.getValue().vertices.size(), Integer::sum));
    }

    <T extends class_1297> T spawn(class_1937 in, class_1299<T> type, double x, double y, double z) {
        T entity = type.method_5883(in);
        entity.method_5814(x, y, z);
        in.method_8649(entity);
        return entity;
    }

    /** The texts a frame drew, as strings (untranslated keys). */
    static List<String> texts(class_332 frame) {
        return frame.drawn.stream().filter(op -> op.kind().equals("text")).map(op -> {
            if (op.args().get(0) instanceof class_2561 text) return text.getString();
            StringBuilder out = new StringBuilder();
            ((class_5481) op.args().get(0)).method_30065((index, style, codePoint) -> out.appendCodePoint(codePoint) != null);
            return out.toString();
        }).toList();
    }

    static String tex(String path) {
        return class_2960.method_60655("taltaro", path).toString();
    }
}
