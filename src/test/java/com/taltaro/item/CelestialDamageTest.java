/*
 * Uses Arena's dummies and held stacks. The strike helper charges the attack for 20 ticks, hits,
 * and returns the health lost from 20. The first test enchants held lances and compares damage
 * across light levels set by time of day. The second builds damage sources directly and checks
 * their types, attackers and a registered value.
 */
package com.taltaro.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.damage.ModDamageTypes;
import com.taltaro.enchantment.ModEnchantments;
import com.taltaro.item.weapon.Arena;

import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** Radiance marks the struck, Eclipse hits harder in the dark and softer in the light; starlight and meteor damage. */
class CelestialDamageTest {

    /** A fresh dummy at (0.5, 2.5), struck at full charge with the held stack; the damage it took. */
    private static float strike(Arena arena, class_1531 dummy) {
        // Twenty ticks fill the attack charge before the swing.
        arena.tick(20);
        arena.player.attack(dummy);
        // Dummies start at 20 health, so the loss equals the damage taken.
        return 20 - dummy.method_6032();
    }

    @Test
    void radianceGlowsTheVictimAndEclipseFollowsTheLight() {
        Arena arena = new Arena();
        var enchantments = arena.world.method_30349().method_30530(class_7924.field_41265);
        class_1799 lance = arena.hold(ModItems.SUNLANCE);
        // Radiance at level 2 adds no damage here; the strike is the lance's plain 6.
        lance.method_7978(enchantments.method_40290(ModEnchantments.RADIANCE), 2);
        class_1531 marked = arena.dummy(0.5, 2.5);
        assertEquals(6, strike(arena, marked), 1e-5);
        assertEquals(100, marked.method_6112(class_1294.field_5912).method_5584()); // 3 + 2 seconds

        // hold puts a fresh lance in hand, so Radiance is gone and only Eclipse III applies.
        arena.hold(ModItems.SUNLANCE).method_7978(enchantments.method_40290(ModEnchantments.ECLIPSE), 3);
        arena.world.method_29199(18000); // light 4
        // At light 4, Eclipse III adds 4.5; at light 15 it takes 1 away.
        assertEquals(6 + 4.5, strike(arena, arena.dummy(0.5, 2.5)), 1e-5);
        arena.world.method_29199(6000); // light 15
        assertEquals(6 - 1, strike(arena, arena.dummy(-1.5, 2.5)), 1e-5);
    }

    @Test
    void starlightNamesItsAttackerAndMeteorsFallFromNowhere() {
        Arena arena = new Arena();
        class_1531 struck = arena.dummy(0.5, 2.5);
        class_1282 starlight = ModDamageTypes.starlight(arena.world, arena.player);
        // 5 starlight takes the dummy from 20 to 15. The source carries the player, so the dummy
        // records him as its attacker.
        assertTrue(struck.method_5643(starlight, 5));
        assertEquals(15, struck.method_6032(), 1e-5);
        assertTrue(starlight.method_49708(ModDamageTypes.STARLIGHT));
        assertSame(arena.player, struck.method_6065());
        class_1282 meteor = ModDamageTypes.meteor(arena.world);
        assertTrue(meteor.method_49708(ModDamageTypes.METEOR) && !meteor.method_49708(ModDamageTypes.STARLIGHT));
        // Neither the meteor source nor the starlight source built without a player has an
        // attacker.
        assertNull(meteor.method_5529());
        assertNull(ModDamageTypes.starlight(arena.world).method_5529());
        // The METEOR damage type is read straight from the server's registry, and its value must
        // be 0.1.
        var types = arena.world.method_30349().method_30530(class_7924.field_42534);
        assertEquals(0.1f, types.method_29107(ModDamageTypes.METEOR).comp_1244());
    }
}
