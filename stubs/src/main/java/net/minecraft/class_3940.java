// Stand-in for Minecraft's BillboardParticle (net.minecraft.client.particle.BillboardParticle), not available here.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    /** scale */
    public float field_17867;

    protected class_3940(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
        this.field_17867 = 0.1F * (field_3840.method_43057() * 0.5F + 0.5F) * 2.0F;
    }
}
