// Stand-in for Minecraft's Sprite (net.minecraft.client.texture.Sprite), not available here.
package net.minecraft;

public class class_1058 {
    private final class_7764 contents;

    public class_1058(class_7764 contents) { this.contents = contents; }

    /** getContents */
    public class_7764 method_45851() { return contents; }
}
