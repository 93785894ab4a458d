// Stand-in for Minecraft's BlockEntityRendererFactories (net.minecraft.client.render.block.entity.BlockEntityRendererFactories), not available here.
package net.minecraft;

import java.util.*;

public class class_5616 {
    /** FACTORIES: renderer factory by block entity type */
    public static final Map<class_2591<?>, class_5614<?>> FACTORIES = new LinkedHashMap<>();

    /** register */
    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        FACTORIES.put(type, factory);
    }
}
