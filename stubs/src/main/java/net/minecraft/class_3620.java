// Stand-in for Minecraft's MapColor (net.minecraft.block.MapColor), not available here.
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16008 = new class_3620(0, 0);
    public static final class_3620 field_16023 = new class_3620(11, 0x707070);
    public static final class_3620 field_16024 = new class_3620(17, 0x6699D8);
    public static final class_3620 field_16014 = new class_3620(24, 0x7F3FB2);
    public static final class_3620 field_16016 = new class_3620(5, 0xA0A0FF);
    public static final class_3620 field_15984 = new class_3620(25, 0x334CB2);
    public static final class_3620 field_16009 = new class_3620(29, 0x191919);
    public static final class_3620 field_15994 = new class_3620(30, 0xFAEE4D);
    public static final class_3620 field_15990 = new class_3620(45, 0x575C5C);
    public static final class_3620 field_16029 = new class_3620(46, 0x7A4958);
    public static final class_3620 field_16015 = new class_3620(47, 0x4C3E5C);
    public static final class_3620 field_16027 = new class_3620(43, 0x392923);
    public final int field_16021;
    public final int field_16011;

    private class_3620(int id, int color) {
        this.field_16021 = id;
        this.field_16011 = color;
    }
}
