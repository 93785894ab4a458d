// Stand-in for Fabric API's EntityRendererRegistry (net.fabricmc.fabric.api.client.rendering.v1), not available here.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps factories only in this map, unlike Fabric API, which registers them with the game's entity
 * renderers.
 */
public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();

    private EntityRendererRegistry() {}

    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        FACTORIES.put(type, factory);
    }

    @Nullable
    public static class_5617<?> get(class_1299<?> type) { return FACTORIES.get(type); }
}
