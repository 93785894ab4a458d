// Stand-in for Minecraft's ProjectileDeflection (net.minecraft.entity.ProjectileDeflection), not available here.
package net.minecraft;

/** What a hit entity does to a projectile instead of being hit. */
@FunctionalInterface
public interface class_9109 {
    class_9109 field_48346 = (projectile, hitEntity, random) -> {};

    void deflect(class_1676 projectile, class_1297 hitEntity, class_5819 random);
}
