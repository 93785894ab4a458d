// Stand-in for Mojang's RenderSystem (com.mojang.blaze3d.systems.RenderSystem), not available here.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static boolean blend;
    public static boolean defaultBlendFunc;

    private RenderSystem() {}

    /**
     * Only sets a flag here, unlike Minecraft, which turns on OpenGL blending.
     */
    public static void enableBlend() { blend = true; }

    public static void disableBlend() { blend = false; }

    public static void defaultBlendFunc() { defaultBlendFunc = true; }
}
