// Stand-in for Minecraft's ParticleEffect (net.minecraft.particle.ParticleEffect), not available here.
package net.minecraft;

/** What is spawned: a particle type plus its parameters. */
public interface class_2394 {
    class_2396<?> method_10295();
}
