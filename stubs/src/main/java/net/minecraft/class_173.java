// Stand-in for Minecraft's LootContextTypes (net.minecraft.loot.context.LootContextTypes), not available here.
package net.minecraft;

public final class class_173 {
    /** ENTITY */
    public static final class_176 field_1173 = new class_176("entity");
    /** CHEST */
    public static final class_176 field_1179 = new class_176("chest");
    /** BLOCK */
    public static final class_176 field_1172 = new class_176("block");

    private class_173() {}
}
