/*
 * Holds one started server, its overworld and a joined player at (0.5, 64, 0.5) with yaw and pitch
 * 0. Tests spawn entities into that world, advance it a whole server tick at a time, and read back
 * entities, orb experience and recorded sounds.
 */
package com.taltaro.entity;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/** A started server with Steve in its overworld, as the launcher runs it; entities spawned and ticked there. */
final class Stand {
    /**
     * Fields initialise in declaration order: the server first, then the overworld and player
     * taken from it.
     */
    final MinecraftServer server = Launcher.startServer();
    final class_3218 world = server.method_30002();
    final class_3222 player = server.joinPlayer("Steve");

    Stand() {
        player.method_5808(0.5, 64, 0.5, 0, 0);
    }

    <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
        // Creates the entity, places it with yaw and pitch 0, then adds it to the world.
        T e = type.method_5883(world);
        e.method_5808(x, y, z, 0, 0);
        world.method_8649(e);
        return e;
    }

    void tick(int ticks) {
        // Each step is a full server tick, so the world and every player advance together.
        for (int i = 0; i < ticks; i++) server.tick();
    }

    boolean has(Class<?> type) {
        for (var e : world.iterateEntities()) if (type.isInstance(e)) return true;
        return false;
    }

    int experience() {
        int xp = 0;
        // Sums the value of each orb present right now, so orbs already picked up no longer count.
        for (var e : world.iterateEntities()) if (e instanceof class_1303 orb) xp += orb.method_5919();
        return xp;
    }

    long played(class_3414 sound) {
        // Counts the entries in world.sounds whose sound is that same instance, comparing by
        // identity.
        return world.sounds.stream().filter(s -> s.sound() == sound).count();
    }

    class_1799 enchant(class_1799 stack, class_5321<class_1887> key, int level) {
        // Looks the enchantment up by key in the server's registry and throws if it is absent. The
        // stack is changed in place and returned.
        stack.method_7978(world.method_30349().method_30530(class_7924.field_41265).method_40264(key).orElseThrow(), level);
        return stack;
    }
}
