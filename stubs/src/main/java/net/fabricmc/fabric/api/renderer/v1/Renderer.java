// Stand-in for Fabric API's Renderer (net.fabricmc.fabric.api.renderer.v1), not available here.
package net.fabricmc.fabric.api.renderer.v1;

import net.fabricmc.fabric.api.renderer.v1.material.*;

public interface Renderer {
    MaterialFinder materialFinder();
}
