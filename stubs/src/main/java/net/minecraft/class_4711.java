// Stand-in for Minecraft's ItemCriterion (net.minecraft.advancement.criterion.ItemCriterion), not available here.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.*;

/** Placed block / item used on block. */
public class class_4711 extends class_4558<class_4711.class_4712> {
    /**
     * Gives null in this stub, unlike Minecraft, which returns the conditions' codec.
     */
    @Override public Codec<class_4712> method_54937() { return null; }

    /** ItemCriterion.Conditions: conditions on the block's location, kept as given. */
    public record class_4712(Optional<class_5258> player, Optional<class_5258> location) implements class_4558.class_8788 {
        @Override public Optional<class_5258> comp_2029() { return player; }

        /** createPlacedBlock */
        public static class_175<class_4712> method_51710(class_2248 block) {
            return class_174.PLACED_BLOCK.method_53699(new class_4712(Optional.empty(), Optional.of(new class_5258(List.of(
                    class_5341.of("block_state_property", "block", block))))));
        }

        /** createItemUsedOnBlock */
        public static class_175<class_4712> method_27981(class_2090.class_2091 location, class_2073.class_2074 item) {
            return class_174.ITEM_USED_ON_BLOCK.method_53699(new class_4712(Optional.empty(), Optional.of(new class_5258(List.of(
                    class_5341.of("location_check", "predicate", location),
                    class_5341.of("match_tool", "predicate", item.method_8976()))))));
        }
    }
}
