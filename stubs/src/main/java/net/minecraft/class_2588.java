// Stand-in for Minecraft's TranslatableTextContent (net.minecraft.text.TranslatableTextContent), not available here.
package net.minecraft;

import java.util.Arrays;

/** A translation key with its arguments and fallback; with no language loaded it reads as the key (or fallback). */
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
    public String asString() { return fallback != null ? fallback : key; }
    @Override public boolean equals(Object o) {
        return o instanceof class_2588 t && t.key.equals(key) && java.util.Objects.equals(t.fallback, fallback) && Arrays.equals(t.args, args);
    }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
