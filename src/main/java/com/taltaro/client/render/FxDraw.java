/*
 * Static helpers that write textured, full-bright quads into vertex buffers for effect renderers.
 * The texture-specific helpers (glow and dark billboards, the ground ring) first obtain a buffer
 * from a layer helper, then emit quads corner by corner through vertex. The billboard and crescent
 * helpers take a buffer the caller already holds. Billboards change the pose only between the
 * calls at their start and end, while the ring and crescent draw with the pose as given.
 */
package com.taltaro.client.render;

import com.taltaro.Taltaro;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

/**
 * Shared quad-drawing helpers for custom effect renderers: camera-facing billboards, a flat
 * ground ring and a crescent mesh. All vertices are written full-bright.
 */
@Environment(EnvType.CLIENT)
public final class FxDraw {

    /**
     * Texture shared by the glow and dark billboards, so both blob kinds use one shape.
     */
    public static final class_2960 ORB = Taltaro.id("textures/entity/orb.png");
    public static final class_2960 CRESCENT = Taltaro.id("textures/entity/crescent.png");

    /**
     * Only static helpers exist, so no instance is ever made.
     */
    private FxDraw() {}

    // ---------------------------------------------------------------------------------- layers

    /** Glowing translucent-emissive buffer for the given texture. */
    public static class_4588 glow(class_4597 consumers, class_2960 texture) {
        return consumers.getBuffer(class_1921.method_23026(texture));
    }

    /** Buffer for dark blobs, in a separate layer from {@link #glow}. */
    public static class_4588 dark(class_4597 consumers, class_2960 texture) {
        return consumers.getBuffer(class_1921.method_42600(texture));
    }

    // ---------------------------------------------------------------------------------- quads

    /** Camera-facing textured quad, {@code size} blocks wide, rolled {@code roll} degrees. */
    public static void billboard(class_4587 m, class_4588 vc, class_243 at, float size, float roll,
                                 int r, int g, int b, int a) {
        m.method_22903();
        m.method_22904(at.field_1352, at.field_1351, at.field_1350);
        // The camera's rotation turns the quad, which is built in the local XY plane, toward the
        // viewer before the roll is applied about the facing axis.
        m.method_22907(class_310.method_1551().field_1773.method_19418().method_23767());
        m.method_22907(class_7833.field_40718.rotationDegrees(roll));
        class_4587.class_4665 entry = m.method_23760();
        Matrix4f mat = entry.method_23761();
        // Corners sit at plus or minus half the size, so size 2 gives a quad spanning -1 to 1 on
        // both axes.
        float s = size * 0.5f;
        // Lower corners take v = 1 and upper corners v = 0, so the texture appears upright.
        vertex(vc, mat, entry, -s, -s, 0, 0, 1, r, g, b, a);
        vertex(vc, mat, entry, s, -s, 0, 1, 1, r, g, b, a);
        vertex(vc, mat, entry, s, s, 0, 1, 0, r, g, b, a);
        vertex(vc, mat, entry, -s, s, 0, 0, 0, r, g, b, a);
        m.method_22909();
    }

    public static void glowBillboard(class_4587 m, class_4597 consumers, class_243 at,
                                     float size, float roll, int rgb, float intensity) {
        // Returning before glow avoids requesting a buffer when nothing would be drawn.
        if (intensity <= 0f) return;
        billboard(m, glow(consumers, ORB), at, size, roll,
                ch(rgb, 16, intensity), ch(rgb, 8, intensity), ch(rgb, 0, intensity), 255);
    }

    /** Dark blob, alpha-faded. See {@link #dark}. */
    public static void darkBillboard(class_4587 m, class_4597 consumers, class_243 at,
                                     float size, float alpha) {
        if (alpha <= 0f) return;
        // Colour is a fixed near-black with only alpha varying, for example alpha 0.5 gives
        // round(127.5) = 128; the clamp keeps values above 1 at 255.
        billboard(m, dark(consumers, ORB), at, size, 0f, 6, 4, 14, Math.round(255 * class_3532.method_15363(alpha, 0f, 1f)));
    }

    /**
     * Flat ring in the ground plane around {@code center}, in world space, with the texture
     * scrolled along v by {@code scroll}; never billboarded to the camera.
     */
    public static void groundRing(class_4587 m, class_4597 consumers, class_243 center,
                                  float radius, float width, int rgb, float intensity, float scroll) {
        // Skips empty or near-zero rings before any buffer is requested.
        if (intensity <= 0f || radius <= 0.01f) return;
        class_4588 vc = glow(consumers, BeamRenderer.TEXTURE);
        int r = ch(rgb, 16, intensity), g = ch(rgb, 8, intensity), b = ch(rgb, 0, intensity);
        // Segment count grows with radius but stays between 12 and 96: radius 1 gives 6, raised to
        // 12; radius 5 gives 30; radius 20 gives 120, capped at 96.
        int segments = class_3532.method_15340((int) (radius * 6f), 12, 96);
        // Clamping at zero turns a band wider than the ring into a filled disc, for example radius
        // 0.5 and width 2 give inner -0.5, raised to 0.
        float inner = Math.max(0f, radius - width * 0.5f);
        float outer = radius + width * 0.5f;
        class_4587.class_4665 entry = m.method_23760();
        Matrix4f mat = entry.method_23761();
        float y = (float) center.field_1351;
        for (int i = 0; i < segments; i++) {
            // Angles run from 0 to one full turn, so the last segment meets the first.
            double a0 = i * 6.2831855f / segments;
            double a1 = (i + 1) * 6.2831855f / segments;
            float c0 = (float) Math.cos(a0), s0 = (float) Math.sin(a0);
            float c1 = (float) Math.cos(a1), s1 = (float) Math.sin(a1);
            float x = (float) center.field_1352, z = (float) center.field_1350;
            // Each segment advances v by a quarter, so the texture repeats every four segments and
            // scroll shifts the whole pattern along the ring.
            float v0 = scroll + i * 0.25f;
            float v1 = v0 + 0.25f;
            vertex(vc, mat, entry, x + c0 * inner, y, z + s0 * inner, 0, v0, r, g, b, 255);
            vertex(vc, mat, entry, x + c0 * outer, y, z + s0 * outer, 1, v0, r, g, b, 255);
            vertex(vc, mat, entry, x + c1 * outer, y, z + s1 * outer, 1, v1, r, g, b, 255);
            vertex(vc, mat, entry, x + c1 * inner, y, z + s1 * inner, 0, v1, r, g, b, 255);
            // Underside: both faces so the ring reads from above and below.
            vertex(vc, mat, entry, x + c1 * inner, y, z + s1 * inner, 0, v1, r, g, b, 255);
            vertex(vc, mat, entry, x + c1 * outer, y, z + s1 * outer, 1, v1, r, g, b, 255);
            vertex(vc, mat, entry, x + c0 * outer, y, z + s0 * outer, 1, v0, r, g, b, 255);
            vertex(vc, mat, entry, x + c0 * inner, y, z + s0 * inner, 0, v0, r, g, b, 255);
        }
    }

    /**
     * Crescent mesh: 14 segments along an arc symmetric about X, with a thickness that tapers
     * to zero at the tips. Drawn on both faces.
     */
    public static void crescent(class_4587 m, class_4588 vc, float radius, float thickness,
                                int r, int g, int b, int a) {
        class_4587.class_4665 entry = m.method_23760();
        Matrix4f mat = entry.method_23761();
        int segments = 14;
        float span = 1.3962634f; // 80 degrees either side of forward
        for (int i = 0; i < segments; i++) {
            // At i = 0 the start angle is -span, and at the last segment the end angle reaches
            // +span, so the arc is symmetric.
            float t0 = -span + (2f * span) * i / segments;
            float t1 = -span + (2f * span) * (i + 1) / segments;
            float[] p0 = arc(radius, thickness, t0);
            float[] p1 = arc(radius, thickness, t1);
            // u runs from 0 to 1 across the whole arc, so one copy of the texture stretches tip to
            // tip.
            float u0 = (float) i / segments, u1 = (float) (i + 1) / segments;
            vertex(vc, mat, entry, p0[0], p0[1], p0[3], u0, 0, r, g, b, a);
            vertex(vc, mat, entry, p1[0], p1[1], p1[3], u1, 0, r, g, b, a);
            vertex(vc, mat, entry, p1[0], p1[2], p1[3], u1, 1, r, g, b, a);
            vertex(vc, mat, entry, p0[0], p0[2], p0[3], u0, 1, r, g, b, a);
            // Back face.
            vertex(vc, mat, entry, p0[0], p0[2], p0[3], u0, 1, r, g, b, a);
            vertex(vc, mat, entry, p1[0], p1[2], p1[3], u1, 1, r, g, b, a);
            vertex(vc, mat, entry, p1[0], p1[1], p1[3], u1, 0, r, g, b, a);
            vertex(vc, mat, entry, p0[0], p0[1], p0[3], u0, 0, r, g, b, a);
        }
    }

    /** Arc point + ramped thickness: index 0 = x, 1 = top y, 2 = bottom y, 3 = z. */
    private static float[] arc(float radius, float thickness, float theta) {
        float cos = class_3532.method_15362(theta);
        float x = radius * class_3532.method_15374(theta);
        // z is zero at the centre and grows more negative toward the tips, bending the arc
        // backward.
        float z = radius * (cos - 1f) * 0.9f;
        float droop = -radius * 0.35f * (1f - cos);
        // Thickness peaks at theta 0 (cos 1, factor 1) and near the 80-degree tips cos is about
        // 0.174, leaving a factor near zero, so the tips taper almost to a point.
        float h = thickness * (float) Math.pow(Math.max(0f, cos - 0.17f) / 0.83f, 1.3);
        // The top edge sits 35 percent of the thickness above the drooped centre line and the
        // bottom edge 65 percent below it, so the band hangs mostly downward.
        return new float[] { x, droop + h * 0.35f, droop - h * 0.65f, z };
    }

    // ---------------------------------------------------------------------------------- helpers

    public static int ch(int rgb, int shift, float intensity) {
        // Extracts one 8-bit channel and scales it by intensity limited to 0..1, for example
        // 0xFF8000 with shift 8 and intensity 0.5 gives 128 * 0.5 = 64.
        return Math.round(((rgb >> shift) & 0xFF) * class_3532.method_15363(intensity, 0f, 1f));
    }

    /** Full-bright vertex with the default overlay and an up-facing normal. */
    public static void vertex(class_4588 vc, Matrix4f m, class_4587.class_4665 entry,
                              float x, float y, float z, float u, float v, int r, int g, int b, int a) {
        // Every vertex gets the same up-facing normal, whatever the quad's orientation, including
        // camera-facing billboards.
        vc.method_22918(m, x, y, z).method_1336(r, g, b, a).method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_60831(entry, 0f, 1f, 0f);
    }
}
