// Stand-in for Minecraft's BossBar (net.minecraft.entity.boss.BossBar), not available here.
package net.minecraft;

import java.util.UUID;

/** A boss bar: name, progress, colour, style and flags. */
public abstract class class_1259 {
    private final UUID uuid;
    protected class_2561 name;
    protected float percent = 1.0f;
    protected class_1260 color;
    protected class_1261 style;
    /**
     * Only darkenSky has a setter here; the game has setters for all three.
     */
    protected boolean darkenSky, dragonMusic, thickenFog;

    public class_1259(UUID uuid, class_2561 name, class_1260 color, class_1261 style) {
        this.uuid = uuid;
        this.name = name;
        this.color = color;
        this.style = style;
    }
    /** getUuid */
    public UUID method_5407() { return uuid; }
    public class_2561 method_5414() { return name; }
    public void method_5413(class_2561 name) { this.name = name; }
    public float method_5412() { return percent; }
    public void method_5408(float percent) { this.percent = percent; }
    public class_1260 method_5420() { return color; }
    public void method_5416(class_1260 color) { this.color = color; }
    public class_1259 method_5406(boolean darkenSky) { this.darkenSky = darkenSky; return this; }

    /**
     * Unlike the game's colours, these carry no name.
     */
    public enum class_1260 { field_5788, field_5780, field_5784, field_5785, field_5782, field_5783, field_5786 }

    public enum class_1261 { field_5795, field_5796, field_5791, field_5793, field_5790 }
}
