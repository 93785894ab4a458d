// Stand-in for Minecraft's InGameHud (net.minecraft.client.gui.hud.InGameHud), not available here.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.*;
import org.jetbrains.annotations.Nullable;

public class class_329 {
    private final class_310 client;
    private final class_337 bossBarHud;
    /** overlayMessage: the action bar text and the ticks it has left */
    @Nullable public class_2561 field_2018;
    public int field_2041;
    public boolean overlayTinted;

    public class_329(class_310 client) {
        this.client = client;
        this.bossBarHud = new class_337(client);
    }

    /** setOverlayMessage: shown on the action bar for 60 ticks */
    public void method_1758(class_2561 message, boolean tinted) {
        this.field_2018 = message;
        this.field_2041 = 60;
        this.overlayTinted = tinted;
    }

    /** getBossBarHud */
    public class_337 method_1740() { return bossBarHud; }

    /** tick */
    public void method_1736(boolean paused) {
        if (field_2041 > 0 && --field_2041 == 0) field_2018 = null;
    }

    /** render: boss bars, the action bar, then Fabric's HUD callbacks */
    public void method_1753(class_332 context, class_9779 tickCounter) {
        bossBarHud.method_1796(context);
        if (field_2018 != null) {
            int x = (context.method_51421() - client.field_1772.method_27525(field_2018)) / 2;
            context.method_51439(client.field_1772, field_2018, x, context.method_51443() - 68, 0xFFFFFFFF, true);
        }
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
    }
}
