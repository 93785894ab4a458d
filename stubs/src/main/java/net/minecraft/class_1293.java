// Stand-in for Minecraft's StatusEffectInstance (net.minecraft.entity.effect.StatusEffectInstance), not available here.
package net.minecraft;

/** An effect on an entity: type, duration in ticks (-1 infinite), amplifier and display flags. */
public class class_1293 implements Comparable<class_1293> {
    private final class_6880<class_1291> type;
    private int duration;
    private int amplifier;
    private boolean ambient, showParticles, showIcon;

    public class_1293(class_6880<class_1291> type) { this(type, 0, 0); }
    public class_1293(class_6880<class_1291> type, int duration) { this(type, duration, 0); }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier) { this(type, duration, amplifier, false, true); }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean visible) {
        this(type, duration, amplifier, ambient, visible, visible);
    }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }
    public class_1293(class_1293 other) { this(other.type, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon); }

    public class_6880<class_1291> method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }
    /** upgrade: a stronger or longer instance of the same type replaces the values. */
    public boolean method_5590(class_1293 that) {
        boolean changed = false;
        // When a stronger effect replaces a longer weaker one, the weaker one is lost here; the
        // game keeps it as a hidden effect and restores it when the stronger one ends.
        if (that.amplifier > amplifier) { amplifier = that.amplifier; duration = that.duration; changed = true; }
        else if (that.amplifier == amplifier && (that.duration == -1 ? duration != -1 : duration != -1 && that.duration > duration)) { duration = that.duration; changed = true; }
        if (that.ambient != ambient) { ambient = that.ambient; changed = true; }
        if (that.showParticles != showParticles) { showParticles = that.showParticles; changed = true; }
        if (that.showIcon != showIcon) { showIcon = that.showIcon; changed = true; }
        return changed;
    }
    /** one tick on the entity: the effect's action, then the countdown. False when it has run out. */
    boolean tick(class_1309 entity) {
        if (duration == 0) return false;
        if (type.comp_349().method_5552(duration, amplifier) && !type.comp_349().method_5572(entity, amplifier)) return false;
        if (duration > 0) duration--;
        return duration != 0;
    }
    /**
     * Orders by duration alone, longest first; the game's comparison also weighs the ambient flag
     * and the effect's colour.
     */
    @Override public int compareTo(class_1293 o) { return Integer.compare(o.duration, duration); }
    @Override public boolean equals(Object o) {
        return o instanceof class_1293 e && duration == e.duration && amplifier == e.amplifier && ambient == e.ambient && type.equals(e.type);
    }
    @Override public int hashCode() { return (type.hashCode() * 31 + duration) * 31 + amplifier; }
    @Override public String toString() { return type.method_55840() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
