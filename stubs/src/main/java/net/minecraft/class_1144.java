// Stand-in for Minecraft's SoundManager (net.minecraft.client.sound.SoundManager), not available here.
package net.minecraft;

import java.util.*;

public class class_1144 {
    /** Every sound played, in order (nothing is heard). */
    public final List<class_1113> played = new ArrayList<>();

    /** play */
    public void method_4873(class_1113 sound) { played.add(sound); }
}
