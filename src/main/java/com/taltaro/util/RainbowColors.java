package com.taltaro.util;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Style;
import net.minecraft.world.level.Level;

/**
 * Shared color helpers for the rainbow and color-cycling effects.
 */
public final class RainbowColors {

    private RainbowColors() {}

    /** Game time of the client level, or a wall-clock tick estimate when no level is loaded. */
    public static long currentGameTick() {
        Level level = Minecraft.m_91087_().f_91073_;
        if (level != null) return level.m_46467_();
        // One tick is 50 ms (20 per second), so the fallback advances at game speed; 1000 ms gives
        // 20 ticks.
        return System.currentTimeMillis() / 50L;
    }

    /** Walks the full hue wheel once every 100 ticks and returns the packed RGB color. */
    public static int rainbowColor(long tick) {
        double hue = (tick % 100L) / 100.0;
        double h = hue * 6.0;
        // For non-negative ticks seg is 0 to 5, one sixth of the wheel each; tick 25 gives seg 1,
        // f 0.5, color 0x80FF00.
        int seg = (int) Math.floor(h);
        double f = h - seg;
        double r;
        double g;
        double b;
        switch (seg % 6) {
            case 0 -> {
                r = 1.0;
                g = f;
                b = 0.0;
            }
            case 1 -> {
                r = 1.0 - f;
                g = 1.0;
                b = 0.0;
            }
            case 2 -> {
                r = 0.0;
                g = 1.0;
                b = f;
            }
            case 3 -> {
                r = 0.0;
                g = 1.0 - f;
                b = 1.0;
            }
            case 4 -> {
                r = f;
                g = 0.0;
                b = 1.0;
            }
            default -> {
                r = 1.0;
                g = 0.0;
                b = 1.0 - f;
            }
        }
        return (((int) Math.round(r * 255)) << 16)
                | (((int) Math.round(g * 255)) << 8)
                | ((int) Math.round(b * 255));
    }

    public static Style rainbowStyle() {
        // The tick is read once, so the style keeps one color until it is rebuilt.
        return Style.f_131099_.m_178520_(rainbowColor(currentGameTick()));
    }

    /** Smoothly cycles between two RGB colors. */
    public static int cycle(int from, int to, long tick) {
        double phase = (tick % 100L) / 100.0;
        // f is 0 at tick 0, 1 at tick 50 and 0 again at 100, easing from→to→from.
        double f = 0.5 - 0.5 * Math.cos(phase * 2.0 * Math.PI);
        int r = lerp((from >> 16) & 0xFF, (to >> 16) & 0xFF, f);
        int g = lerp((from >> 8) & 0xFF, (to >> 8) & 0xFF, f);
        int b = lerp(from & 0xFF, to & 0xFF, f);
        return (r << 16) | (g << 8) | b;
    }

    private static int lerp(int a, int b, double f) {
        return (int) Math.round(a + (b - a) * f);
    }
}
