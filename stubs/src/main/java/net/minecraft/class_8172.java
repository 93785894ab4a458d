// Stand-in for Minecraft's DecoratedPotBlockEntity (net.minecraft.block.entity.DecoratedPotBlockEntity), not available here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Minecraft's pot also stores an item; this keeps only sherds and loot data.
 */
public class class_8172 extends class_2586 {
    private class_8526 field_42782 = class_8526.field_46655;
    @Nullable protected class_5321<class_52> field_46657;
    protected long field_46658;

    public class_8172(class_2338 pos, class_2680 state) { super(class_2591.field_42796, pos, state); }

    public void method_49196(class_1799 stack) {
        class_8526 sherds = stack.method_57824(class_9334.field_49621);
        this.field_42782 = sherds == null ? class_8526.field_46655 : sherds;
        method_5431();
    }

    public void method_54867(class_5321<class_52> lootTable, long seed) {
        this.field_46657 = lootTable;
        this.field_46658 = seed;
    }
}
