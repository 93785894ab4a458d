// Stand-in for Minecraft's ClientPlayerInteractionManager (net.minecraft.client.network.ClientPlayerInteractionManager), not available here.
package net.minecraft;

public class class_636 {
    /** breakingBlock: the player is mining a block */
    public boolean field_3717;

    /** isBreakingBlock */
    public boolean method_2923() { return field_3717; }
}
