// Stand-in for Fabric API's FabricRecipeProvider (net.fabricmc.fabric.api.datagen.v1.provider), not available here.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.*;

/** A recipe provider whose recipes (and their advancements) go into the mod's namespace. */
public abstract class FabricRecipeProvider extends class_2446 {
    protected final FabricDataOutput output;

    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
        this.output = output;
    }

    /** getRecipeIdentifier */
    @Override
    protected class_2960 recipeId(class_2960 identifier) { return class_2960.method_60655(output.getModId(), identifier.method_12832()); }

    @Override public String method_10321() { return "Recipes"; }
}
