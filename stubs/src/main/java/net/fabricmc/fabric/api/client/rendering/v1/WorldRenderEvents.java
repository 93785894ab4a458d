// Stand-in for Fabric API's WorldRenderEvents (net.fabricmc.fabric.api.client.rendering.v1), not available here.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.*;

public final class WorldRenderEvents {
    private WorldRenderEvents() {}

    /** Fired by the game renderer after the entities of a frame are rendered. */
    public static final Event<AfterEntities> AFTER_ENTITIES = EventFactory.createArrayBacked(AfterEntities.class,
            listeners -> context -> {
                for (AfterEntities listener : listeners) listener.afterEntities(context);
            });

    @FunctionalInterface
    public interface AfterEntities {
        void afterEntities(WorldRenderContext context);
    }
}
