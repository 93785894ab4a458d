// Stand-in for Minecraft's YOffset (net.minecraft.world.gen.YOffset), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

/** A height: fixed, or relative to the world's bottom or top. */
public final class class_5843 implements Json.Able {
    private final int offset;
    private final int anchor; // 0 fixed, -1 above bottom, 1 below top

    private class_5843(int offset, int anchor) {
        this.offset = offset;
        this.anchor = anchor;
    }

    /** fixed */
    public static class_5843 method_33841(int y) { return new class_5843(y, 0); }
    /** aboveBottom */
    public static class_5843 method_33846(int offset) { return new class_5843(offset, -1); }
    /** belowTop */
    public static class_5843 method_33849(int offset) { return new class_5843(offset, 1); }

    /** getY in a world of these height limits. */
    public int getY(class_5539 world) {
        return switch (anchor) {
            case -1 -> world.method_31607() + offset;
            case 1 -> world.method_31600() - 1 - offset;
            default -> offset;
        };
    }

    @Override public JsonElement toJson() { return Json.obj(anchor == -1 ? "above_bottom" : anchor == 1 ? "below_top" : "absolute", offset); }
}
