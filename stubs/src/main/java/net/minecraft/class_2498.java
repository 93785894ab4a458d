// Stand-in for Minecraft's BlockSoundGroup (net.minecraft.sound.BlockSoundGroup), not available here.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11547 = vanilla("wood", 1.0F, 1.0F);
    public static final class_2498 field_11535 = vanilla("grass", 1.0F, 1.0F);
    public static final class_2498 field_11544 = vanilla("stone", 1.0F, 1.0F);
    public static final class_2498 field_11533 = vanilla("metal", 1.0F, 1.5F);
    public static final class_2498 field_11537 = vanilla("glass", 1.0F, 1.0F);

    public final float field_11540;
    public final float field_11539;
    /**
     * All five sounds are kept, but no getter exposes them, unlike the public class, which has one
     * getter per sound.
     */
    private final class_3414 breakSound, stepSound, placeSound, hitSound, fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound, class_3414 hitSound, class_3414 fallSound) {
        this.field_11540 = volume;
        this.field_11539 = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private static class_2498 vanilla(String name, float volume, float pitch) {
        return new class_2498(volume, pitch, sound(name, "break"), sound(name, "step"), sound(name, "place"), sound(name, "hit"), sound(name, "fall"));
    }
    private static class_3414 sound(String group, String what) {
        return class_3414.method_47908(class_2960.method_60656("block." + group + "." + what));
    }

}
