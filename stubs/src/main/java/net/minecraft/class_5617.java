// Stand-in for Minecraft's EntityRendererFactory (net.minecraft.client.render.entity.EntityRendererFactory), not available here.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    /** create */
    class_897<T> method_32166(class_5618 context);

    /** EntityRendererFactory.Context */
    class class_5618 {
        private final class_310 client;

        public class_5618(class_310 client) { this.client = client; }
    }
}
