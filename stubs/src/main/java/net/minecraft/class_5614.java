// Stand-in for Minecraft's BlockEntityRendererFactory (net.minecraft.client.render.block.entity.BlockEntityRendererFactory), not available here.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    /** create */
    class_827<T> method_32143(class_5615 context);

    /** BlockEntityRendererFactory.Context */
    class class_5615 {
        private final class_310 client;

        public class_5615(class_310 client) { this.client = client; }
    }
}
