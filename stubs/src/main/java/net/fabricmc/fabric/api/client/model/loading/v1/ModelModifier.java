// Stand-in for Fabric API's ModelModifier (net.fabricmc.fabric.api.client.model.loading.v1), not available here.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_1087;
import net.minecraft.class_2960;
import org.jetbrains.annotations.Nullable;

public final class ModelModifier {
    private ModelModifier() {}

    /** Replaces a model once it is baked. */
    @FunctionalInterface
    public interface AfterBake {
        @Nullable class_1087 modifyModelAfterBake(@Nullable class_1087 model, Context context);

        interface Context {
            /** The id of the model file being baked. */
            @Nullable class_2960 resourceId();
        }
    }
}
