// Stand-in for Minecraft's PlayerAbilities (net.minecraft.entity.player.PlayerAbilities), not available here.
package net.minecraft;

/** A player's abilities. */
public class class_1656 {
    public boolean field_7480, field_7479, field_7478, field_7477;
    public boolean field_7476 = true;
}
