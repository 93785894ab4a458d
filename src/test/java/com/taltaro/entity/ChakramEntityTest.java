/*
 * Throws a chakram enchanted with Ricochet II into a line of six Hollowed and checks that it
 * strikes five of them, then returns to the thrower's hand. The foes alternate between z 5 and z 7
 * every 4 blocks of x, so every hop goes to a new target.
 */
package com.taltaro.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.taltaro.enchantment.ModEnchantments;
import com.taltaro.entity.mob.HollowedEntity;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

/** A thrown chakram ricochets 3 + Ricochet times, then flies home and is caught. */
class ChakramEntityTest {
    @Test
    void ricochetTwoHitsFiveEnemiesAndReturnsToItsThrower() {
        Stand s = new Stand();
        List<HollowedEntity> foes = List.of(s.spawn(ModEntities.HOLLOWED, 0.5, 64, 5), s.spawn(ModEntities.HOLLOWED, 4, 64, 7),
                s.spawn(ModEntities.HOLLOWED, 8, 64, 5), s.spawn(ModEntities.HOLLOWED, 12, 64, 7),
                s.spawn(ModEntities.HOLLOWED, 16, 64, 5), s.spawn(ModEntities.HOLLOWED, 20, 64, 7));
        // With Ricochet at level 2 the chakram can hit 3 + 2 = 5 foes, so the sixth at x 20 must
        // stay at full health.
        s.player.method_6122(class_1268.field_5808, s.enchant(new class_1799(ModItems.STARSHARD_CHAKRAM), ModEnchantments.RICOCHET, 2));
        s.player.useItem(class_1268.field_5808);
        s.tick(120);
        assertEquals(List.of(true, true, true, true, true, false), foes.stream().map(f -> f.method_6032() < 24).toList());
        // Five hits mean four bounces between targets, hence four ricochet sounds, followed by a
        // single catch.
        assertEquals(4, s.played(ModSounds.CHAKRAM_RICOCHET));
        assertEquals(1, s.played(ModSounds.CHAKRAM_CATCH));
        class_1799 back = s.player.method_6047();
        assertEquals(ModItems.STARSHARD_CHAKRAM, back.method_7909());
        // The caught chakram is back in the main hand with method_7919 at 1 after a single throw.
        assertEquals(1, back.method_7919());
    }
}
