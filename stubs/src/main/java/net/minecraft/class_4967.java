// Stand-in for Minecraft's BiomeAdditionsSound (net.minecraft.sound.BiomeAdditionsSound), not available here.
package net.minecraft;

/** sound, chance */
public record class_4967(class_6880<class_3414> comp_2451, double comp_2452) {
}
