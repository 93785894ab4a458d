// Stand-in for Minecraft's ItemUsageContext (net.minecraft.item.ItemUsageContext), not available here.
package net.minecraft;

public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }
    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }
    /** getBlockPos: the clicked block */
    public class_2338 method_8037() { return hit.method_17777(); }
    /** getSide */
    public class_2350 method_8038() { return hit.method_17780(); }
    /** getHitPos */
    public class_243 method_17698() { return hit.method_17784(); }
    /** getHitResult */
    protected class_3965 method_30344() { return hit; }
    /** getStack */
    public class_1799 method_8041() { return stack; }
    /** getPlayer */
    public class_1657 method_8036() { return player; }
    /** getHand */
    public class_1268 method_20287() { return hand; }
    /** getWorld */
    public class_1937 method_8045() { return world; }
    /** getHorizontalPlayerFacing */
    public class_2350 method_8042() {
        if (player == null) return class_2350.field_11043;
        return switch (Math.floorMod((int) Math.floor(player.method_36454() / 90.0 + 0.5), 4)) {
            case 0 -> class_2350.field_11035;
            case 1 -> class_2350.field_11039;
            case 2 -> class_2350.field_11043;
            default -> class_2350.field_11034;
        };
    }
}
