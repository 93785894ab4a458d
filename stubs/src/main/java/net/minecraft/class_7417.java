// Stand-in for Minecraft's TextContent (net.minecraft.text.TextContent), not available here.
package net.minecraft;

/** What a text shows before its siblings: a literal string, a translation key... */
public interface class_7417 {
    /** The plain string of this content (no translations are loaded here). */
    String asString();
}
