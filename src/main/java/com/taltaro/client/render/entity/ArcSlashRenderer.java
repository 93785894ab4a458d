/*
 * Draws the arc slash entity as stacked crescents, posed by its yaw, pitch and roll, and sized and
 * faded by its age against its lifetime. Eclipse arcs are larger and use a dark body with ember
 * and gold rims; plain arcs use pale, cyan and white glow layers.
 */
package com.taltaro.client.render.entity;

import com.taltaro.client.render.FxDraw;
import com.taltaro.entity.ArcSlashEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

/** Renders the arc slash as a crescent that grows and fades out over its short life. */
@Environment(EnvType.CLIENT)
public class ArcSlashRenderer extends class_897<ArcSlashEntity> {

    private static final int CYAN = 0x8FF0FF;
    private static final int PALE = 0xD9CCFF;
    private static final int EMBER = 0xFF8A3A;
    private static final int GOLD = 0xFFD27A;

    public ArcSlashRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public void method_3936(ArcSlashEntity arc, float yaw, float tickDelta,
                       class_4587 matrices, class_4597 buffers, int light) {
        float age = arc.field_6012 + tickDelta;
        float life = arc.lifetime();
        // t is life progress from 0 to 1; the clamp keeps the shape math in range past the
        // lifetime.
        float t = class_3532.method_15363(age / life, 0f, 1f);
        // Fade in quick, full for most of the flight, then fade out.
        float fadeIn = Math.min(1f, age / 2f);
        // Fade-out starts at 66% of the life and falls linearly, e.g. t = 0.83 gives 1 - 0.17 /
        // 0.34 = 0.5. fadeIn reaches 1 after two ticks.
        float fadeOut = t < 0.66f ? 1f : 1f - (t - 0.66f) / 0.34f;
        float alpha = fadeIn * fadeOut;
        // At t = 1 alpha is 0, so the final frame draws nothing.
        if (alpha <= 0f) return;

        boolean eclipse = arc.isEclipse();
        float grow = 1f + t * (eclipse ? 0.6f : 0.45f);  // widens as it flies
        // At t = 1 an eclipse radius reaches 2.5 * 1.6 = 4.0 and a plain one 1.5 * 1.45 = 2.175,
        // while thickness shrinks to 65%.
        float radius = (eclipse ? 2.5f : 1.5f) * grow;
        float thickness = (eclipse ? 0.95f : 0.55f) * (1f - t * 0.35f);

        // Pushed here and popped before the super call, so the rotations below affect only the
        // crescents.
        matrices.method_22903();
        // Hover at half height and face the arc's travel direction.
        matrices.method_22904(0.0, arc.method_17682() * 0.5, 0.0);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-class_3532.method_16439(tickDelta, arc.field_5982, arc.method_36454())));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(class_3532.method_16439(tickDelta, arc.field_6004, arc.method_36455())));
        // Yaw and pitch are interpolated between their previous and current values with tickDelta;
        // roll is used as is.
        matrices.method_22907(class_7833.field_40718.rotationDegrees(arc.roll()));   // roll about its plane

        if (eclipse) {
            // Void body, a warm limb, and a gold edge.
            FxDraw.crescent(matrices, FxDraw.dark(buffers, FxDraw.CRESCENT),
                    radius, thickness, 8, 4, 16, Math.round(235 * alpha));
            FxDraw.crescent(matrices, FxDraw.glow(buffers, FxDraw.CRESCENT),
                    radius * 1.04f, thickness * 0.45f,
                    FxDraw.ch(EMBER, 16, alpha), FxDraw.ch(EMBER, 8, alpha), FxDraw.ch(EMBER, 0, alpha), 255);
            FxDraw.crescent(matrices, FxDraw.glow(buffers, FxDraw.CRESCENT),
                    radius * 1.06f, thickness * 0.18f,
                    FxDraw.ch(GOLD, 16, alpha), FxDraw.ch(GOLD, 8, alpha), FxDraw.ch(GOLD, 0, alpha), 255);
        } else {
            // Wide pale wash, tight cyan seam, white-hot inner edge.
            float pale = alpha * 0.45f;
            FxDraw.crescent(matrices, FxDraw.glow(buffers, FxDraw.CRESCENT),
                    radius * 1.08f, thickness * 1.7f,
                    FxDraw.ch(PALE, 16, pale), FxDraw.ch(PALE, 8, pale), FxDraw.ch(PALE, 0, pale), 255);
            FxDraw.crescent(matrices, FxDraw.glow(buffers, FxDraw.CRESCENT),
                    radius, thickness,
                    FxDraw.ch(CYAN, 16, alpha), FxDraw.ch(CYAN, 8, alpha), FxDraw.ch(CYAN, 0, alpha), 255);
            FxDraw.crescent(matrices, FxDraw.glow(buffers, FxDraw.CRESCENT),
                    radius * 1.02f, thickness * 0.3f,
                    Math.round(255 * alpha), Math.round(255 * alpha), Math.round(255 * alpha), 255);
        }
        matrices.method_22909();
        super.method_3936(arc, yaw, tickDelta, matrices, buffers, light);
    }

    @Override
    public class_2960 method_3931(ArcSlashEntity entity) {
        // Reports the same crescent texture that the FxDraw buffers are built from.
        return FxDraw.CRESCENT;
    }
}
