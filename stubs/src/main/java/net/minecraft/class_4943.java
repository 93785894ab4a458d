// Stand-in for Minecraft's Models (net.minecraft.data.client.Models), not available here.
package net.minecraft;

import java.util.Optional;

/** The vanilla model templates the generators use (parents under minecraft:block/ and item/). */
public final class class_4943 {
    /** PARTICLE */ public static final class_4942 field_22908 = new class_4942(Optional.empty(), Optional.empty(), class_4945.field_23012);
    /** GENERATED */ public static final class_4942 field_22938 = item("generated", class_4945.field_23006);
    /** GENERATED_TWO_LAYERS */ public static final class_4942 field_42232 = item("generated", class_4945.field_23006, class_4945.field_42089);
    /** LEAVES */ public static final class_4942 field_22911 = block("leaves", "", class_4945.field_23010);
    /** CROSS */ public static final class_4942 field_22921 = block("cross", "", class_4945.field_23025);
    /**
     * These six templates use their readable vanilla names instead of intermediary field names
     * like the constants above, so references to them would not resolve against the vanilla class.
     */
    public static final class_4942 CUBE_ALL = block("cube_all", "", class_4945.field_23010);
    public static final class_4942 CUBE_COLUMN = block("cube_column", "", class_4945.field_23013, class_4945.field_23018);
    public static final class_4942 CUBE_COLUMN_HORIZONTAL = block("cube_column_horizontal", "_horizontal", class_4945.field_23013, class_4945.field_23018);
    public static final class_4942 FLOWER_POT_CROSS = block("flower_pot_cross", "", class_4945.field_23026);
    public static final class_4942 TEMPLATE_LANTERN = block("template_lantern", "", class_4945.field_23039);
    public static final class_4942 TEMPLATE_HANGING_LANTERN = block("template_hanging_lantern", "_hanging", class_4945.field_23039);

    private class_4943() {}

    /** A template with parent minecraft:block/{parent}, model id suffix and slots. */
    public static class_4942 block(String parent, String suffix, class_4945... keys) {
        return new class_4942(Optional.of(class_2960.method_60656("block/" + parent)), Optional.of(suffix), keys);
    }

    private static class_4942 item(String parent, class_4945... keys) {
        return new class_4942(Optional.of(class_2960.method_60656("item/" + parent)), Optional.empty(), keys);
    }
}
