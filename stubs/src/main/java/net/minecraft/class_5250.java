// Stand-in for Minecraft's MutableText (net.minecraft.text.MutableText), not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final class_7417 content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(class_7417 content) { this.content = content; }

    public static class_5250 method_43477(class_7417 content) { return new class_5250(content); }

    public class_7417 method_10851() { return content; }
    public List<class_2561> method_10855() { return siblings; }
    public class_2583 method_10866() { return style; }
    public class_5250 method_10862(class_2583 style) { this.style = style; return this; }
    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
    public class_5250 method_27692(class_124 formatting) { return method_10862(style.method_27706(formatting)); }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof class_5250 t && t.content.equals(content) && t.style.equals(style) && t.siblings.equals(siblings);
    }
    @Override public int hashCode() { return java.util.Objects.hash(content, style, siblings); }
    /**
     * Gives the plain string, unlike the game's class, whose toString shows the content and adds
     * its style and siblings when present.
     */
    @Override public String toString() { return getString(); }
}
