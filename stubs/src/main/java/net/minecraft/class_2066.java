// Stand-in for Minecraft's InventoryChangedCriterion (net.minecraft.advancement.criterion.InventoryChangedCriterion), not available here.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.stream.Stream;

public class class_2066 extends class_4558<class_2066.class_2068> {
    @Override public Codec<class_2068> method_54937() { return null; }

    /** trigger: grants the criteria all of whose item predicates some of these stacks match. */
    public void trigger(class_3222 player, List<class_1799> stacks) {
        method_22510(player, c -> c.items().stream().allMatch(p -> stacks.stream().anyMatch(p::method_8970)));
    }

    /** InventoryChangedCriterion.Conditions */
    public record class_2068(Optional<class_5258> player, List<class_2073> items) implements class_4558.class_8788 {
        @Override public Optional<class_5258> comp_2029() { return player; }

        /** items */
        public static class_175<class_2068> method_53160(class_2073.class_2074... items) {
            return class_174.INVENTORY_CHANGED.method_53699(new class_2068(Optional.empty(),
                    Stream.of(items).map(class_2073.class_2074::method_8976).toList()));
        }

        /** items: one predicate per item */
        public static class_175<class_2068> method_8959(class_1935... items) {
            return method_53160(Stream.of(items).map(i -> class_2073.class_2074.method_8973().method_8977(i)).toArray(class_2073.class_2074[]::new));
        }
    }
}
