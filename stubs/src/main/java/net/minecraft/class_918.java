// Stand-in for Minecraft's ItemRenderer (net.minecraft.client.render.item.ItemRenderer), not available here.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.client.model.loading.v1.*;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animatable.client.*;

/**
 * Item models by id ("ns:item/path"): a model not put in {@link #models} is baked on first use as an empty model,
 * passed through the registered model loading plugins. renderItem records the call and hands GeckoLib items to
 * their item renderer.
 */
public class class_918 {
    public record Rendered(class_1799 stack, class_811 mode, class_1087 model, int light, int overlay) {}

    public final Map<class_2960, class_1087> models = new HashMap<>();
    public final List<Rendered> rendered = new ArrayList<>();
    private final Map<class_1792, GeoRenderProvider> geoProviders = new HashMap<>();

    public class_918(class_310 client) {}

    /** getModel */
    public class_1087 method_4019(class_1799 stack, @Nullable class_1937 world, @Nullable class_1309 entity, int seed) {
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        class_2960 modelId = class_2960.method_60655(id.method_12836(), "item/" + id.method_12832());
        return models.computeIfAbsent(modelId, key -> ModelLoadingPlugin.afterBake(key, new Empty()));
    }

    /** renderItem */
    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices,
                             class_4597 consumers, int light, int overlay, class_1087 model) {
        rendered.add(new Rendered(stack, mode, model, light, overlay));
        if (stack.method_7909() instanceof GeoItem geo) {
            GeoRenderProvider provider = geoProviders.computeIfAbsent(stack.method_7909(), item -> {
                GeoRenderProvider[] made = {null};
                geo.createGeoRenderer(p -> made[0] = p);
                return made[0];
            });
            class_756 renderer = provider == null ? null : provider.getGeoItemRenderer();
            if (renderer != null) renderer.method_3166(stack, mode, matrices, consumers, light, overlay);
        }
    }

    /** A baked model without quads (no model files are read here). */
    public static final class Empty implements class_1087 {
        @Override
        public List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 face, class_5819 random) { return List.of(); }

        @Override
        public boolean method_24304() { return true; }
    }
}
