// Stand-in for Minecraft's AbstractClientPlayerEntity (net.minecraft.client.network.AbstractClientPlayerEntity), not available here.
package net.minecraft;

public abstract class class_742 extends class_1657 {
    /** clientWorld */
    public final class_638 field_17892;

    protected class_742(class_638 world, String name) {
        super(world, new class_2338(0, world.method_31607() + 128, 0), 0.0F, name);
        this.field_17892 = world;
    }

    /** getFovMultiplier: 0.1 while looking through a spyglass in first person, else 1 */
    public float method_3118() {
        if (method_6115() && method_31550() && class_310.method_1551().field_1690.method_31044().method_31034()) return 0.1F;
        return 1.0F;
    }
}
