// Stand-in for Minecraft's BlockPredicate (net.minecraft.world.gen.blockpredicate.BlockPredicate), not available here.
package net.minecraft;

import java.util.function.BiPredicate;

/** A test on the block at a position. */
public interface class_6646 extends BiPredicate<class_5281, class_2338> {
    /** IS_AIR */
    class_6646 field_35696 = (world, pos) -> world.method_8320(pos).method_26215();

    /** solid */
    static class_6646 method_39585() {
        return (world, pos) -> world.method_8320(pos).method_26212(world, pos);
    }
}
