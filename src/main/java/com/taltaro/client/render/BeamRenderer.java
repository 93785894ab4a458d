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

import org.joml.Matrix4f;

/**
 * Textured, camera-facing beams between two points, drawn at full brightness.
 */
@Environment(EnvType.CLIENT)
public final class BeamRenderer {

    public static final class_2960 TEXTURE = Taltaro.id("textures/entity/beam.png");

    private BeamRenderer() {}

    /**
     * Draws a beam from {@code start} to {@code end} as a single quad turned
     * towards the camera.
     *
     * <p>Vertices are emitted relative to {@code origin}. The colour is scaled
     * by {@code intensity}, and the texture's v coordinate runs from
     * {@code scroll} along the beam.</p>
     */
    public static void draw(class_4587 matrices, class_4597 consumers,
                            class_243 origin, class_243 start, class_243 end,
                            float width, int rgb, float intensity, float scroll) {

        // Beams shorter than 0.01 blocks (squared length below 1e-4) are skipped, which also
        // avoids normalising a zero vector.
        if (intensity <= 0.0f || start.method_1025(end) < 1.0e-4)
            return;

        // Fading and facing use the game camera, while vertex positions are relative to origin.
        class_243 camera = class_310.method_1551().field_1773.method_19418().method_19326();
        class_243 beamVector = end.method_1020(start);

        // Fade the beam out as the camera comes within about its width of the
        // beam's axis, so it doesn't fill the view when the camera is inside it.
        double along = class_3532.method_15350(
                camera.method_1020(start).method_1026(beamVector) / beamVector.method_1027(),
                0.0, 1.0);

        // The distance from the camera to the nearest point of the segment, not to its infinite
        // line.
        double toAxis = camera.method_1022(start.method_1019(beamVector.method_1021(along)));

        // For width 2.6 the beam is invisible within 1.3 of the axis and reaches full strength at
        // 5.2. The fade ramp is never shorter than 0.6.
        intensity *= (float) class_3532.method_15350((toAxis - width * 0.5) / Math.max(0.6, width * 1.5), 0.0, 1.0);

        if (intensity <= 0.01f)
            return;

        // Subtracting origin keeps the float vertex coordinates small.
        class_243 a = start.method_1020(origin);
        class_243 b = end.method_1020(origin);

        // The quad's width runs perpendicular to both the beam and the
        // direction from its midpoint to the camera.
        class_243 axis = b.method_1020(a);
        class_243 toCamera = camera.method_1020(origin).method_1020(a.method_1019(b).method_1021(0.5));
        class_243 side = axis.method_1036(toCamera);

        if (side.method_1027() < 1.0e-6)                     // viewing exactly down the beam
            side = axis.method_1036(new class_243(0, 1, 0));

        side = side.method_1029().method_1021(width * 0.5);

        // Alpha is always 0xFF, so intensity dims only through colour. CYAN at 0.40 gives r 57, g
        // 96, b 102.
        int r = Math.round(((rgb >> 16) & 0xFF) * intensity);
        int g = Math.round(((rgb >> 8) & 0xFF) * intensity);
        int bl = Math.round((rgb & 0xFF) * intensity);

        // Scroll moves the pattern along the beam's length.
        float length = (float) axis.method_1033();
        float scrollNear = scroll;
        // v advances 0.5 per block, so a 60-block beam spans 30 units of v.
        float scrollFar = scroll + length * 0.5f;

        class_4588 consumer = consumers.getBuffer(class_1921.method_23026(TEXTURE));
        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f matrix = entry.method_23761();

        class_243 p1 = a.method_1020(side);
        class_243 p2 = a.method_1019(side);
        class_243 p3 = b.method_1019(side);
        class_243 p4 = b.method_1020(side);

        // The quad is emitted in both windings so it shows from either side.
        corner(consumer, matrix, entry, p1, 0.0f, scrollNear, r, g, bl);
        corner(consumer, matrix, entry, p2, 1.0f, scrollNear, r, g, bl);
        corner(consumer, matrix, entry, p3, 1.0f, scrollFar, r, g, bl);
        corner(consumer, matrix, entry, p4, 0.0f, scrollFar, r, g, bl);

        corner(consumer, matrix, entry, p4, 0.0f, scrollFar, r, g, bl);
        corner(consumer, matrix, entry, p3, 1.0f, scrollFar, r, g, bl);
        corner(consumer, matrix, entry, p2, 1.0f, scrollNear, r, g, bl);
        corner(consumer, matrix, entry, p1, 0.0f, scrollNear, r, g, bl);
    }

    private static void corner(class_4588 consumer, Matrix4f matrix, class_4587.class_4665 entry,
                               class_243 p, float u, float v, int r, int g, int b) {
        // Full-bright light, no overlay and an upward normal on every vertex.
        consumer.method_22918(matrix, (float) p.field_1352, (float) p.field_1351, (float) p.field_1350)
                .method_1336(r, g, b, 0xFF)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_60803(0xF000F0)
                .method_60831(entry, 0.0f, 1.0f, 0.0f);
    }

}
