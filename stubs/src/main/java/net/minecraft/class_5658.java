// Stand-in for Minecraft's LootNumberProvider (net.minecraft.loot.provider.number.LootNumberProvider), not available here.
package net.minecraft;

/** A number a loot table rolls; here it only writes itself as JSON. */
public interface class_5658 extends net.fabricmc.fabric.impl.datagen.Json.Able {
}
