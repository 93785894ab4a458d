/*
 * Renders each bolt as effects only, chosen by kind(): STAR and SHARD are comets differing in
 * size, trail and tint, FRAGMENT is a large white comet with a violet glow, and VOID is a dark
 * orb. Billboards sit at centre, half of method_17682 above the bolt's position, while trail beams
 * use world points built from the interpolated origin. The super call runs after all effects, and
 * method_3931 supplies FxDraw.ORB as the texture.
 */
package com.taltaro.client.render.entity;

import com.taltaro.client.render.BeamRenderer;
import com.taltaro.client.render.FxDraw;
import com.taltaro.entity.StarboltEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

/**
 * Draws the fired bolts as effects only: a comet whose tail trails opposite
 * its velocity, or for the void kind a dark orb with an ember rim.
 */
@Environment(EnvType.CLIENT)
public class StarboltRenderer extends class_897<StarboltEntity> {

    private static final int CYAN = 0x8FF0FF;
    private static final int VIOLET = 0xB79CFF;
    private static final int EMBER = 0xFF9A3D;
    private static final int WHITE = 0xFFFFFF;

    public StarboltRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(StarboltEntity bolt, float yaw, float partialTick,
                       class_4587 matrices, class_4597 vcp, int light) {
        float time = bolt.field_6012 + partialTick;
        class_243 centre = new class_243(0, bolt.method_17682() * 0.5, 0);
        // The velocity orients the comet trail; only its direction is used.
        class_243 flight = bolt.method_18798();
        class_243 origin = bolt.method_30950(partialTick);

        switch (bolt.kind()) {
            // STAR has a 0.8 head with a 2.5-block trail; SHARD a smaller 0.55 head with a
            // 1.8-block trail.
            case STAR -> comet(matrices, vcp, origin, centre, flight, 0.80f, 2.5f, CYAN, time);
            case SHARD -> comet(matrices, vcp, origin, centre, flight, 0.55f, 1.8f, VIOLET, time);
            case VOID -> {
                // A pulsing ember rim around two dark discs.
                float pulse = 1f + 0.12f * class_3532.method_15374(time * 0.6f);
                FxDraw.glowBillboard(matrices, vcp, centre, 1.6f * pulse, time * 4f, EMBER, 0.55f);
                // A wider, slightly translucent disc under a smaller opaque one gives the orb a
                // soft edge inside the rim.
                FxDraw.darkBillboard(matrices, vcp, centre, 1.15f * pulse, 0.95f);
                FxDraw.darkBillboard(matrices, vcp, centre, 0.8f, 1.0f);
            }
            case FRAGMENT -> {
                // A large white comet with a spinning violet glow.
                comet(matrices, vcp, origin, centre, flight, 1.6f, 1.6f, WHITE, time);
                FxDraw.glowBillboard(matrices, vcp, centre, 2.6f, -time * 6f, VIOLET, 0.8f);
            }
            // Other kinds draw no effects.
            default -> {
            }
        }
        super.method_3936(bolt, yaw, partialTick, matrices, vcp, light);
    }

    /** A bright flickering head with a beam trail behind it. */
    private static void comet(class_4587 matrices, class_4597 vcp, class_243 origin,
                              class_243 centre, class_243 flight, float size, float trailLength,
                              int rgb, float time) {
        // twinkle moves between 0.8 and 1.0; for STAR the outer head is 1.44 wide at most.
        float twinkle = 0.9f + 0.1f * class_3532.method_15374(time * 2.3f);
        FxDraw.glowBillboard(matrices, vcp, centre, size * 1.8f * twinkle, time * 8f, rgb, 0.9f);
        FxDraw.glowBillboard(matrices, vcp, centre, size * 0.7f, -time * 5f, WHITE, 1.0f);
        // Near-zero velocity (squared length up to 1e-4) skips the trail, since it has no
        // direction to normalize.
        if (flight.method_1027() > 1e-4) {
            // The trail points opposite the flight direction.
            class_243 head = origin.method_1019(centre);
            // Example: a bolt flying along +X with trailLength 2.5 has its tail 2.5 blocks behind
            // the head on X.
            class_243 tail = head.method_1020(flight.method_1029().method_1021(trailLength));
            BeamRenderer.draw(matrices, vcp, origin, head, tail, size * 0.6f, rgb, 0.8f, time * 0.2f);
            // A thinner white beam over the first half of the trail brightens the part next to the
            // head.
            BeamRenderer.draw(matrices, vcp, origin, head, head.method_35590(tail, 0.5), size * 0.25f, WHITE, 0.9f, time * 0.2f);
        }
    }

    @Override
    public class_2960 method_3931(StarboltEntity entity) {
        return FxDraw.ORB;
    }
}
