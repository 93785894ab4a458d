// Stand-in for Minecraft's ModelPredicateProviderRegistry (net.minecraft.client.item.ModelPredicateProviderRegistry), not available here.
package net.minecraft;

import java.util.*;
import org.jetbrains.annotations.Nullable;

public class class_5272 {
    /** ITEM_SPECIFIC: predicate providers by item, then by predicate id */
    private static final Map<class_1792, Map<class_2960, class_6395>> ITEM_SPECIFIC = new HashMap<>();

    /** register */
    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        ITEM_SPECIFIC.computeIfAbsent(item, i -> new HashMap<>()).put(id, provider);
    }

    /** get */
    @Nullable
    public static class_6395 method_27878(class_1792 item, class_2960 id) {
        Map<class_2960, class_6395> providers = ITEM_SPECIFIC.get(item);
        return providers == null ? null : providers.get(id);
    }
}
