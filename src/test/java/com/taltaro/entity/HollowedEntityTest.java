package com.taltaro.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.taltaro.entity.mob.HollowedEntity;

import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

/** In the dark a Hollowed is faster, and it freezes while its far target watches it. */
class HollowedEntityTest {
    @Test
    void freezesWhileWatchedInTheDarkAndStalksOtherwise() {
        Stand s = new Stand();
        s.world.method_29199(18000); // night: light 4 under the open sky
        HollowedEntity hollowed = s.spawn(ModEntities.HOLLOWED, 0.5, 64, 10.5);
        hollowed.method_5980(s.player);
        s.tick(20);
        assertEquals(4, hollowed.light());
        assertEquals(0.25 * (1 + 0.35 - 0.65 * 4 / 12.0), hollowed.method_45325(class_5134.field_23719), 1e-9);
        assertNull(hollowed.method_5942().target()); // Steve looks straight at it: it stands still

        s.player.method_5808(0.5, 64, 0.5, 180, 0); // turns his back
        s.tick(4);
        assertSame(s.player, hollowed.method_5942().targetEntity());
    }
}
