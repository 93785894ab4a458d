// Stand-in for Minecraft's StructureType (net.minecraft.world.gen.structure.StructureType), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/** A registered structure type: the codec of its structures. */
public interface class_7151<S extends class_3195> {
    /** codec */
    MapCodec<S> codec();
}
