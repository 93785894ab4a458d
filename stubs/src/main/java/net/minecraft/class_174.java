// Stand-in for Minecraft's Criteria (net.minecraft.advancement.criterion.Criteria), not available here.
package net.minecraft;

/** The vanilla criteria the mod's advancements use, registered in {@code class_7923.field_47496}. */
public final class class_174 {
    /**
     * Vanilla registers many more criteria, such as impossible and player_hurt_entity; this stub
     * registers only these nine.
     */
    public static final class_2135 TICK = register("tick", new class_2135());
    public static final class_2135 LOCATION = register("location", new class_2135());
    public static final class_2066 INVENTORY_CHANGED = register("inventory_changed", new class_2066());
    public static final class_2080 PLAYER_KILLED_ENTITY = register("player_killed_entity", new class_2080());
    public static final class_196 BRED_ANIMALS = register("bred_animals", new class_196());
    public static final class_6409 USING_ITEM = register("using_item", new class_6409());
    public static final class_4711 PLACED_BLOCK = register("placed_block", new class_4711());
    public static final class_4711 ITEM_USED_ON_BLOCK = register("item_used_on_block", new class_4711());
    public static final class_2119 RECIPE_UNLOCKED = register("recipe_unlocked", new class_2119());

    private class_174() {}

    /** Loads this class (registering the criteria). */
    static void bootstrap() {}

    private static <T extends class_179<?>> T register(String id, T criterion) {
        return class_2378.method_10230(class_7923.field_47496, class_2960.method_60656(id), criterion);
    }
}
