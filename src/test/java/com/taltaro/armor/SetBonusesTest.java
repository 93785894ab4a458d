/*
 * Tests each set's full-set bonus in a fresh Arena: astral fall softening and one float per fall,
 * the eclipse burst when hurt at low health, hollowshroud's reduced visibility at night, and
 * lanternbearer keeping the player from guttering in the Hollows biome.
 */
package com.taltaro.armor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.entity.ModEntities;
import com.taltaro.entity.mob.HollowedEntity;
import com.taltaro.item.ModItems;
import com.taltaro.item.weapon.Arena;
import com.taltaro.sound.ModSounds;
import com.taltaro.util.HollowsLight;
import com.taltaro.worldgen.ModBiomes;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_243;
import net.minecraft.class_5134;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** The full-set bonuses of the four armour sets. */
class SetBonusesTest {

    @Test
    void astralRegaliaSoftensFallsAndFloatsOncePerFall() {
        Arena arena = new Arena();
        ArmorSetsTest.wear(arena, ModItems.ASTRAL_HOOD, ModItems.ASTRAL_VESTMENTS, ModItems.ASTRAL_ROBES, ModItems.ASTRAL_SLIPPERS);
        // This attribute is expected at 7, which matches the 7-block fall below that deals no
        // damage.
        assertEquals(3 + 4, arena.player.method_45325(class_5134.field_49079), 1e-6);
        assertEquals(0.5, arena.player.method_45325(class_5134.field_49077), 1e-6);
        assertFalse(arena.player.method_5747(7, 1, arena.world.method_48963().method_48827())); // 7 blocks: no damage
        // Health is still the full 20 after that fall.
        assertEquals(20, arena.player.method_6032());

        // Sets up a fall in progress: off the ground, 6 blocks already fallen and moving down 0.8
        // per tick, so the next tick should start the float.
        arena.player.method_24830(false);
        arena.player.field_6017 = 6;
        arena.player.method_18800(0, -0.8, 0);
        arena.tick(1);
        class_1293 floating = arena.player.method_6112(class_1294.field_5906);
        // The float effect lasts 30 ticks.
        assertEquals(30, floating.method_5584());
        assertTrue(arena.heard(ModSounds.ASTRAL_FLOAT));
        // Removing the effect and ticking again checks that the bonus does not reapply during the
        // same fall.
        arena.player.method_6016(class_1294.field_5906);
        arena.tick(1);
        assertFalse(arena.player.method_6059(class_1294.field_5906)); // once per fall
    }

    @Test
    void eclipseBurstsWhenHurtLow() {
        Arena arena = new Arena();
        ArmorSetsTest.wear(arena, ModItems.ECLIPSE_CROWN, ModItems.ECLIPSE_BREASTPLATE, ModItems.ECLIPSE_GREAVES, ModItems.ECLIPSE_SABATONS);
        HollowedEntity enemy = arena.spawn(ModEntities.HOLLOWED, 0.5, 64, 3.0);
        arena.player.method_5643(arena.world.method_48963().method_48812(enemy), 5); // 20 armour: about 1.2 gets through
        assertFalse(enemy.method_6059(class_1294.field_5912)); // at 18.8 health: no burst
        // Health is set to 7 so the second 5-damage hit leaves the player at 6 or less, where the
        // burst should fire.
        arena.player.method_6033(7);
        // Fifteen ticks pass so the hurt cooldown from the first hit is over and the second hit
        // lands.
        arena.tick(15);
        arena.player.method_5643(arena.world.method_48963().method_48812(enemy), 5);

        assertTrue(arena.player.method_6032() <= 6);
        assertTrue(enemy.method_6032() < enemy.method_6063());
        assertTrue(enemy.method_18798().field_1350 > 0);
        // The burst gives the enemy a 100-tick effect and the player a 60-tick resistance at
        // amplifier 1. The breastplate then goes on cooldown.
        assertEquals(100, enemy.method_6112(class_1294.field_5912).method_5584());
        class_1293 resistance = arena.player.method_6112(class_1294.field_5907);
        assertEquals(60, resistance.method_5584());
        assertEquals(1, resistance.method_5578());
        assertTrue(arena.heard(ModSounds.ECLIPSE_BURST));
        assertTrue(arena.player.method_7357().method_7904(ModItems.ECLIPSE_BREASTPLATE));
    }

    @Test
    void hollowshroudInTheDarkCutsTheVisibilityRange() {
        Arena arena = new Arena();
        HollowedEntity observer = arena.spawn(ModEntities.HOLLOWED, 0.5, 64, 8.0);
        arena.world.method_29199(18000); // midnight: light 4 at the wearer's block
        // With no set worn, the visibility multiplier is 1.0; the full hollowshroud set lowers it
        // to 0.35 at night, and at noon it is back to 1.0.
        assertEquals(1.0, arena.player.method_18390(observer), 1e-9);
        ArmorSetsTest.wear(arena, ModItems.HOLLOWSHROUD_HOOD, ModItems.HOLLOWSHROUD_MANTLE, ModItems.HOLLOWSHROUD_WRAPS, ModItems.HOLLOWSHROUD_TREADS);
        assertEquals(0.35, arena.player.method_18390(observer), 1e-9);
        arena.world.method_29199(6000); // noon: light 15
        assertEquals(1.0, arena.player.method_18390(observer), 1e-9);
    }

    @Test
    void lanternbearerNeverGuttersInTheHollows() {
        Arena arena = new Arena();
        // Every position resolves to the Hollows biome because the world's biome source is
        // replaced with a lambda that always returns it.
        var hollows = arena.world.method_30349().method_30530(class_7924.field_41236).method_40264(ModBiomes.HOLLOWS).orElseThrow();
        arena.world.biomeSource = pos -> hollows;
        int out = 0;
        for (int i = 0; i < 400; i++, arena.tick(1)) if (HollowsLight.isGuttering(arena.player)) out++;
        // Without the set the player gutters on 52 of the 400 ticks, written as 22 + 30.
        assertEquals(22 + 30, out);
        ArmorSetsTest.wear(arena, ModItems.LANTERNBEARER_HELM, ModItems.LANTERNBEARER_CUIRASS, ModItems.LANTERNBEARER_GREAVES, ModItems.LANTERNBEARER_SABATONS);
        // With the set worn, the same 400 ticks show no guttering.
        for (int i = 0; i < 400; i++, arena.tick(1)) assertFalse(HollowsLight.isGuttering(arena.player));
    }
}
