// Stand-in for Fabric API's RenderMaterial (net.fabricmc.fabric.api.renderer.v1.material), not available here.
package net.fabricmc.fabric.api.renderer.v1.material;

import net.fabricmc.fabric.api.util.*;

public record RenderMaterial(boolean emissive, boolean disableDiffuse, TriState ambientOcclusion) {
}
