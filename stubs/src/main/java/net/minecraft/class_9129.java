// Stand-in for Minecraft's RegistryByteBuf (net.minecraft.network.RegistryByteBuf), not available here.
package net.minecraft;

import io.netty.buffer.ByteBuf;

/** A packet buffer that knows the registries (for codecs of registry entries). */
public class class_9129 extends class_2540 {
    private final class_5455 registryManager;

    public class_9129(ByteBuf buf, class_5455 registryManager) {
        super(buf);
        this.registryManager = registryManager;
    }

}
