/*
 * Runs once per client world tick and spawns two STAR_MOTE particles for each player in
 * world.method_18456() who passes method_5767 and whose field_6174 slot holds ECLIPSE_BREASTPLATE.
 * The local player is skipped when method_31034() is true. Each mote is placed from a forward
 * vector built from the player's field_6283 and a perpendicular right vector, plus random spread
 * and height. It is given a slow drift along the negative forward direction and downward.
 */
package com.taltaro.client;

import com.taltaro.item.ModItems;
import com.taltaro.particle.ModParticles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_742;

/** Star-motes drifting behind anyone wearing the Eclipse breastplate. */
@Environment(EnvType.CLIENT)
final class EclipseCape {

    private EclipseCape() {}

    static void tick(class_638 world) {
        class_310 client = class_310.method_1551();
        class_5819 random = world.method_8409();
        for (class_742 player : world.method_18456()) {
            if (player.method_5767()
                    || !player.method_6118(class_1304.field_6174).method_31574(ModItems.ECLIPSE_BREASTPLATE)) {
                continue;
            }
            // Skip the local player's own cape in first person.
            if (player == client.field_1724 && client.field_1690.method_31044().method_31034()) {
                continue;
            }
            class_243 forward = class_243.method_1030(0F, player.field_6283);
            // Built as (-z, 0, x) of forward, so it is perpendicular to forward with no vertical
            // part.
            class_243 right = new class_243(-forward.field_1350, 0, forward.field_1352);
            // Two motes per player per tick. across is (draw - 0.5) × 0.55, so the spread is
            // centered on zero. height starts at 0.3 and adds up to 1.1 × the draw. The mote is
            // set -0.32 along forward.
            for (int i = 0; i < 2; i++) {
                double across = (random.method_43058() - 0.5) * 0.55;
                double height = 0.3 + random.method_43058() * 1.1;
                class_243 at = player.method_19538()
                        .method_1019(forward.method_1021(-0.32)).method_1019(right.method_1021(across))
                        .method_1031(0, height, 0);
                // The drift speed along -forward is 0.01 plus up to 0.015 × the draw, with a fixed
                // -0.012 vertical component.
                class_243 drift = forward.method_1021(-0.01 - random.method_43058() * 0.015).method_1031(0, -0.012, 0);
                world.method_8406(ModParticles.STAR_MOTE, at.field_1352, at.field_1351, at.field_1350,
                        drift.field_1352, drift.field_1351, drift.field_1350);
            }
        }
    }
}
