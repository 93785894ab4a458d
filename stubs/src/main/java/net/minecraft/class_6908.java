// Stand-in for Minecraft's BiomeTags (net.minecraft.registry.tag.BiomeTags), not available here.
package net.minecraft;

public class class_6908 {
    /**
     * Declares only eight tags, where the game's class declares many more.
     */
    public static final class_6862<class_1959> field_36492 = of("has_structure/woodland_mansion"),
        field_36512 = of("is_mountain"), field_36514 = of("is_hill"), field_36517 = of("is_forest"),
        field_36523 = of("has_structure/mineshaft"), field_36533 = of("has_structure/ruined_portal_mountain"),
        field_37393 = of("is_overworld"), field_37395 = of("has_structure/ruined_portal_standard");

    private static class_6862<class_1959> of(String id) { return class_6862.method_40092(class_7924.field_41236, class_2960.method_60656(id)); }
}
