package com.taltaro.item.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.entity.StarboltEntity;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

/**
 * A Mirror Shield raised into its perfect-block window sends a projectile back along the look (EntityMixin);
 * a blocked hit wears it by 1 + floor(damage) and a disabling axe puts it on a 100-tick cooldown (PlayerEntityMixin).
 */
class MirrorShieldTest {

    @Test
    void raisedMirrorShieldSendsAProjectileBack() {
        Arena arena = new Arena();
        class_1799 shield = arena.hold(ModItems.MIRROR_SHIELD);
        class_1531 shooter = arena.dummy(0.5, 9.5);
        arena.player.useItem(class_1268.field_5808);
        arena.tick(6);
        StarboltEntity bolt = new StarboltEntity(arena.world, shooter, StarboltEntity.Kind.STAR,
                new class_243(0.5, 65, 2.0), new class_243(0, 0, -0.6), null);
        arena.world.method_8649(bolt);
        for (int i = 0; i < 5 && bolt.method_18798().field_1350 < 0; i++) arena.tick(1);

        assertEquals(1.25, bolt.method_18798().field_1350, 1e-6); // look x max(1, 0.6) x 1.25
        assertSame(arena.player, bolt.method_24921());
        assertTrue(arena.heard(ModSounds.MIRROR_SHIELD_REFLECT));
        assertEquals(20, arena.player.method_6032());
        arena.tick(8);
        assertEquals(20 - 7f, shooter.method_6032(), 1e-5); // the star bolt's own hit, on its shooter

        class_1531 axeman = arena.dummy(0.5, 2.0);
        axeman.method_5673(class_1304.field_6173, new class_1799(ModItems.STARSTEEL_AXE));
        arena.player.method_5643(arena.world.method_48963().method_48812(axeman), 4.7f);
        assertEquals(20, arena.player.method_6032());
        assertEquals(5, shield.method_7919());
        assertTrue(arena.player.method_7357().method_7904(ModItems.MIRROR_SHIELD));
        arena.tick(100);
        assertFalse(arena.player.method_7357().method_7904(ModItems.MIRROR_SHIELD));
    }
}
