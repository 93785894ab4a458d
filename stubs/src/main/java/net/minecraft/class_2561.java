// Stand-in for Minecraft's Text (net.minecraft.text.Text), not available here.
package net.minecraft;

import com.mojang.brigadier.Message;
import java.util.List;

public interface class_2561 extends Message, class_5348 {
    class_2583 method_10866();
    class_7417 method_10851();
    List<class_2561> method_10855();

    /** The content's string followed by the siblings' (translations read as their keys). */
    @Override default String getString() {
        StringBuilder sb = new StringBuilder(method_10851().asString());
        for (class_2561 sibling : method_10855()) sb.append(sibling.getString());
        return sb.toString();
    }
    default class_5250 method_27662() { return class_5250.method_43477(method_10851()); }
    default class_5250 method_27661() {
        class_5250 copy = method_27662().method_10862(method_10866());
        for (class_2561 sibling : method_10855()) copy.method_10852(sibling);
        return copy;
    }
    /**
     * Applies this text's style to the whole string, dropping the siblings' styles, which
     * Minecraft keeps for each part.
     */
    default class_5481 method_30937() { return class_5481.method_30747(getString(), method_10866()); }

    static class_5250 method_43470(String string) { return class_5250.method_43477(class_8828.method_54232(string)); }
    static class_5250 method_43471(String key) { return class_5250.method_43477(new class_2588(key, null, new Object[0])); }
    static class_5250 method_43469(String key, Object... args) { return class_5250.method_43477(new class_2588(key, null, args)); }
    static class_5250 method_43473() { return class_5250.method_43477(class_8828.field_46625); }
}
