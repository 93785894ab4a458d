// Stand-in for Minecraft's VertexConsumerProvider (net.minecraft.client.render.VertexConsumerProvider), not available here.
package net.minecraft;

import java.util.*;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Immediate: one recording buffer per render layer, kept for inspection. */
    class class_4598 implements class_4597 {
        public final Map<class_1921, class_287> buffers = new LinkedHashMap<>();
        public int draws;

        @Override
        public class_4588 getBuffer(class_1921 layer) { return buffers.computeIfAbsent(layer, l -> new class_287()); }

        /** draw */
        public void method_22993() { draws++; }
    }
}
