// Stand-in for Minecraft's DataComponentTypes (net.minecraft.component.DataComponentTypes), not available here.
package net.minecraft;

/** The vanilla component types items and stacks use, registered in Registries.DATA_COMPONENT_TYPE. */
public class class_9334 {
    /** MAX_STACK_SIZE */
    public static final class_9331<Integer> field_50071 = register("max_stack_size");
    /** MAX_DAMAGE */
    public static final class_9331<Integer> field_50072 = register("max_damage");
    /** DAMAGE */
    public static final class_9331<Integer> field_49629 = register("damage");
    /** RARITY */
    public static final class_9331<class_1814> field_50073 = register("rarity");
    /** ENCHANTMENTS */
    public static final class_9331<class_9304> field_49633 = register("enchantments");
    /** ATTRIBUTE_MODIFIERS */
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers");
    /** FIRE_RESISTANT (the real value type is Unit) */
    public static final class_9331<Boolean> field_50074 = register("fire_resistant");
    /** TRIM */
    public static final class_9331<class_8053> field_49607 = register("trim");
    /** JUKEBOX_PLAYABLE (here the song's key, not the JukeboxPlayableComponent) */
    public static final class_9331<class_5321<class_9793>> field_52175 = register("jukebox_playable");
    /** POT_DECORATIONS */
    public static final class_9331<class_8526> field_49621 = register("pot_decorations");
    /** BANNER_PATTERNS */
    public static final class_9331<class_9307> field_49619 = register("banner_patterns");

    private static <T> class_9331<T> register(String id) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id), class_9331.<T>method_57873().method_57880());
    }
}
