// Stand-in for Minecraft's Style (net.minecraft.text.Style), not available here.
package net.minecraft;

/** Colour and formatting flags of a text (null = inherited). */
public record class_2583(class_5251 color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null);

    public class_5251 method_10973() { return color; }
    /**
     * Only the colour and five flags are kept; Minecraft's style also holds click, hover,
     * insertion and font.
     */
    public class_2583 method_27703(class_5251 color) { return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated); }
    public class_2583 method_10977(class_124 color) { return method_27703(color == null ? null : class_5251.method_27718(color)); }
    public class_2583 method_10982(Boolean bold) { return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated); }
    public class_2583 method_10978(Boolean italic) { return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated); }
    public class_2583 method_27706(class_124 f) {
        return switch (f) {
            case field_1067 -> method_10982(true);
            case field_1056 -> method_10978(true);
            case field_1073 -> new class_2583(color, bold, italic, true, strikethrough, obfuscated);
            case field_1055 -> new class_2583(color, bold, italic, underlined, true, obfuscated);
            case field_1051 -> new class_2583(color, bold, italic, underlined, strikethrough, true);
            case field_1070 -> field_24360;
            default -> method_10977(f);
        };
    }
}
