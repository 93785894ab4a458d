/*
 * Sets night, places a block and spawns a Glimmerwing beside it. It then reads the Glimmerwing's
 * movement target, feeds it and counts what it sheds. The dust cooldown is read from the entity's
 * saved compound before and after feeding.
 */
package com.taltaro.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.entity.mob.GlimmerwingEntity;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;

import org.junit.jupiter.api.Test;

/** At night a Glimmerwing circles a bright block; fed, it sheds glimmer dust 1200 ticks sooner. */
class GlimmerwingEntityTest {
    @Test
    void circlesLightAtNightAndShedsSoonerWhenFed() {
        Stand s = new Stand();
        // Time 18000 is night, when circling a bright block applies.
        s.world.method_29199(18000);
        s.world.method_8652(new class_2338(4, 64, 0), class_2246.field_16541.method_9564(), 3);
        GlimmerwingEntity wing = s.spawn(ModEntities.GLIMMERWING, 0.5, 65, 0.5);
        s.tick(4);
        // The target's offset from the block centre must lie on a ring 1.1 to 1.7 blocks out
        // horizontally, and 0.1 to 0.9 above it.
        class_243 to = wing.method_5962().target().method_1020(new class_243(4.5, 64.5, 0.5));
        double radius = Math.hypot(to.field_1352, to.field_1350);
        assertTrue(radius >= 1.1 && radius <= 1.7 && to.field_1351 >= 0.1 && to.field_1351 <= 0.9, to.toString());

        // DustCooldown is read by writing the entity into a fresh compound, both before and after
        // the feed.
        int before = wing.method_5647(new class_2487()).method_10550("DustCooldown");
        s.player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_28659, 2));
        s.player.interact(wing, class_1268.field_5808);
        int after = wing.method_5647(new class_2487()).method_10550("DustCooldown");
        // Feeding cuts 1200 ticks but never goes below 20. A cooldown of 1500 becomes 300, and one
        // of 1000 becomes 20.
        assertEquals(Math.max(20, before - 1200), after);
        assertEquals(1, s.played(ModSounds.GLIMMERWING_HAPPY));
        // Ticking exactly the remaining cooldown makes it shed once: one shed sound and one dust
        // item within 2 blocks.
        s.tick(after);
        assertEquals(1, s.played(ModSounds.GLIMMERWING_SHED));
        assertTrue(s.has(class_1542.class) && s.world.method_8390(class_1542.class, wing.method_5829().method_1014(2),
                i -> i.method_6983().method_7909() == ModItems.GLIMMER_DUST).size() == 1);
    }
}
