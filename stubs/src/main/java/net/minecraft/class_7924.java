// Stand-in for Minecraft's RegistryKeys (net.minecraft.registry.RegistryKeys), not available here.
package net.minecraft;

/**
 * This holds only a few registry keys; Minecraft's class defines one for every built-in and
 * dynamic registry.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = of("item");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = of("entity_type");
    public static final class_5321<class_2378<class_2591<?>>> field_41255 = of("block_entity_type");
    public static final class_5321<class_2378<class_3414>> field_41225 = of("sound_event");
    public static final class_5321<class_2378<class_2396<?>>> field_41210 = of("particle_type");
    public static final class_5321<class_2378<class_1291>> field_41208 = of("mob_effect");
    public static final class_5321<class_2378<class_1320>> field_41251 = of("attribute");
    public static final class_5321<class_2378<class_1761>> field_44688 = of("item_group");
    public static final class_5321<class_2378<class_1937>> field_41223 = of("dimension");
    public static final class_5321<class_2378<class_1959>> field_41236 = of("worldgen/biome");
    public static final class_5321<class_2378<class_2922<?>>> field_41238 = of("worldgen/configured_carver");
    public static final class_5321<class_2378<class_2975<?, ?>>> field_41239 = of("worldgen/configured_feature");
    public static final class_5321<class_2378<class_6796>> field_41245 = of("worldgen/placed_feature");
    public static final class_5321<class_2378<class_3195>> field_41246 = of("worldgen/structure");
    public static final class_5321<class_2378<class_7059>> field_41248 = of("worldgen/structure_set");
    public static final class_5321<class_2378<class_1887>> field_41265 = of("enchantment");
    public static final class_5321<class_2378<class_8056>> field_42082 = of("trim_pattern");
    public static final class_5321<class_2378<class_8110>> field_42534 = of("damage_type");
    public static final class_5321<class_2378<class_9766>> field_42941 = of("decorated_pot_pattern");
    public static final class_5321<class_2378<class_52>> field_50079 = of("loot_table");
    public static final class_5321<class_2378<class_9793>> field_52176 = of("jukebox_song");

    static <T> class_5321<class_2378<T>> of(String id) { return class_5321.method_29180(class_2960.method_60656(id)); }
}
