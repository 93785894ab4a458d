// Stand-in for Minecraft's ParticleManager (net.minecraft.client.particle.ParticleManager), not available here.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.client.particle.v1.*;
import org.jetbrains.annotations.Nullable;

/** Creates particles through the factories registered for their type and ticks them; nothing is drawn. */
public class class_702 {
    /** Live particles. */
    public final List<class_703> particles = new ArrayList<>();
    /** Every effect asked for, whether or not a factory made a particle of it. */
    public final List<class_2394> requested = new ArrayList<>();
    private final class_638 world;

    public class_702(class_638 world) { this.world = world; }

    /** addParticle */
    @Nullable
    public class_703 method_3056(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        requested.add(effect);
        class_703 particle = ParticleFactoryRegistry.create(effect, world, x, y, z, vx, vy, vz);
        if (particle != null) particles.add(particle);
        return particle;
    }

    /** tick */
    public void method_18121() {
        for (class_703 particle : new ArrayList<>(particles)) particle.method_3070();
        particles.removeIf(p -> !p.method_3086());
    }
}
