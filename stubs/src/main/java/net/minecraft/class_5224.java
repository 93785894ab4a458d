// Stand-in for Minecraft's CharacterVisitor (net.minecraft.text.CharacterVisitor), not available here.
package net.minecraft;

@FunctionalInterface
public interface class_5224 {
    /** accept; false stops the visit */
    boolean accept(int index, class_2583 style, int codePoint);
}
