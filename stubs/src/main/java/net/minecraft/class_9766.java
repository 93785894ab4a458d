// Stand-in for Minecraft's DecoratedPotPattern (net.minecraft.block.DecoratedPotPattern), not available here.
package net.minecraft;

public record class_9766(class_2960 comp_2810) { }
