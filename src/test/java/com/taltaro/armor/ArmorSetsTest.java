/*
 * Checks the four armour sets. Each set is worn in one shared Arena, and the player's armour,
 * toughness and knockback-resistance totals are compared against a table, along with each piece's
 * durability, enchantability and repair item. Durability is the slot's base value times the set's
 * multiplier.
 */
package com.taltaro.armor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.item.ModItems;
import com.taltaro.item.weapon.Arena;

import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

/** Each worn set gives its material's defense, toughness and knockback resistance; durability 11/16/15/13 x mult. */
class ArmorSetsTest {
    /**
     * This head, chest, legs, feet order must match the order of each row in sets and of base.
     */
    static final class_1304[] SLOTS = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

    /** Wears the four pieces (head, chest, legs, feet) and ticks once; returns the worn stacks. */
    static class_1799[] wear(Arena arena, class_1792... pieces) {
        class_1799[] worn = new class_1799[4];
        // Each slot gets a fresh stack that is also kept in worn, so the durability checks read
        // the very stacks being worn.
        for (int i = 0; i < 4; i++) arena.player.method_5673(SLOTS[i], worn[i] = new class_1799(pieces[i]));
        // One tick passes so the worn pieces take effect before any attribute is read.
        arena.tick(1);
        return worn;
    }

    @Test
    void wornSetsGiveTheirMaterialsNumbers() {
        Arena arena = new Arena();
        class_1792[][] sets = {
                {ModItems.ASTRAL_HOOD, ModItems.ASTRAL_VESTMENTS, ModItems.ASTRAL_ROBES, ModItems.ASTRAL_SLIPPERS},
                {ModItems.HOLLOWSHROUD_HOOD, ModItems.HOLLOWSHROUD_MANTLE, ModItems.HOLLOWSHROUD_WRAPS, ModItems.HOLLOWSHROUD_TREADS},
                {ModItems.LANTERNBEARER_HELM, ModItems.LANTERNBEARER_CUIRASS, ModItems.LANTERNBEARER_GREAVES, ModItems.LANTERNBEARER_SABATONS},
                {ModItems.ECLIPSE_CROWN, ModItems.ECLIPSE_BREASTPLATE, ModItems.ECLIPSE_GREAVES, ModItems.ECLIPSE_SABATONS}};
        // armour total, toughness per piece, knockback resistance per piece, enchantability, durability multiplier
        double[][] numbers = {{19, 2.0, 0, 22, 33}, {15, 1.0, 0, 25, 28}, {21, 3.0, 0.1, 10, 38}, {20, 3.5, 0.15, 15, 40}};
        class_1792[] repair = {ModItems.STARSTEEL_INGOT, ModItems.SHROUD_SCRAP, class_1802.field_8620, ModItems.ECLIPSE_SHARD};
        int[] base = {11, 16, 15, 13};
        for (int s = 0; s < 4; s++) {
            // Each set fills all four slots, replacing the set before it, so each set is measured
            // alone.
            class_1799[] worn = wear(arena, sets[s]);
            String set = sets[s][0].toString();
            assertEquals(numbers[s][0], arena.player.method_45325(class_5134.field_23724), 1e-6, set);
            // Toughness and knockback resistance are listed per piece, so the totals are four
            // times the table value; for eclipse that is 4 × 3.5 = 14 and 4 × 0.15 = 0.6.
            assertEquals(4 * numbers[s][1], arena.player.method_45325(class_5134.field_23725), 1e-6, set);
            assertEquals(4 * numbers[s][2], arena.player.method_45325(class_5134.field_23718), 1e-6, set);
            for (int i = 0; i < 4; i++) {
                // For example, the astral chest piece should have 16 × 33 = 528 durability.
                assertEquals(base[i] * (int) numbers[s][4], worn[i].method_7936(), set);
                assertEquals((int) numbers[s][3], sets[s][i].method_7837(), set);
                assertTrue(sets[s][i].method_7878(worn[i], new class_1799(repair[s])), set);
            }
        }
    }
}
