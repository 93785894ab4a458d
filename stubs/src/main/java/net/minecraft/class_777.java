// Stand-in for Minecraft's BakedQuad (net.minecraft.client.render.model.BakedQuad), not available here.
package net.minecraft;

/**
 * Only the sprite has a getter, unlike Minecraft's class.
 */
public class class_777 {
    protected final int[] vertexData;
    protected final int colorIndex;
    protected final class_2350 face;
    protected final class_1058 sprite;
    private final boolean shade;

    public class_777(int[] vertexData, int colorIndex, class_2350 face, class_1058 sprite, boolean shade) {
        this.vertexData = vertexData;
        this.colorIndex = colorIndex;
        this.face = face;
        this.sprite = sprite;
        this.shade = shade;
    }

    /** getSprite */
    public class_1058 method_35788() { return sprite; }
}
