// Stand-in for Fabric API's ParticleFactoryRegistry (net.fabricmc.fabric.api.client.particle.v1), not available here.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.*;
import net.minecraft.class_1058;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_7764;
import net.minecraft.class_7923;
import org.jetbrains.annotations.Nullable;

/**
 * Particle factories by type. A pending factory gets a sprite provider holding one sprite named after the particle
 * type (no particle JSON or atlas is read here).
 */
public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

    private ParticleFactoryRegistry() {}

    public static ParticleFactoryRegistry getInstance() { return INSTANCE; }

    public <T extends class_2394> void register(class_2396<T> type, class_707<T> factory) { factories.put(type, factory); }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        class_2960 id = class_7923.field_41180.method_10221(type);
        class_1058 sprite = new class_1058(new class_7764(id));
        factories.put(type, factory.create(new class_4002() {
            public class_1058 method_18138(int age, int maxAge) { return sprite; }
        }));
    }

    /** The particle the registered factory makes for an effect, or null when none is registered (client ParticleManager). */
    @Nullable
    @SuppressWarnings("unchecked")
    public static class_703 create(class_2394 effect, class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        class_707<class_2394> factory = (class_707<class_2394>) INSTANCE.factories.get(effect.method_10295());
        return factory == null ? null : factory.method_3090(effect, world, x, y, z, vx, vy, vz);
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(class_4002 provider);
    }
}
