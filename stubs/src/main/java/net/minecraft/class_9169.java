// Stand-in for Minecraft's SpawnLocationTypes (net.minecraft.entity.SpawnLocationTypes), not available here.
package net.minecraft;

/** The spawn location kinds. */
public interface class_9169 {
    class_9168 field_48744 = (world, pos, type) -> true;
    /** ON_GROUND: air at the feet, something solid below. */
    class_9168 field_48745 = (world, pos, type) -> world.method_8320(pos).method_26215() && !world.method_8320(pos.method_10069(0, -1, 0)).method_26215();
}
