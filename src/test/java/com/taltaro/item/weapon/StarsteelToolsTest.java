/*
 * Holds each of five starsteel tools in turn and checks its attack speed and one hit's damage
 * against a fresh dummy. It also checks that each has a durability of 1561 and that a starsteel
 * ingot repairs it. Each dummy is removed before the next tool, so the rows never share a target.
 */
package com.taltaro.item.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.item.ModItems;

import net.minecraft.class_1531;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

/** Each starsteel tool in hand hits for its damage at its speed, with starsteel durability and repair. */
class StarsteelToolsTest {

    @Test
    void starsteelToolsHitForTheirDamage() {
        Arena arena = new Arena();
        class_1792[] tools = {ModItems.STARSTEEL_SWORD, ModItems.STARSTEEL_PICKAXE, ModItems.STARSTEEL_AXE,
                ModItems.STARSTEEL_SHOVEL, ModItems.STARSTEEL_HOE};
        // Each row pairs with the tool at the same index as attack damage then attack speed; the
        // sword row expects 7.5 damage and a speed of 1.6.
        double[][] damageSpeed = {{7.5, 1.6}, {5.5, 1.2}, {9.5, 1.0}, {6.0, 1.0}, {1.0, 4.0}};
        for (int i = 0; i < tools.length; i++) {
            class_1799 tool = arena.hold(tools[i]);
            // Without the 25-tick wait the hit could land before the new tool's modifiers apply or
            // with a partly filled attack cooldown, and the damage would come out lower.
            arena.tick(25); // equipment modifiers apply; the attack cooldown fills
            assertEquals(damageSpeed[i][1], arena.player.method_45325(class_5134.field_23723), 1e-6, tools[i].toString());
            class_1531 dummy = arena.dummy(0.5, 2.5);
            arena.player.attack(dummy);
            assertEquals(20 - damageSpeed[i][0], dummy.method_6032(), 1e-5, tools[i].toString());
            // All five tools must share the same durability of 1561.
            assertEquals(1561, tool.method_7936());
            assertTrue(tools[i].method_7878(tool, new class_1799(ModItems.STARSTEEL_INGOT)));
            // Removing the dummy before the next tool lets the next one spawn at the same spot
            // with full health.
            dummy.method_31472();
        }
    }
}
