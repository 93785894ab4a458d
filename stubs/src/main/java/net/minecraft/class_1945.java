// Stand-in for Minecraft's ModifiableWorld (net.minecraft.world.ModifiableWorld), not available here.
package net.minecraft;

/** What features write through: a block state set at a position with update flags. */
public interface class_1945 {
    /** setBlockState */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
}
