// Stand-in for Minecraft's ParticleFactory (net.minecraft.client.particle.ParticleFactory), not available here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_707<T extends class_2394> {
    /** createParticle */
    @Nullable
    class_703 method_3090(T effect, class_638 world, double x, double y, double z, double vx, double vy, double vz);
}
