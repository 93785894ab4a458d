// Stand-in for Minecraft's TranslatableTextContent (net.minecraft.text.TranslatableTextContent), not available here.
package net.minecraft;

import java.util.Arrays;

/** A translation key with its arguments and fallback; read through the loaded language ({@link class_1074}), else as the key (or fallback). */
public class class_2588 implements class_7417 {
    private final String key;
    private final String fallback;
    private final Object[] args;

    public class_2588(String key, String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public String method_11022() { return key; }
    public String asString() {
        String pattern = class_1074.TRANSLATIONS.get(key);
        if (pattern == null) return fallback != null ? fallback : key;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof class_2561 text ? text.getString() : a).toArray();
        try {
            return String.format(java.util.Locale.ROOT, pattern, shown);
        } catch (java.util.IllegalFormatException e) {
            return pattern;
        }
    }
    @Override public boolean equals(Object o) {
        return o instanceof class_2588 t && t.key.equals(key) && java.util.Objects.equals(t.fallback, fallback) && Arrays.equals(t.args, args);
    }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
