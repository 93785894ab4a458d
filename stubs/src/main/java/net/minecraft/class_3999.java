// Stand-in for Minecraft's ParticleTextureSheet (net.minecraft.client.particle.ParticleTextureSheet), not available here.
package net.minecraft;

public interface class_3999 {
    /** PARTICLE_SHEET_TRANSLUCENT */
    class_3999 field_17829 = new Named("particle_sheet_translucent");

    record Named(String name) implements class_3999 {}
}
