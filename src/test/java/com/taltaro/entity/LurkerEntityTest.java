/*
 * Roofs two columns to make dark cells and spawns a Lurker under one of them. It then checks the
 * hunt, starlight damage, and that raised block light removes the Lurker and grants an
 * advancement.
 */
package com.taltaro.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.damage.ModDamageTypes;
import com.taltaro.entity.mob.LurkerEntity;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2985;

import org.junit.jupiter.api.Test;

/** A Lurker hunts an unlit player in the dark, takes starlight twice over, and dissolves in light ("lurker_unmade"). */
class LurkerEntityTest {
    @Test
    void huntsInTheDarkAndDissolvesInLight() {
        Stand s = new Stand();
        s.world.method_8652(new class_2338(0, 70, 0), class_2246.field_10340.method_9564(), 3); // roofs: no sky light
        s.world.method_8652(new class_2338(0, 70, 8), class_2246.field_10340.method_9564(), 3);
        LurkerEntity lurker = s.spawn(ModEntities.LURKER, 0.5, 64, 8.5);
        lurker.method_5980(s.player);
        s.tick(4);
        // Four ticks are enough for it to pick Steve as its target, switch to HUNTING and move at
        // speed 1.6, with the hunt sound played once.
        assertEquals(LurkerEntity.HUNTING, lurker.getMode());
        assertSame(s.player, lurker.method_5942().targetEntity());
        assertEquals(1.6, lurker.method_5942().speed());
        assertEquals(1, s.played(ModSounds.LURKER_HUNT));

        // 5 starlight takes 10 from its 30 default health, leaving 20, because starlight counts
        // twice.
        lurker.method_5643(ModDamageTypes.starlight(s.world), 5);
        assertEquals(20, lurker.method_6032());

        // Block light 12 is set at its eye position. Within 30 ticks it is removed, plays the
        // dissolve sound once, and Steve completes the advancement ending in /lurker.
        s.world.setLightLevel(class_1944.field_9282, class_2338.method_49638(lurker.method_33571()), 12);
        s.tick(30);
        assertTrue(lurker.method_31481());
        assertEquals(1, s.played(ModSounds.LURKER_DISSOLVE));
        assertTrue(class_2985.loaded().stream().anyMatch(a -> a.comp_1919().method_12832().endsWith("/lurker") && class_2985.of(s.player).isDone(a)));
    }
}
