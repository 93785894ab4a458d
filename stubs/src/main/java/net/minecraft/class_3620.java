// Stand-in for Minecraft's MapColor (net.minecraft.block.MapColor), not available here.
package net.minecraft;

/**
 * Only twelve of the game's map colours exist here. Unlike MapColor, there is no lookup of a
 * colour by its id and no render colour shaded by brightness.
 */
public class class_3620 {
    public static final class_3620 field_16008 = new class_3620(0, 0); // CLEAR
    public static final class_3620 field_16023 = new class_3620(11, 0x707070); // STONE_GRAY
    public static final class_3620 field_16024 = new class_3620(17, 0x6699D8); // LIGHT_BLUE
    public static final class_3620 field_16014 = new class_3620(24, 0x7F3FB2); // PURPLE
    public static final class_3620 field_16016 = new class_3620(5, 0xA0A0FF); // PALE_PURPLE
    public static final class_3620 field_15984 = new class_3620(25, 0x334CB2); // BLUE
    public static final class_3620 field_16009 = new class_3620(29, 0x191919); // BLACK
    public static final class_3620 field_15994 = new class_3620(30, 0xFAEE4D); // GOLD
    public static final class_3620 field_15990 = new class_3620(45, 0x575C5C); // TERRACOTTA_CYAN
    public static final class_3620 field_16029 = new class_3620(46, 0x7A4958); // TERRACOTTA_PURPLE
    public static final class_3620 field_16015 = new class_3620(47, 0x4C3E5C); // TERRACOTTA_BLUE
    public static final class_3620 field_16027 = new class_3620(43, 0x392923); // TERRACOTTA_GRAY
    public final int field_16021;
    public final int field_16011;

    private class_3620(int id, int color) {
        this.field_16021 = id;
        this.field_16011 = color;
    }
}
