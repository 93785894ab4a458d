// Stand-in for Minecraft's SoundInstance (net.minecraft.client.sound.SoundInstance), not available here.
package net.minecraft;

public interface class_1113 {
}
