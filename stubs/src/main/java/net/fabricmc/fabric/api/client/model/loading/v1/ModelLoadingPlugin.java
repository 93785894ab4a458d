// Stand-in for Fabric API's ModelLoadingPlugin (net.fabricmc.fabric.api.client.model.loading.v1), not available here.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.class_1087;
import net.minecraft.class_2960;

/** Plugins run once, on the first model bake; every baked model then passes the after-bake modifiers in order. */
@FunctionalInterface
public interface ModelLoadingPlugin {
    List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();
    Event<ModelModifier.AfterBake> AFTER_BAKE = EventFactory.createArrayBacked(ModelModifier.AfterBake.class, modifiers -> (model, context) -> {
        for (ModelModifier.AfterBake modifier : modifiers) model = modifier.modifyModelAfterBake(model, context);
        return model;
    });

    void onInitializeModelLoader(Context pluginContext);

    static void register(ModelLoadingPlugin plugin) { PLUGINS.add(plugin); }

    /** The model loader's bake step: loads the plugins if not yet done, then runs the after-bake modifiers. */
    static class_1087 afterBake(class_2960 resourceId, class_1087 model) {
        synchronized (PLUGINS) {
            while (!PLUGINS.isEmpty()) PLUGINS.remove(0).onInitializeModelLoader(() -> AFTER_BAKE);
        }
        return AFTER_BAKE.invoker().modifyModelAfterBake(model, () -> resourceId);
    }

    interface Context {
        Event<ModelModifier.AfterBake> modifyModelAfterBake();
    }
}
