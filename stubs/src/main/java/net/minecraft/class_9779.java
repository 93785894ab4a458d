// Stand-in for Minecraft's RenderTickCounter (net.minecraft.client.render.RenderTickCounter), not available here.
package net.minecraft;

public interface class_9779 {
    /** getTickDelta(ignoreFreeze) */
    float method_60637(boolean ignoreFreeze);

    /** A counter whose tick delta is set by the host between ticks. */
    final class Dynamic implements class_9779 {
        public float tickDelta;

        @Override
        public float method_60637(boolean ignoreFreeze) { return tickDelta; }
    }
}
