// Stand-in for Fabric API's ServerLivingEntityEvents (net.fabricmc.fabric.api.entity.event.v1), not available here.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

/** Damage events of living entities on the server; the LivingEntity stand-in fires them. */
public final class ServerLivingEntityEvents {
    private ServerLivingEntityEvents() {}

    public static final Event<AfterDamage> AFTER_DAMAGE = EventFactory.createArrayBacked(AfterDamage.class, callbacks -> (entity, source, base, taken, blocked) -> {
        for (AfterDamage c : callbacks) c.afterDamage(entity, source, base, taken, blocked);
    });

    @FunctionalInterface
    public interface AfterDamage { void afterDamage(class_1309 entity, class_1282 source, float baseDamageTaken, float damageTaken, boolean blocked); }
}
