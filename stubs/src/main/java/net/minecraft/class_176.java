// Stand-in for Minecraft's LootContextType (net.minecraft.loot.context.LootContextType), not available here.
package net.minecraft;

/** A loot table type, by its name ("entity", "chest", "block"). */
public record class_176(String name) {
}
