// Stand-in for Minecraft's SpriteProvider (net.minecraft.client.particle.SpriteProvider), not available here.
package net.minecraft;

public interface class_4002 {
    /** getSprite(age, maxAge) */
    class_1058 method_18138(int age, int maxAge);
}
