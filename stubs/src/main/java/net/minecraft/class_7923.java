// Stand-in for Minecraft's Registries (net.minecraft.registry.Registries), not available here.
package net.minecraft;

/**
 * The static registries, empty until the classes holding vanilla constants (Blocks, Items, ...) and the
 * mod register into them. Creating them touches no other class, so any constant class may load first.
 */
public class class_7923 {
    /** REGISTRIES: every static registry below, by its key's id. */
    public static final class_2378<class_2378<?>> field_41167 = new class_2378<>(class_5321.method_29180(class_2960.method_60656("root")));
    public static final class_7922<class_2248> field_41175 = root(new class_7922<>("air", class_7924.field_41254));
    public static final class_7922<class_1792> field_41178 = root(new class_7922<>("air", class_7924.field_41197));
    public static final class_7922<class_1299<?>> field_41177 = root(new class_7922<>("pig", class_7924.field_41266));
    public static final class_2378<class_2591<?>> field_41181 = root(new class_2378<>(class_7924.field_41255));
    public static final class_2378<class_3414> field_41172 = root(new class_2378<>(class_7924.field_41225));
    public static final class_2378<class_2396<?>> field_41180 = root(new class_2378<>(class_7924.field_41210));
    public static final class_2378<class_1291> field_41174 = root(new class_2378<>(class_7924.field_41208));
    public static final class_2378<class_1320> field_41190 = root(new class_2378<>(class_7924.field_41251));
    public static final class_2378<class_1761> field_44687 = root(new class_2378<>(class_7924.field_44688));
    public static final class_2378<class_3031<?>> field_41144 = root(new class_2378<>(class_7924.of("worldgen/feature")));
    public static final class_2378<class_3773> field_41146 = root(new class_2378<>(class_7924.of("worldgen/structure_piece")));
    public static final class_2378<class_7151<?>> field_41147 = root(new class_2378<>(class_7924.of("worldgen/structure_type")));
    public static final class_2378<class_9766> field_42940 = root(new class_2378<>(class_7924.field_42941));
    public static final class_2378<class_179<?>> field_47496 = root(new class_2378<>(class_7924.of("trigger_type")));
    public static final class_2378<class_1741> field_48976 = root(new class_2378<>(class_7924.of("armor_material")));
    public static final class_2378<class_9331<?>> field_49658 = root(new class_2378<>(class_7924.of("data_component_type")));
    public static final class_2378<class_1842> field_41179 = root(new class_2378<>(class_7924.of("potion")));
    public static final class_2378<class_9331<?>> field_51832 = root(new class_2378<>(class_7924.of("enchantment_effect_component_type")));
    public static final class_2378<class_9428> field_50078 = root(new class_2378<>(class_7924.of("map_decoration_type")));
    public static final class_2378<class_3448<?>> field_41193 = root(new class_2378<>(class_7924.of("stat_type")));

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <R extends class_2378<?>> R root(R registry) {
        ((class_2378) field_41167).add((class_5321) class_5321.method_29179(field_41167.method_30517(), registry.method_30517().method_29177()), registry);
        return registry;
    }

    /** Freezes every static registry (the server calls it once the mod's initialisers have run). */
    public static void freezeAll() {
        for (class_2378<?> registry : field_41167) registry.freeze();
    }
}
