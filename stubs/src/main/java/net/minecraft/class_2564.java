// Stand-in for Minecraft's Texts (net.minecraft.text.Texts), not available here.
package net.minecraft;

import java.util.Collection;

public class class_2564 {
    /**
     * A single text is wrapped in an empty one, where Minecraft returns a copy of it.
     */
    public static class_2561 method_37112(Collection<? extends class_2561> texts, class_2561 separator) {
        class_5250 out = class_2561.method_43473();
        boolean first = true;
        for (class_2561 t : texts) {
            if (!first) out.method_10852(separator);
            out.method_10852(t);
            first = false;
        }
        return out;
    }
}
