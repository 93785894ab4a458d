// Stand-in for Fabric API's StrippableBlockRegistry, not available here.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2248;
import org.jetbrains.annotations.Nullable;

public final class StrippableBlockRegistry {
    private static final Map<class_2248, class_2248> STRIPPED = new HashMap<>();
    private StrippableBlockRegistry() { }
    /**
     * Unlike Fabric API: no axis check, and axes ignore it.
     */
    public static void register(class_2248 input, class_2248 stripped) { STRIPPED.put(input, stripped); }

    @Nullable
    public static class_2248 getStrippedBlock(class_2248 block) { return STRIPPED.get(block); }
}
