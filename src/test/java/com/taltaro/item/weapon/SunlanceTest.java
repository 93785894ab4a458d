package com.taltaro.item.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.item.ModComponents;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1268;
import net.minecraft.class_1531;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

/**
 * A Sunlance held in sunlight stores {@code taltaro:sunlight}; it will not fire empty or under the sun; at
 * night its beam hits for 12; a use while it cools down does nothing.
 */
class SunlanceTest {

    @Test
    void sunlanceChargesInSunlightAndFiresInTheDark() {
        Arena arena = new Arena();
        class_1799 lance = arena.hold(ModItems.SUNLANCE);
        arena.world.method_29199(18000); // midnight
        arena.player.useItem(class_1268.field_5808);
        assertEquals("item.taltaro.sunlance.empty", arena.lastOverlay());

        arena.world.method_29199(6000); // noon, open sky
        arena.tick(140); // 7 passes of 20 ticks, +3 each while held
        assertEquals(21, lance.method_57824(ModComponents.SUNLIGHT));
        arena.player.useItem(class_1268.field_5808);
        assertEquals("item.taltaro.sunlance.too_bright", arena.lastOverlay());

        arena.world.method_29199(18000);
        class_1531 target = arena.dummy(0.5, 10.5);
        arena.player.useItem(class_1268.field_5808);
        assertEquals(20 - 12f, target.method_6032(), 1e-5);
        assertEquals(1, lance.method_57824(ModComponents.SUNLIGHT));
        assertEquals(1, lance.method_7919());
        assertTrue(arena.heard(ModSounds.SUNLANCE_FIRE));

        // cooling down (15 ticks): an empty lance's use shows nothing
        int messages = arena.player.overlayMessages.size();
        arena.player.useItem(class_1268.field_5808);
        assertEquals(messages, arena.player.overlayMessages.size());
        arena.tick(15);
        arena.player.useItem(class_1268.field_5808);
        assertEquals("item.taltaro.sunlance.empty", arena.lastOverlay());
    }
}
