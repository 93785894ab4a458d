// Stand-in for Minecraft's CommandRegistryAccess (net.minecraft.command.CommandRegistryAccess), not available here.
package net.minecraft;

/** Handed to command registration; the mod's commands do not read it. */
public interface class_7157 {
}
