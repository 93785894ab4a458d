// Stand-in for Minecraft's DamageType (net.minecraft.entity.damage.DamageType), not available here.
package net.minecraft;

/** A damage kind: death message id and exhaustion. */
public record class_8110(String comp_1242, float comp_1244) {
}
