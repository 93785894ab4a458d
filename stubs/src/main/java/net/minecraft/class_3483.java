// Stand-in for Minecraft's EntityTypeTags (net.minecraft.registry.tag.EntityTypeTags), not available here.
package net.minecraft;

/**
 * Declares only four of the game's entity type tags.
 */
public class class_3483 {
    public static final class_6862<class_1299<?>> field_22415 = of("impact_projectiles"), field_42971 = of("fall_damage_immune"),
        field_46233 = of("deflects_projectiles"), field_48292 = of("sensitive_to_smite");

    private static class_6862<class_1299<?>> of(String id) { return class_6862.method_40092(class_7924.field_41266, class_2960.method_60656(id)); }
}
