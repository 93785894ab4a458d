// Stand-in for Minecraft's MinecraftClient (net.minecraft.client.MinecraftClient), not available here.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import org.jetbrains.annotations.Nullable;

/**
 * The client singleton: its world, player, screen, HUD, options and managers. Ticks run the screen, HUD, world,
 * the world's random display ticks around the player and particles and fire Fabric's client tick events; {@link #method_1523} renders one frame into stand-in targets.
 */
public class class_310 {
    private static class_310 instance;

    /** world */
    @Nullable public class_638 field_1687;
    /** player */
    @Nullable public class_746 field_1724;
    /** currentScreen */
    @Nullable public class_437 field_1755;
    /** options */
    public final class_315 field_1690 = new class_315();
    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    /** inGameHud */
    public final class_329 field_1705;
    /** gameRenderer */
    public final class_757 field_1773;
    /** interactionManager */
    public class_636 field_1761 = new class_636();
    /** particleManager (of the joined world) */
    @Nullable public class_702 field_1713;
    /** Scaled window size (the stand-in's window). */
    public int scaledWidth = 427, scaledHeight = 240;
    /** The cursor, in scaled window coordinates (the stand-in's mouse). */
    public int mouseX, mouseY;
    private final class_1144 soundManager = new class_1144();
    private final class_374 toastManager = new class_374();
    private final class_918 itemRenderer = new class_918(this);
    private final class_9779.Dynamic tickCounter = new class_9779.Dynamic();

    public class_310() {
        instance = this;
        this.field_1705 = new class_329(this);
        this.field_1773 = new class_757(this);
    }

    /** getInstance (created on first use) */
    public static class_310 method_1551() { return instance != null ? instance : new class_310(); }

    /** The running client whose player bears this player's name (its in-process connection), or null. */
    @Nullable
    public static class_310 of(class_1657 player) {
        class_310 client = instance;
        return client != null && client.field_1724 != null && client.field_1724.method_5477().getString().equals(player.method_5477().getString()) ? client : null;
    }

    /** joinWorld */
    public void method_1481(class_638 world) {
        this.field_1687 = world;
        this.field_1713 = new class_702(world);
    }

    /** disconnect: leaves the world (Fabric's DISCONNECT fires first) */
    public void method_18099() {
        net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), this);
        this.field_1687 = null;
        this.field_1724 = null;
        this.field_1713 = null;
    }

    /** setScreen */
    public void method_1507(@Nullable class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        this.field_1755 = screen;
        if (screen != null) screen.method_25423(this, scaledWidth, scaledHeight);
    }

    /** isPaused: a pausing screen is open */
    public boolean method_1493() { return field_1755 != null && field_1755.method_25421(); }

    /** execute: the stand-in has one thread, so the task runs now */
    public void execute(Runnable task) { task.run(); }

    /** tick */
    public void method_1574() {
        if (field_1755 != null) field_1755.method_25393();
        field_1705.method_1736(method_1493());
        if (field_1687 != null && !method_1493()) {
            field_1687.tick();
            ClientTickEvents.END_WORLD_TICK.invoker().onEndTick(field_1687);
            if (field_1724 != null) {
                class_2338 at = field_1724.method_24515();
                field_1687.method_2941(at.method_10263(), at.method_10264(), at.method_10260());
            }
            if (field_1713 != null) field_1713.method_18121();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** render: one frame (world, HUD, screen, toasts) at the given tick delta */
    public void method_1523(float tickDelta) {
        tickCounter.tickDelta = tickDelta;
        field_1773.method_3192(tickCounter, true);
    }

    /** getMusicType: no vanilla music situations are modelled (null = none) */
    @Nullable
    public class_5195 method_1544() { return null; }

    /** getItemRenderer */
    public class_918 method_1480() { return itemRenderer; }

    /** getSoundManager */
    public class_1144 method_1483() { return soundManager; }

    /** getToastManager */
    public class_374 method_1566() { return toastManager; }

    /** getRenderTickCounter */
    public class_9779 method_60646() { return tickCounter; }
}
