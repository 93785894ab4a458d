// Stand-in for Minecraft's UsingItemCriterion (net.minecraft.advancement.criterion.UsingItemCriterion), not available here.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.*;

public class class_6409 extends class_4558<class_6409.class_6410> {
    /**
     * Returns null here, where Minecraft returns the conditions' codec.
     */
    @Override public Codec<class_6410> method_54937() { return null; }

    /** trigger */
    public void method_37299(class_3222 player, class_1799 stack) { method_22510(player, c -> c.item().method_8970(stack)); }

    /** UsingItemCriterion.Conditions */
    public record class_6410(Optional<class_5258> player, class_2073 item) implements class_4558.class_8788 {
        @Override public Optional<class_5258> comp_2029() { return player; }

        /** create */
        public static class_175<class_6410> method_37265(class_2048.class_2049 player, class_2073.class_2074 item) {
            class_5258 who = new class_5258(List.of(class_5341.of("entity_properties", "entity", "this", "predicate", player)));
            return class_174.USING_ITEM.method_53699(new class_6410(Optional.of(who), item.method_8976()));
        }
    }
}
