// Stand-in for Minecraft's PlayerInventory (net.minecraft.entity.player.PlayerInventory), not available here.
package net.minecraft;

import java.util.List;

/** 36 main slots (0-8 hotbar), 4 armour slots (feet..head), one off-hand slot, the selected hotbar slot. */
public class class_1661 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    private final List<class_2371<class_1799>> combined = List.of(field_7547, field_7548, field_7544);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) { this.field_7546 = player; }

    public class_1799 method_7391() { return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037; }
    public int method_5439() { return 41; }
    /** getStack: main 0-35, armour 36-39, off hand 40 */
    public class_1799 method_5438(int slot) {
        for (class_2371<class_1799> list : combined) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return class_1799.field_8037;
    }
    public void method_5447(int slot, class_1799 stack) {
        for (class_2371<class_1799> list : combined) {
            if (slot < list.size()) { list.set(slot, stack); return; }
            slot -= list.size();
        }
    }
    public int method_7376() {
        for (int i = 0; i < field_7547.size(); i++) if (field_7547.get(i).method_7960()) return i;
        return -1;
    }
    /** insertStack: tops up main stacks of the same item and components, then takes the first empty main slot; what goes in leaves the stack, and false means some is left in it. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        for (class_1799 s : field_7547) {
            if (s.method_7960() || !class_1799.method_31577(s, stack)) continue;
            int moved = Math.max(0, Math.min(stack.method_7947(), s.method_7914() - s.method_7947()));
            s.method_7939(s.method_7947() + moved);
            stack.method_7934(moved);
            if (stack.method_7960()) return true;
        }
        int slot = method_7376();
        if (slot < 0) return false;
        field_7547.set(slot, stack);
        return true;
    }
    /** contains: a stack of the same item anywhere. */
    public boolean method_7379(class_1799 stack) {
        for (class_2371<class_1799> list : combined)
            for (class_1799 s : list) if (!s.method_7960() && s.method_7909() == stack.method_7909()) return true;
        return false;
    }
    /** updateItems: each stack's inventoryTick, selected = its index is the selected slot (as in the game). */
    public void method_7381() {
        for (class_2371<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) {
                class_1799 s = list.get(i);
                if (!s.method_7960()) s.method_7909().method_7888(s, field_7546.method_37908(), field_7546, i, field_7545 == i);
            }
        }
    }
}
