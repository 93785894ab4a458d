// Stand-in for Minecraft's OverlayTexture (net.minecraft.client.render.OverlayTexture), not available here.
package net.minecraft;

public class class_4608 {
    /** DEFAULT_UV: packUv(0, 10) */
    public static final int field_21444 = 10 << 16;
}
