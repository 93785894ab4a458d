// Stand-in for Fabric API's FlammableBlockRegistry, not available here.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2248;
import org.jetbrains.annotations.Nullable;

public final class FlammableBlockRegistry {
    private static final FlammableBlockRegistry DEFAULT = new FlammableBlockRegistry();
    private final Map<class_2248, Entry> entries = new HashMap<>();
    public static FlammableBlockRegistry getDefaultInstance() { return DEFAULT; }
    /**
     * Fire never reads this map, unlike Fabric API's default instance.
     */
    public void add(class_2248 block, int burn, int spread) { entries.put(block, new Entry(burn, spread)); }

    @Nullable
    public Entry get(class_2248 block) { return entries.get(block); }

    public record Entry(int getBurnChance, int getSpreadChance) { }
}
