// Stand-in for Fabric API's WorldRenderContext (net.fabricmc.fabric.api.client.rendering.v1), not available here.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_638;
import net.minecraft.class_9779;
import org.jetbrains.annotations.Nullable;

/**
 * This stub declares only some of the accessors that Fabric API's WorldRenderContext offers.
 */
public interface WorldRenderContext {
    @Nullable class_4587 matrixStack();

    @Nullable class_4597 consumers();

    class_4184 camera();

    class_9779 tickCounter();

    class_638 world();

    @Nullable class_4604 frustum();
}
