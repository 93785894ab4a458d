// Stand-in for Minecraft's LocalDifficulty (net.minecraft.world.LocalDifficulty), not available here.
package net.minecraft;

public class class_1266 {
    private final float field_5798;

    public class_1266(float localDifficulty) { this.field_5798 = localDifficulty; }

}
