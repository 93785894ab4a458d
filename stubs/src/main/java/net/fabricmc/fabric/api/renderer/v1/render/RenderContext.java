// Stand-in for Fabric API's RenderContext (net.fabricmc.fabric.api.renderer.v1.render), not available here.
package net.fabricmc.fabric.api.renderer.v1.render;

import net.fabricmc.fabric.api.renderer.v1.mesh.*;

@FunctionalInterface
public interface RenderContext {
    QuadEmitter getEmitter();
}
