/*
 * Summons The Eclipsed one block above the altar when it is right-clicked with the Star Key. Any
 * other item only shows a hint on the action bar. With the key, the server first refuses if a
 * living Eclipsed is already nearby. Otherwise it creates, positions, awakens, initializes and
 * spawns the entity, uses up one key, plays the activation sound and fires the awaken criterion
 * for players within 48 blocks. On the client, the display tick sprinkles slowly sinking star
 * motes above the altar.
 */
package com.taltaro.block.custom;

import com.mojang.serialization.MapCodec;
import com.taltaro.advancement.ModCriteria;
import com.taltaro.entity.ModEntities;
import com.taltaro.entity.mob.EclipsedEntity;
import com.taltaro.item.ModItems;
import com.taltaro.particle.ModParticles;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9062;

/**
 * An altar that, right-clicked with a {@link ModItems#STAR_KEY Star Key}, wakes
 * {@link EclipsedEntity The Eclipsed} above it.
 */
public class EclipseAltarBlock extends class_2248 {

    public static final MapCodec<EclipseAltarBlock> CODEC = method_54094(EclipseAltarBlock::new);

    public EclipseAltarBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        // The hint is sent from the server side only, so the player sees it once rather than once
        // per side.
        if (!stack.method_31574(ModItems.STAR_KEY)) {
            if (!world.method_8608()) {
                player.method_7353(
                        class_2561.method_43471("block.taltaro.eclipse_altar.hint").method_27692(class_124.field_1080),
                        true);
            }
            return class_9062.field_47728;
        }
        if (world instanceof class_3218 serverWorld) {
            // One eclipse at a time — refuse while one is already awake nearby.
            if (!serverWorld.method_8390(EclipsedEntity.class, new class_238(pos).method_1014(64),
                    class_1309::method_5805).isEmpty()) {
                player.method_7353(
                        class_2561.method_43471("block.taltaro.eclipse_altar.awake")
                                .method_27692(class_124.field_1064),
                        true);
                return class_9062.field_47728;
            }
            EclipsedEntity eclipsed = ModEntities.THE_ECLIPSED.method_5883(serverWorld);
            // If the entity type cannot create an instance, nothing is consumed or spawned.
            if (eclipsed == null) {
                return class_9062.field_47733;
            }
            class_2338 above = pos.method_10084();
            // Centres the entity in the block above and sets its yaw 180° from the player's, so it
            // faces the player; pitch is zero.
            eclipsed.method_5808(
                    above.method_10263() + 0.5, above.method_10264() + 0.5, above.method_10260() + 0.5,
                    player.method_36454() + 180F, 0F);
            // The entity receives the block above before it is initialized and added to the world.
            eclipsed.awaken(above);
            eclipsed.method_5943(serverWorld, serverWorld.method_8404(above),
                    class_3730.field_16461, null);
            serverWorld.method_8649(eclipsed);
            // The key is taken only after the spawn call. This call leaves the stack untouched for
            // a creative-mode player.
            stack.method_57008(1, player);
            serverWorld.method_8396(null, pos, ModSounds.ALTAR_ACTIVATE, class_3419.field_15245,
                    2F, 0.8F);
            ModCriteria.eventNear(serverWorld, above.method_46558(), 48.0, ModCriteria.ECLIPSE_AWAKEN);
        }
        // Both sides report success. Only the server did the work above; the client just returns.
        return class_9062.method_55644(world.method_8608());
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // One chance in three per display tick. Motes start within the middle 0.6 of the block
        // horizontally, 1.6 to 2.6 blocks up, and drift downward.
        if (random.method_43048(3) == 0) {
            world.method_8406(ModParticles.STAR_MOTE,
                    pos.method_10263() + 0.2 + random.method_43058() * 0.6,
                    pos.method_10264() + 1.6 + random.method_43058(),
                    pos.method_10260() + 0.2 + random.method_43058() * 0.6,
                    0, -0.04, 0);
        }
    }
}
