// Stand-in for Minecraft's StringVisitable (net.minecraft.text.StringVisitable), not available here.
package net.minecraft;

public interface class_5348 {

    String getString();

}
