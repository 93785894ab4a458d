// Stand-in for Fabric API's RendererAccess (net.fabricmc.fabric.api.renderer.v1), not available here.
package net.fabricmc.fabric.api.renderer.v1;

import net.fabricmc.fabric.api.renderer.v1.material.*;
import org.jetbrains.annotations.Nullable;

public final class RendererAccess {
    public static final RendererAccess INSTANCE = new RendererAccess();
    @Nullable private Renderer renderer = MaterialFinder.Basic::new;

    private RendererAccess() {}

    /**
     * A second call replaces it; Fabric API throws instead.
     */
    public void registerRenderer(@Nullable Renderer renderer) { this.renderer = renderer; }

    @Nullable
    public Renderer getRenderer() { return renderer; }
}
