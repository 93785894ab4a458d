// Stand-in for Minecraft's VariantSettings (net.minecraft.data.client.VariantSettings), not available here.
package net.minecraft;

import com.google.gson.JsonPrimitive;

public final class class_4936 {
    /** X */ public static final class_4938<class_4937> field_22885 = new class_4938<>("x", r -> new JsonPrimitive(r.degrees));
    /** Y */ public static final class_4938<class_4937> field_22886 = new class_4938<>("y", r -> new JsonPrimitive(r.degrees));
    /** MODEL */ public static final class_4938<class_2960> field_22887 = new class_4938<>("model", id -> new JsonPrimitive(id.toString()));
    /** UVLOCK */ public static final class_4938<Boolean> field_22888 = new class_4938<>("uvlock", JsonPrimitive::new);
    /** WEIGHT */ public static final class_4938<Integer> field_22889 = new class_4938<>("weight", JsonPrimitive::new);

    private class_4936() {}

    /** VariantSettings.Rotation */
    public enum class_4937 {
        /** R0 */ field_22890(0),
        /** R90 */ field_22891(90),
        /** R180 */ field_22892(180),
        /** R270 */ field_22893(270);

        public final int degrees;

        class_4937(int degrees) { this.degrees = degrees; }

        /** The rotation of this many degrees (any multiple of 90). */
        public static class_4937 of(int degrees) { return values()[Math.floorMod(degrees, 360) / 90]; }
    }
}
