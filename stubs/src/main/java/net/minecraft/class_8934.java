// Stand-in for Minecraft's LootableInventory (net.minecraft.inventory.LootableInventory), not available here.
package net.minecraft;

import java.util.Map;
import java.util.WeakHashMap;

/** A container whose contents come from a loot table when first opened; the table and seed are held here per container. */
public interface class_8934 {
    Map<class_8934, Object[]> LOOT = java.util.Collections.synchronizedMap(new WeakHashMap<>());

    /** getWorld */
    class_1937 method_10997();
    /** getPos */
    class_2338 method_11016();

    /** setLootTable */
    default void method_54867(class_5321<class_52> lootTable, long seed) {
        if (lootTable == null) LOOT.remove(this); else LOOT.put(this, new Object[] {lootTable, seed});
    }
    /** setLootTable: on the container at the position, if it is one */
    static void method_54868(class_1922 world, class_5819 random, class_2338 pos, class_5321<class_52> lootTable) {
        if (world.method_8321(pos) instanceof class_8934 inventory) inventory.method_54867(lootTable, random.method_43055());
    }
}
