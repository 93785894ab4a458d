// Stand-in for Fabric API's MaterialFinder (net.fabricmc.fabric.api.renderer.v1.material), not available here.
package net.fabricmc.fabric.api.renderer.v1.material;

import net.fabricmc.fabric.api.util.*;

/**
 * Fabric API's finder has further settings and a clear method, which this stub lacks.
 */
public interface MaterialFinder {
    MaterialFinder emissive(boolean emissive);

    MaterialFinder disableDiffuse(boolean disable);

    MaterialFinder ambientOcclusion(TriState mode);

    RenderMaterial find();

    /** A finder starting from the standard material. */
    final class Basic implements MaterialFinder {
        private boolean emissive;
        private boolean disableDiffuse;
        private TriState ao = TriState.DEFAULT;

        public MaterialFinder emissive(boolean emissive) { this.emissive = emissive; return this; }

        public MaterialFinder disableDiffuse(boolean disable) { this.disableDiffuse = disable; return this; }

        public MaterialFinder ambientOcclusion(TriState mode) { this.ao = mode; return this; }

        public RenderMaterial find() { return new RenderMaterial(emissive, disableDiffuse, ao); }
    }
}
