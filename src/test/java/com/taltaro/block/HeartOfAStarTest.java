/*
 * Checks in one scenario that a Heart of a Star item placed by the test player on stone becomes
 * the Heart block with its block entity, light level 15 and an idle animation. It then checks that
 * a client world given the same block state sheds motes and hums on display ticks. The placement
 * must run first, because the client half copies the state read from the server arena.
 */
package com.taltaro.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.block.entity.HeartOfAStarBlockEntity;
import com.taltaro.block.entity.ModBlockEntities;
import com.taltaro.item.ModItems;
import com.taltaro.item.weapon.Arena;
import com.taltaro.particle.ModParticles;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;

/** A placed Heart of a Star holds its animated block entity, shines at 15, sheds two motes a display tick and now and then hums. */
class HeartOfAStarTest {

    @Test
    void placedHeartIsAnimatedShinesAndHums() {
        Arena arena = new Arena();
        // Stone goes at (0, 64, 3) and placeOn returns the cell above it, so heart is (0, 65, 3).
        class_2338 heart = Hands.placeOn(arena, ModItems.HEART_OF_A_STAR, Hands.put(arena, class_2246.field_10340, 0, 64, 3));
        assertSame(ModBlocks.HEART_OF_A_STAR, arena.world.method_8320(heart).method_26204());
        assertTrue(arena.player.method_6047().method_7960());
        HeartOfAStarBlockEntity entity = assertInstanceOf(HeartOfAStarBlockEntity.class, arena.world.method_8321(heart));
        assertSame(ModBlockEntities.HEART_OF_A_STAR, entity.method_11017());
        assertEquals(15, arena.world.method_8314(class_1944.field_9282, heart));
        AnimationController<HeartOfAStarBlockEntity> main = new AnimatableManager<HeartOfAStarBlockEntity>(entity).getAnimationControllers().get("main");
        // Processing one state at time zero makes the "main" controller pick its animation, which
        // must be IDLE.
        main.process(new AnimationState<>(entity, 0, 0, 0, false));
        assertSame(HeartOfAStarBlockEntity.IDLE, main.getCurrentRawAnimation());

        class_638 client = new class_638(class_310.method_1551(), class_1937.field_25179, arena.server.method_30611());
        client.method_8652(heart, arena.world.method_8320(heart), 3);
        for (int i = 0; i < 400; i++) client.method_2941(0, 64, 0);
        // At two motes a display tick, 400 ticks must give exactly 400 × 2 = 800 star motes.
        assertEquals(800, client.particles.stream().filter(p -> p.effect() == ModParticles.STAR_MOTE).count());
        long hums = client.sounds.stream().filter(s -> s.sound() == ModSounds.HEART_HUM).count();
        // Hums are random, so only a range is checked: at least one, and fewer than one per ten
        // ticks.
        assertTrue(hums > 0 && hums < 40, "hums " + hums);
    }
}
