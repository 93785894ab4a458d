// Stand-in for Fabric API's QuadEmitter (net.fabricmc.fabric.api.renderer.v1.mesh), not available here.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import java.util.*;
import net.fabricmc.fabric.api.renderer.v1.material.*;
import net.minecraft.class_2350;
import net.minecraft.class_777;
import org.jetbrains.annotations.Nullable;

public interface QuadEmitter {
    QuadEmitter fromVanilla(class_777 quad, RenderMaterial material, @Nullable class_2350 cullFace);

    QuadEmitter color(int vertexIndex, int color);

    QuadEmitter emit();

    /** An emitter that keeps every quad emitted (nothing is drawn). */
    final class Recorder implements QuadEmitter {
        public record Quad(class_777 source, RenderMaterial material, @Nullable class_2350 cullFace, int[] colors) {}

        public final List<Quad> emitted = new ArrayList<>();
        private class_777 quad;
        private RenderMaterial material;
        private class_2350 cullFace;
        private final int[] colors = {-1, -1, -1, -1};

        public QuadEmitter fromVanilla(class_777 quad, RenderMaterial material, @Nullable class_2350 cullFace) {
            this.quad = quad;
            this.material = material;
            this.cullFace = cullFace;
            // Fabric API copies the quad's vertex colors instead of resetting them.
            java.util.Arrays.fill(colors, -1);
            return this;
        }

        public QuadEmitter color(int vertexIndex, int color) { colors[vertexIndex] = color; return this; }

        /**
         * Records instead of drawing; Fabric API then resets all state, not only colors.
         */
        public QuadEmitter emit() {
            emitted.add(new Quad(quad, material, cullFace, colors.clone()));
            java.util.Arrays.fill(colors, -1);
            return this;
        }
    }
}
