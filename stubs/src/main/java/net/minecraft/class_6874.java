// Stand-in for Minecraft's StructurePlacement (net.minecraft.world.gen.chunk.placement.StructurePlacement), not available here.
package net.minecraft;

import net.fabricmc.fabric.impl.datagen.Json;

/** Decides in which chunks a structure set may start; written with its "type" and salt. */
public abstract class class_6874 implements Json.Able {
    /** Whether the chunk is a start chunk of this placement for a world seed. */
    public abstract boolean isStartChunk(long seed, int chunkX, int chunkZ);
}
