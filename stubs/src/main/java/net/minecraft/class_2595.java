// Stand-in for Minecraft's ChestBlockEntity (net.minecraft.block.entity.ChestBlockEntity), not available here.
package net.minecraft;

/** A chest's block entity: it keeps the loot table it was given (no inventory is filled here). */
public class class_2595 extends class_2586 implements class_8934 {
    public class_2595(class_2338 pos, class_2680 state) { super(class_2591.field_11914, pos, state); }
}
