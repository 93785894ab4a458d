// Stand-in for Minecraft's ClientPlayerInteractionManager (net.minecraft.client.network.ClientPlayerInteractionManager), not available here.
package net.minecraft;

public class class_636 {
    /** breakingBlock: the player is mining a block */
    public boolean field_3717;

    /** interactItem: the item's use in the client's world (the server runs its own half when told) */
    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960()) return class_1269.field_5811;
        class_1271<class_1799> result = stack.method_7909().method_7836(player.method_37908(), player, hand);
        if (result.method_5466() != stack) player.method_6122(hand, result.method_5466());
        return result.method_5467();
    }

    /** isBreakingBlock */
    public boolean method_2923() { return field_3717; }
}
