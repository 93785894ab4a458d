// Stand-in for Minecraft's SpriteBillboardParticle (net.minecraft.client.particle.SpriteBillboardParticle), not available here.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    /** sprite */
    public class_1058 field_17886;

    protected class_4003(class_638 world, double x, double y, double z) { super(world, x, y, z); }

    /** setSprite */
    protected void method_18141(class_1058 sprite) { this.field_17886 = sprite; }

    /** setSpriteForAge */
    public void method_18142(class_4002 provider) {
        if (!field_3843) method_18141(provider.method_18138(field_3866, field_3847));
    }

}
