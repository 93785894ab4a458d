// Stand-in for Minecraft's TextRenderer (net.minecraft.client.font.TextRenderer), not available here.
package net.minecraft;

import java.util.*;

/** A fixed-width font: every character is {@link #CHAR_WIDTH} pixels wide, lines are 9 high. */
public class class_327 {
    public static final int CHAR_WIDTH = 6;
    /** fontHeight */
    public final int field_2000 = 9;

    /** getWidth(String) */
    public int method_1727(String text) { return text.codePointCount(0, text.length()) * CHAR_WIDTH; }

    /** getWidth(StringVisitable) */
    public int method_27525(class_5348 text) { return method_1727(text.getString()); }

    /** getWidth(OrderedText) */
    public int method_30880(class_5481 text) {
        int[] count = {0};
        text.method_30065((index, style, codePoint) -> {
            count[0]++;
            return true;
        });
        return count[0] * CHAR_WIDTH;
    }

    /** wrapLines: breaks at spaces (or inside a word longer than a line) so no line is wider than width */
    public List<class_5481> method_1728(class_5348 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        int perLine = Math.max(1, width / CHAR_WIDTH);
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ", -1)) {
                while (word.length() > perLine) {
                    if (!line.isEmpty()) {
                        lines.add(ordered(line.toString()));
                        line.setLength(0);
                    }
                    lines.add(ordered(word.substring(0, perLine)));
                    word = word.substring(perLine);
                }
                if (line.isEmpty()) {
                    line.append(word);
                } else if (line.length() + 1 + word.length() <= perLine) {
                    line.append(' ').append(word);
                } else {
                    lines.add(ordered(line.toString()));
                    line.setLength(0);
                    line.append(word);
                }
            }
            lines.add(ordered(line.toString()));
        }
        return lines;
    }

    private static class_5481 ordered(String line) { return class_2561.method_43470(line).method_30937(); }
}
