// Stand-in for Minecraft's OrderedText (net.minecraft.text.OrderedText), not available here.
package net.minecraft;

/** Styled characters ready to draw. */
@FunctionalInterface
public interface class_5481 {
    class_5481 field_26385 = visitor -> true;

    /** accept: visits each code point; false if the visitor stopped */
    boolean method_30065(class_5224 visitor);

    static class_5481 method_30747(String string, class_2583 style) {
        return visitor -> {
            for (int i = 0, n = 0; i < string.length(); i += Character.charCount(string.codePointAt(i)), n++) {
                if (!visitor.accept(n, style, string.codePointAt(i))) return false;
            }
            return true;
        };
    }
}
