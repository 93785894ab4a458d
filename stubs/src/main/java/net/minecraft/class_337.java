// Stand-in for Minecraft's BossBarHud (net.minecraft.client.gui.hud.BossBarHud), not available here.
package net.minecraft;

import java.util.*;

public class class_337 {
    private static final class_2960 BARS_TEXTURE = class_2960.method_60656("textures/gui/bars.png");
    private final class_310 client;
    /** bossBars shown, by id */
    public final Map<UUID, class_1259> field_2060 = new LinkedHashMap<>();

    public class_337(class_310 client) { this.client = client; }

    /** render: each bar below the previous one, its name above it */
    public void method_1796(class_332 context) {
        int y = 12;
        for (class_1259 bar : field_2060.values()) {
            int x = context.method_51421() / 2 - 91;
            method_1799(context, x, y, bar);
            class_2561 name = bar.method_5414();
            context.method_51439(client.field_1772, name, context.method_51421() / 2 - client.field_1772.method_27525(name) / 2, y - 9, 0xFFFFFF, true);
            y += 19;
            if (y >= context.method_51443() / 3) break;
        }
    }

    /** renderBossBar: background, then the filled part (colour rows of bars.png) */
    private void method_1799(class_332 context, int x, int y, class_1259 bar) {
        int v = bar.method_5420().ordinal() * 10;
        context.method_25290(BARS_TEXTURE, x, y, 0, v, 182, 5, 256, 256);
        int filled = (int) (bar.method_5412() * 183.0F);
        if (filled > 0) context.method_25290(BARS_TEXTURE, x, y, 0, v + 5, filled, 5, 256, 256);
    }
}
