package com.taltaro.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.taltaro.entity.mob.AstralSentinelEntity;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1268;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

/** J44: the Sentinel wakes for a player within 12 and beams him; a Mirror Shield raised in time sends 24 starlight back and staggers it. */
class AstralSentinelEntityTest {
    @Test
    void mirrorShieldReflectsTheBeam() {
        Stand s = new Stand();
        AstralSentinelEntity sentinel = s.spawn(ModEntities.ASTRAL_SENTINEL, 0.5, 64, 10.5);
        s.player.method_6122(class_1268.field_5808, new class_1799(ModItems.MIRROR_SHIELD));
        int t = 0;
        while (sentinel.getState() != AstralSentinelEntity.State.CHARGING && t++ < 200) s.tick(1);
        assertEquals(1, s.played(ModSounds.SENTINEL_AWAKEN));
        s.tick(30); // 40-tick charge: raise the shield 10 ticks before it fires
        s.player.useItem(class_1268.field_5808);
        s.tick(10);
        assertEquals(AstralSentinelEntity.State.STAGGERED, sentinel.getState());
        assertEquals(160 - 24 * (1 - 4f / 25), sentinel.method_6032(), 1e-3); // armour 12, toughness 4
        assertEquals(20, s.player.method_6032());
        assertEquals(1, s.played(ModSounds.MIRROR_SHIELD_REFLECT));
    }
}
