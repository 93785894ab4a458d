// Stand-in for Minecraft's SpriteContents (net.minecraft.client.texture.SpriteContents), not available here.
package net.minecraft;

public class class_7764 {
    private final class_2960 id;

    public class_7764(class_2960 id) { this.id = id; }

    /** getId */
    public class_2960 method_45816() { return id; }
}
