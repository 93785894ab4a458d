// Stand-in for Minecraft's ConfiguredCarver (net.minecraft.world.gen.carver.ConfiguredCarver), not available here.
package net.minecraft;

/** A carver with its configuration; no carver runs here, biomes only list them. */
public record class_2922<WC>(Object carver, WC config) {
}
