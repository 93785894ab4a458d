package com.taltaro.item.weapon;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1531;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2588;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.server.MinecraftServer;

/** A started server with Steve standing at (0.5, 64, 0.5), looking along +z: the weapon and armour tests' ground. */
public final class Arena {
    public final MinecraftServer server = Launcher.startServer();
    public final class_3218 world = server.method_30002();
    public final class_3222 player = server.joinPlayer("Steve");

    public Arena() {
        player.method_24830(true);
    }

    /** Puts a new stack of the item in the main hand. */
    public class_1799 hold(class_1792 item) {
        class_1799 stack = new class_1799(item);
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    public <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
        T entity = type.method_5883(world);
        entity.method_5814(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    /** An armour stand (20 health, no armour) to hit. */
    public class_1531 dummy(double x, double z) {
        return spawn(class_1299.field_6131, x, 64, z);
    }

    public boolean heard(class_3414 sound) {
        return world.sounds.stream().anyMatch(s -> s.sound() == sound);
    }

    /** The translation key of the last action-bar message the player got (null if none). */
    public String lastOverlay() {
        return player.overlayMessages.isEmpty() ? null
                : ((class_2588) player.overlayMessages.get(player.overlayMessages.size() - 1).method_10851()).method_11022();
    }
}
