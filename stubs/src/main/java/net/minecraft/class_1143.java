// Stand-in for Minecraft's MusicType (net.minecraft.sound.MusicType), not available here.
package net.minecraft;

public class class_1143 {
    public static class_5195 method_27283(class_6880<class_3414> sound) { return new class_5195(sound, 12000, 24000, false); }
}
