// Stand-in for Minecraft's MusicSound (net.minecraft.sound.MusicSound), not available here.
package net.minecraft;

public class class_5195 {
    private final class_6880<class_3414> sound;
    /**
     * The delays and the replace flag are stored, but unlike the game's class nothing here reads
     * them back.
     */
    private final int minDelay;
    private final int maxDelay;
    private final boolean replaceCurrentMusic;

    public class_5195(class_6880<class_3414> sound, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
        this.sound = sound;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.replaceCurrentMusic = replaceCurrentMusic;
    }

    /** getSound */
    public class_6880<class_3414> method_27279() { return sound; }

}
