// Stand-in for Minecraft's RenderLayer (net.minecraft.client.render.RenderLayer), not available here.
package net.minecraft;

import java.util.*;
import org.jetbrains.annotations.Nullable;

public class class_1921 {
    private static final class_1921 CUTOUT = new class_1921("cutout", null);
    private static final class_1921 CUTOUT_MIPPED = new class_1921("cutout_mipped", null);
    private static final class_1921 TRANSLUCENT = new class_1921("translucent", null);

    public final String name;
    @Nullable public final class_2960 texture;

    public class_1921(String name, @Nullable class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    /** getEyes */
    public static class_1921 method_23026(class_2960 texture) { return new class_1921("eyes", texture); }

    /** getCutoutMipped */
    public static class_1921 method_23579() { return CUTOUT_MIPPED; }

    /** getEntityTranslucent */
    public static class_1921 method_23580(class_2960 texture) { return new class_1921("entity_translucent", texture); }

    /** getCutout */
    public static class_1921 method_23581() { return CUTOUT; }

    /** getTranslucent */
    public static class_1921 method_23583() { return TRANSLUCENT; }

    /** getEntityCutoutNoCull */
    public static class_1921 method_23578(class_2960 texture) { return new class_1921("entity_cutout_no_cull", texture); }

    /** getEntityTranslucentEmissive */
    public static class_1921 method_42600(class_2960 texture) { return new class_1921("entity_translucent_emissive", texture); }

    /**
     * Layers compare by name and texture here because the texture factories build a new layer on
     * each call, while vanilla caches one layer per texture and keeps identity equality.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof class_1921 l && l.name.equals(name) && Objects.equals(l.texture, texture);
    }

    @Override
    public int hashCode() { return Objects.hash(name, texture); }
}
