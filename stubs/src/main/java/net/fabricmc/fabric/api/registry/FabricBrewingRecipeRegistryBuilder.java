// Stand-in for Fabric API's FabricBrewingRecipeRegistryBuilder (net.fabricmc.fabric.api.registry), not available here.
package net.fabricmc.fabric.api.registry;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1845;
import net.minecraft.class_7699;

/** Implemented by BrewingRecipeRegistry.Builder; BUILD fires while BrewingRecipeRegistry.create builds the registry. */
public interface FabricBrewingRecipeRegistryBuilder {
    Event<BuildCallback> BUILD = EventFactory.createArrayBacked(BuildCallback.class,
            listeners -> builder -> { for (BuildCallback l : listeners) l.build(builder); });

    class_7699 getEnabledFeatures();

    @FunctionalInterface
    interface BuildCallback {
        void build(class_1845.class_9665 builder);
    }
}
