// Stand-in for Minecraft's LootFunctionConsumingBuilder (net.minecraft.loot.function.LootFunctionConsumingBuilder), not available here.
package net.minecraft;

public interface class_116<T extends class_116<T>> {
    /** apply */
    T method_438(class_117.class_118 function);
}
