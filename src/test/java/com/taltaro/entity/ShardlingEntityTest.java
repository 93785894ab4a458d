/*
 * Spawns a Shardling close in front of Steve and strikes it with a sword. It then finds the two
 * halves that replace it and strikes one bare-handed, comparing health against the damage rules.
 */
package com.taltaro.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.entity.mob.ShardlingEntity;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

/** A sharp weapon splits a full-size Shardling into two small halves; a bare hand hits a half twice as hard. */
class ShardlingEntityTest {
    @Test
    void sharpHitSplitsAndBluntHitDoubles() {
        Stand s = new Stand();
        ShardlingEntity whole = s.spawn(ModEntities.SHARDLING, 0.5, 64, 2);
        s.player.method_6122(class_1268.field_5808, new class_1799(ModItems.STARSTEEL_SWORD));
        // Twenty ticks refill the attack charge, so the swing lands at full strength.
        s.tick(20);
        s.player.attack(whole);
        // The whole Shardling is removed on splitting but still holds health, and that value sets
        // each half's health.
        float left = whole.method_6032();
        assertTrue(whole.method_31481() && left > 0);
        List<ShardlingEntity> halves = s.world.method_8390(ShardlingEntity.class, whole.method_5829().method_1014(2), e -> true);
        assertEquals(2, halves.size());
        for (ShardlingEntity half : halves) {
            assertTrue(half.isSmall());
            assertEquals(6, half.method_6063());
            // Each half gets half the remaining health plus one, with a floor of 2. For example, 9
            // left gives 5.5, and 1 left gives 2.
            assertEquals(Math.max(2, left * 0.5f + 1), half.method_6032(), 1e-4);
        }
        assertEquals(1, s.played(ModSounds.SHARDLING_SPLIT));

        ShardlingEntity half = halves.get(0);
        float hp = half.method_6032();
        // With an empty hand the fist's 1 is doubled to 2 against a half. Armour 4 then reduces by
        // max(4/5, 4 - 2/2) = 3 out of 25, giving 2 × 22/25 = 1.76.
        s.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        s.tick(20);
        s.player.attack(half);
        assertEquals(hp - 2 * (1 - 3f / 25), half.method_6032(), 1e-4); // fist 1, doubled, armour 4
    }
}
