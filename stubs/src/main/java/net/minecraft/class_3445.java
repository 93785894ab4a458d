// Stand-in for Minecraft's Stat (net.minecraft.stat.Stat), not available here.
package net.minecraft;

/** One statistic: a stat type and the value it counts (e.g. "used" x an item). */
public class class_3445<T> {
    private final class_3448<T> type;
    private final T value;

    protected class_3445(class_3448<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override public String toString() {
        return class_7923.field_41193.method_10221(type) + ":" + type.method_14959().method_10221(value);
    }
}
