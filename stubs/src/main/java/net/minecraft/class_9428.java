// Stand-in for Minecraft's MapDecorationType (net.minecraft.item.map.MapDecorationType), not available here.
package net.minecraft;

public record class_9428(class_2960 comp_2511, boolean comp_2512, int comp_2513, boolean comp_2514, boolean comp_2515) { }
