// Stand-in for Minecraft's ArmorTrimMaterial (net.minecraft.item.trim.ArmorTrimMaterial), not available here.
package net.minecraft;

/** A trim material (its per-armour-material overrides left out). */
public record class_8054(String comp_1207, class_6880<class_1792> comp_1208, float comp_1209, class_2561 comp_1212) { }
